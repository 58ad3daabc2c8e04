/*
 * The firm's Dkz32, which holds two group-accounts dates as yyyyMMdd strings.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz32: the group accounts, dates yyyyMMdd. */
@Getter
@Setter
public class FirDkz32Do extends DkzDo {
    /**
     * Each date is empty, not null, until it is set.
     */
    private String kozum = "";
    private String koam = "";
}
