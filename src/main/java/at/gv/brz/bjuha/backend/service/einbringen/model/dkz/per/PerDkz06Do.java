package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz06Do;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz06 of a person: the foreign register, seat and legal form of a legal person. */
@Getter
@Setter
public class PerDkz06Do extends Dkz06Do {
    private List<String> auslhgliste = new ArrayList<>();
    private String auslfnr = "";
    private String auslsitz = "";
    private String auslformcode = "";
    /**
     * The mapping fills it from the Formliste by auslformcode and the person's state. It stays
     * empty when no state is known, as for C in the test.
     */
    private String auslformtext = "";
}
