package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;

import lombok.Getter;
import lombok.Setter;

/**
 * Dkz02 of a branch: its name, held in the Firmaliste and rendered under FIRMA.
 */
@Getter
@Setter
public class ZwDkz02Do extends Dkz02Do {
    /** Set when the branch was deleted: the version of the deletion. */
    private String znrloeschvnr = "";
}
