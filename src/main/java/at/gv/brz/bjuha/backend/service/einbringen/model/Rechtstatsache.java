package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;

import lombok.Getter;
import lombok.Setter;

/** A Rechtstatsache (a registered legal fact) of a firm, branch, function or person. */
@Getter
@Setter
public class Rechtstatsache {
    /**
     * The keys start empty, not null. The example gives Unr the same value as the Unr of its
     * Dkz50.
     */
    private String unr = "";
    private String pnr = "";
    private String fken = "";
    private String znr = "";
    private boolean wirdGeloescht;
    /**
     * Null until set.
     */
    private Dkz50Do dkz50Do;
}
