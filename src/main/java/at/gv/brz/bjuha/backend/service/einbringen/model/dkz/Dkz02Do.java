package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Dkz02: the name, as lines of the firm's wording. */
@Getter
@Setter
@NoArgsConstructor
public class Dkz02Do extends DkzDo {
    private List<String> firmaliste = new ArrayList<>();

    /** Takes over the key, and the name of another Dkz02. */
    protected Dkz02Do(DkzDo quelle) {
        // Key and state are taken from any Dkz, but the name only from another Dkz02; otherwise it
        // stays empty.
        super(quelle);
        if (quelle instanceof Dkz02Do dkz02) {
            // This is a copy, so changing one name list leaves the other alone.
            firmaliste = new ArrayList<>(dkz02.firmaliste);
        }
    }
}
