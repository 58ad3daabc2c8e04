package at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A function code with the texts of its kinds of representation (Vsbeide code to text). */
@Getter
@AllArgsConstructor
public class FunkDo {
    private final String fken;
    /**
     * Used when a Dkz10 has no Vsbeide text of its own: GF with G2 gives "je zwei gemeinsam".
     */
    private final Map<String, String> vsballe;
}
