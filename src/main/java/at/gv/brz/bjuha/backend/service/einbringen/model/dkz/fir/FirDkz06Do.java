package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz06Do;

import lombok.Getter;
import lombok.Setter;

/**
 * A firm's seat. With firmenLoeschung set, its lines are marked "# ".
 */
@Getter
@Setter
public class FirDkz06Do extends Dkz06Do {
    /** Set when the Antrag deletes the firm. */
    private boolean firmenLoeschung;
}
