/*
 * The firm's Dkz40, which holds the representation text as a list of lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz40: the power of representation. */
@Getter
@Setter
public class FirDkz40Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed, not null.
     */
    private List<String> txtvertrliste = new ArrayList<>();
}
