package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import lombok.Getter;
import lombok.Setter;

/** Dkz09: a note shown without a heading. */
@Getter
@Setter
public class Dkz09Do extends DkzDo {
    /**
     * Shown without a title, wrapped at 60 columns.
     */
    private String hinweis = "";
}
