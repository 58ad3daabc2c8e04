/*
 * The firm's Dkz42, which holds the insurance branches as a list of text lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz42: the insurance branches. */
@Getter
@Setter
public class FirDkz42Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed, not null.
     */
    private List<String> txtverzwliste = new ArrayList<>();
}
