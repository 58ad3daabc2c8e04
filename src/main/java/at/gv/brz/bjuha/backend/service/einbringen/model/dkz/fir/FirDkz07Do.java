/*
 * The firm's Dkz07, which holds the text of its legal form.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz07: the legal form. */
@Getter
@Setter
public class FirDkz07Do extends DkzDo {
    /**
     * An empty string by default, not null.
     */
    private String formText = "";
}
