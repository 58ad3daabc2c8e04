package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz22: the stock exchange listing, "J" when listed. */
@Getter
@Setter
public class FirDkz22Do extends DkzDo {
    /**
     * Empty by default.
     */
    private String boerse = "";
}
