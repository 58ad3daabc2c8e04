/*
 * The firm's Dkz34 for the audit: four text fields, all of them empty by default.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz34: the audit. */
@Getter
@Setter
public class FirDkz34Do extends DkzDo {
    /**
     * None of the four fields starts as null.
     */
    private String revvon = "";
    private String revbis = "";
    private String revj1 = "";
    private String revj2 = "";
}
