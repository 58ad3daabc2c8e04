/*
 * The firm's Dkz30, which holds three annual-accounts dates as yyyyMMdd strings.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz30: the annual accounts, dates yyyyMMdd. */
@Getter
@Setter
public class FirDkz30Do extends DkzDo {
    /**
     * Empty by default; formatDate leaves an empty date empty.
     */
    private String jjzum = "";
    private String jjam = "";
    private String jjgkl = "";
}
