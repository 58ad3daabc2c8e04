package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Dkz11 of a function: the contribution paid in. */
@Getter
@Setter
public class FunDkz11Do extends DkzDo {
    private BigDecimal eintotal;
    /**
     * The mapping fills it with the currency of the same function's Dkz10: from the Antrag if that
     * has one, else from the latest Dkz10 of the Auszug.
     */
    private String whr = "";
}
