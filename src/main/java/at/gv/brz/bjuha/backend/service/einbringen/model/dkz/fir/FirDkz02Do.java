package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;

import lombok.Getter;
import lombok.Setter;

/**
 * A firm's name. With firmenLoeschung set, it is marked "# " and followed by a deletion line.
 */
@Getter
@Setter
public class FirDkz02Do extends Dkz02Do {
    /** "J" for a foreign firm. */
    private String ausland = "";
    /** Set when the Antrag deletes the firm. */
    private boolean firmenLoeschung;
}
