/*
 * One branch, found by Znr, with a mixed Dkz list; getDkz02 and getDkz03 each return the first Dkz
 * of their class, or null.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz03Do;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A branch (Znr) of a firm. */
@Getter
@Setter
public class Zweigniederlassung {
    /**
     * Its Dkzs repeat this value as their own Znr.
     */
    private String znr = "";
    private List<DkzDo> zwlDkzs = new ArrayList<>();
    /**
     * False until it is set.
     */
    private boolean wirdgeloescht;
    private List<Rechtstatsache> rtsznl = new ArrayList<>();

    public ZwDkz02Do getDkz02() {
        return DkzDo.finde(zwlDkzs, ZwDkz02Do.class);
    }

    public ZwDkz03Do getDkz03() {
        return DkzDo.finde(zwlDkzs, ZwDkz03Do.class);
    }
}
