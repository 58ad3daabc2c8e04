package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import lombok.Getter;
import lombok.Setter;

/** Dkz06: the seat, a place of the Ortliste. */
@Getter
@Setter
public class Dkz06Do extends DkzDo {
    /**
     * Ortnr names the place in the Ortliste, and orttext is the text that is shown.
     */
    private String ortnr = "";
    private String orttext = "";
}
