package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Dkz02 of a person: the name, or for a legal person its firm (Firmaliste) or short name. */
@Getter
@Setter
@NoArgsConstructor
public class PerDkz02Do extends Dkz02Do {
    private List<String> kurzliste = new ArrayList<>();
    private boolean juristPerson;
    private String titel = "";
    private String vname = "";
    private String zname = "";
    private String titelnach = "";
    /** yyyyMMdd */
    private String datgeb = "";

    /** A copy of the key, and of the name of a person's Dkz02. */
    public PerDkz02Do(DkzDo quelle) {
        super(quelle);
        // Only a person's Dkz02 carries a name to copy. Any other source keeps the defaults, so
        // kurzliste stays a fresh empty list.
        if (quelle instanceof PerDkz02Do per) {
            // A new list, so changes to the copy's short names never reach the source, and the
            // reverse.
            kurzliste = new ArrayList<>(per.kurzliste);
            juristPerson = per.juristPerson;
            titel = per.titel;
            vname = per.vname;
            zname = per.zname;
            titelnach = per.titelnach;
            datgeb = per.datgeb;
        }
    }
}
