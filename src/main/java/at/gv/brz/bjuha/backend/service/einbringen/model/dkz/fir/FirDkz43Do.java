/*
 * The firm's Dkz43, which holds other facts as a list of text lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz43: other facts. */
@Getter
@Setter
public class FirDkz43Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed.
     */
    private List<String> txtsonstliste = new ArrayList<>();
}
