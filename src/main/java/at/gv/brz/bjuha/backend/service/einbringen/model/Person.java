/*
 * One person, found by Pnr, with a mixed Dkz list; each getter returns the first Dkz of its class,
 * or null when the list holds none.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz09Do;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A person (Pnr) of a firm. */
@Getter
@Setter
public class Person {
    /**
     * Empty by default; in the example it matches the Pnr of the function GF.
     */
    private String pnr = "";
    private List<DkzDo> perDkzs = new ArrayList<>();
    /**
     * True unless it is set otherwise.
     */
    private boolean aufrecht = true;
    private List<Rechtstatsache> rtsperson = new ArrayList<>();

    public PerDkz02Do getDkz02() {
        return DkzDo.finde(perDkzs, PerDkz02Do.class);
    }

    public PerDkz03Do getDkz03() {
        return DkzDo.finde(perDkzs, PerDkz03Do.class);
    }

    public PerDkz09Do getDkz09() {
        return DkzDo.finde(perDkzs, PerDkz09Do.class);
    }
}
