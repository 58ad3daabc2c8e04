package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import lombok.Getter;
import lombok.Setter;

/** Dkz05: the designation of the business. */
@Getter
@Setter
public class Dkz05Do extends DkzDo {
    /**
     * Empty by default; it is wrapped at 60 columns when shown.
     */
    private String bezeichnung = "";
}
