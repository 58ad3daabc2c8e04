package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz50: the text of a Rechtstatsache, entered with the register entry Unr. */
@Getter
@Setter
public class Dkz50Do extends DkzDo {
    /**
     * Each entry is wrapped on its own; an empty list is still shown as one empty line.
     */
    private List<String> txtrtsliste = new ArrayList<>();
    private boolean wirdGeloescht;
}
