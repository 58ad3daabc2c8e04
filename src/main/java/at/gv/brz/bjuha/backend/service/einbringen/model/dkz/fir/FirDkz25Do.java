/*
 * The firm's Dkz25, which holds its web site as plain text.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz25: the web site. */
@Getter
@Setter
public class FirDkz25Do extends DkzDo {
    /**
     * An empty string by default, not null.
     */
    private String homepage = "";
}
