package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz31: the balance sheet date of the annual accounts, MMDD. */
@Getter
@Setter
public class FirDkz31Do extends DkzDo {
    /**
     * Four characters, month then day, with no year.
     */
    private String jjbilanz = "";
}
