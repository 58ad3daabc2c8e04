package at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A foreign legal form: its code, the state it belongs to, and its text. */
@Getter
@AllArgsConstructor
public class FormDo {
    private final String form;
    /**
     * A form code may exist for several states, so a lookup must match both code and state.
     */
    private final String staat;
    private final String formtext;
}
