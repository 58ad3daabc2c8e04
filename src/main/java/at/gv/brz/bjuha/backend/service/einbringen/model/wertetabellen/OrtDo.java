package at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A place of the Ortliste: its number and name. */
@Getter
@AllArgsConstructor
public class OrtDo {
    /**
     * Matched against the ortnr of a Dkz06 to fill its orttext, so 90001 gives Wien.
     */
    private final String ortnr;
    private final String ort;
}
