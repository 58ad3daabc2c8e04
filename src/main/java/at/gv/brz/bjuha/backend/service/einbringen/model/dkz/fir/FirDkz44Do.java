/*
 * The firm's Dkz44, which holds the foundation's purpose as a list of text lines.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz44: the purpose of the foundation. */
@Getter
@Setter
public class FirDkz44Do extends DkzDo {
    /**
     * Starts as an empty list that can be changed, not null.
     */
    private List<String> txtzweckliste = new ArrayList<>();
}
