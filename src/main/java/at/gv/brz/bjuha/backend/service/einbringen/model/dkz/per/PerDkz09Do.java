package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz09 of a person: its own Firmenbuchnummer. */
@Getter
@Setter
public class PerDkz09Do extends DkzDo {
    /**
     * Rendered with a space before its last letter, so 123456a gives the line (FN 123456 a).
     */
    private String pfnr = "";
    private boolean eigeneFnr;
}
