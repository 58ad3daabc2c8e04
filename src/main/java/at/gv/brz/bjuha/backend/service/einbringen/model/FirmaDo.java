/*
 * Holds one firm's data: its own Dkzs of several classes in one list, its Rechtstatsachen,
 * branches, functions and persons. The typed getters take the first Dkz of a class from that mixed
 * list.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz22Do;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A firm: its own Dkzs and Rechtstatsachen, its branches, functions and persons. */
@Getter
@Setter
public class FirmaDo {
    /**
     * Empty by default, not null.
     */
    private String fnr = "";
    /**
     * Holds Dkzs of mixed classes; getDkz02, getDkz06 and getDkz22 each return the first Dkz of
     * their class, or null.
     */
    private List<DkzDo> firDkzs = new ArrayList<>();
    private List<Rechtstatsache> rtshnl = new ArrayList<>();
    private List<Zweigniederlassung> zweigniederlassungen = new ArrayList<>();
    private List<Funktion> funktionen = new ArrayList<>();
    private List<Person> personen = new ArrayList<>();

    public FirDkz02Do getDkz02() {
        return DkzDo.finde(firDkzs, FirDkz02Do.class);
    }

    public FirDkz06Do getDkz06() {
        return DkzDo.finde(firDkzs, FirDkz06Do.class);
    }

    public FirDkz22Do getDkz22() {
        return DkzDo.finde(firDkzs, FirDkz22Do.class);
    }
}
