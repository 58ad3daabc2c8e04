/*
 * The firm's Dkz16, which holds the text of its statute.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz16: the statute. */
@Getter
@Setter
public class FirDkz16Do extends DkzDo {
    /**
     * An empty string by default, not null.
     */
    private String statutText = "";
}
