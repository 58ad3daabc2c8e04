/*
 * One function: its Fken and Pnr, its Dkzs, its Rechtstatsachen and two flags.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/** A function (Fken) that a person (Pnr) holds in a firm. */
@Getter
@Setter
public class Funktion {
    private String fken = "";
    private String pnr = "";
    private List<DkzDo> funDkzs = new ArrayList<>();
    private boolean aufrecht = true;
    /**
     * Lombok makes no getter for this flag; the method wirdgeloescht() reads it instead.
     */
    @Getter(AccessLevel.NONE)
    private boolean wirdgeloescht;
    private List<Rechtstatsache> rtsfunktion = new ArrayList<>();

    public boolean wirdgeloescht() {
        return wirdgeloescht;
    }
}
