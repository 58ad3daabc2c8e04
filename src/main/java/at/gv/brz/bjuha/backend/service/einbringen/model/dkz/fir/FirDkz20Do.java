package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz20: the capital (Whr "###": given by the lines that follow) and the liability of the members. */
@Getter
@Setter
public class FirDkz20Do extends DkzDo {
    private String whr = "";
    /**
     * Null, not zero, when no capital is given; formatGeld then gives an empty text.
     */
    private BigDecimal kapital;
    private List<String> zahlbarliste = new ArrayList<>();
    private String gsmin = "";
    /**
     * A Boolean object that starts as false but can be set to null.
     */
    private Boolean privileg = false;
}
