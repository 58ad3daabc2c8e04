package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Dkz03: the address. */
@Getter
@Setter
public class Dkz03Do extends DkzDo {
    private List<String> stelleliste = new ArrayList<>();
    private String strasse = "";
    /**
     * Every field starts empty, not null. An empty Hausnummer is shown as a single space.
     */
    private String hausnummer = "";
    private String stiege = "";
    private String tuernummer = "";
    private String staat = "";
    private String plz = "";
    private String ort = "";
    private String zustellanweisung = "";
    /** Set when the branch was deleted: the version of the deletion. */
    private String znrloeschvnr = "";
}
