/*
 * The Dkz10 of one function: its capital, its kind of representation, its validity span and its
 * limits. The example keys it like its function, by Fken and Pnr.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz10 of a function: capital, representation and its limits; dates yyyyMMdd. */
@Getter
@Setter
public class FunDkz10Do extends DkzDo {
    private String whr = "";
    /**
     * Null, not zero, when no amount is given; formatGeld then returns an empty text.
     */
    private BigDecimal kapital;
    private String vart = "";
    /**
     * formatDate turns 20261201 into 01.12.2026; a value that is not 8 characters long stays as it
     * is.
     */
    private String datvon = "";
    private String datbis = "";
    private String txtvertr = "";
    private List<String> txtvertrliste = new ArrayList<>();
    private String vsbeide = "";
    private String vsbeideText = "";
    private String bezpnr = "";
    /**
     * An empty list by default.
     */
    private List<String> beschraenkungAufZnr = new ArrayList<>();
    private String ausland = "";
}
