package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Dkz12 of a function: the privileged capital. */
@Getter
@Setter
public class FunDkz12Do extends DkzDo {
    private BigDecimal privKapital;
    /**
     * The mapping fills it the same way as the currency of a Dkz11: from the function's Dkz10 in
     * the Antrag, as EUR in the test.
     */
    private String whr = "";
}
