package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz33: the balance sheet date of the group accounts, MMDD. */
@Getter
@Setter
public class FirDkz33Do extends DkzDo {
    /**
     * Four characters, month then day, with no year.
     */
    private String kobilanz = "";
}
