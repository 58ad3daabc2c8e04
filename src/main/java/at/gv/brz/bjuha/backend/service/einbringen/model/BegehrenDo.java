package at.gv.brz.bjuha.backend.service.einbringen.model;

import lombok.Getter;
import lombok.Setter;

/** An Antrag: its data beside the register extract (Auszug) of the same firm. */
@Getter
@Setter
public class BegehrenDo {
    /**
     * Both sides start as empty firms, so neither getter returns null unless null is set.
     */
    private FirmaDo antragdaten = new FirmaDo();
    private FirmaDo auszugdaten = new FirmaDo();
    private boolean antragNeueintragung;
    private boolean antragAenderung;
    private boolean antragLoeschung;
    /**
     * Empty, not null, when no legal form is given.
     */
    private String rechtsform = "";
}
