/*
 * The firm's Dkz45, which holds the object of the business as a list of text lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz45: the object of the business. */
@Getter
@Setter
public class FirDkz45Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed, not null.
     */
    private List<String> txtgegenliste = new ArrayList<>();
}
