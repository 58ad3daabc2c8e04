/*
 * The firm's Dkz41, which holds the kind of publication as a list of text lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz41: the kind of publication. */
@Getter
@Setter
public class FirDkz41Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed, not null.
     */
    private List<String> txtbmartliste = new ArrayList<>();
}
