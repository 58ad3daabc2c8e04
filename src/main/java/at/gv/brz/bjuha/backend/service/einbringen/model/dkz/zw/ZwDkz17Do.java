package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import lombok.Getter;
import lombok.Setter;

/** Dkz17 of a branch: its activity. */
@Getter
@Setter
public class ZwDkz17Do extends DkzDo {
    /**
     * Starts empty rather than null, like the other text fields of these Dkzs.
     */
    private String taetigkeit = "";
}
