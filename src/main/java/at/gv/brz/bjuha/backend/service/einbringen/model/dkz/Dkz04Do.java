package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import lombok.Getter;
import lombok.Setter;

/** Dkz04: the line of business. */
@Getter
@Setter
public class Dkz04Do extends DkzDo {
    /**
     * Empty by default; it is wrapped at 60 columns when shown.
     */
    private String geschaeftszweig = "";
}
