package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Dkz21: the number and kind of the shares. */
@Getter
@Setter
public class FirDkz21Do extends DkzDo {
    /**
     * Starts at zero, not null, unlike the capital of Dkz20.
     */
    private BigDecimal aktanz = BigDecimal.ZERO;
    private String aktartText = "";
}
