/*
 * Turns an ordered list of parsed record objects into indented text lines for a printed extract.
 * visualisieren walks the records, adds a znr heading whenever the znr changes and hands each
 * record to a type-specific renderer; most renderers live in BasisVisualisierung, while addresses
 * and rts records are laid out here. The resource bundle passed to visualisieren is stored per
 * thread and also handed to BasisVisualisierung. The title lines built here read their texts from
 * that stored bundle, so they depend on visualisieren having set it on the same thread.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.auszug.basis.BasisVisualisierung;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz04Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz05Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz09Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz17Do;
import at.gv.brz.bjuha.fbutil.pub.NamensAdressConverter;
import at.gv.brz.bjuha.fbutil.pub.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AntragZwVisualisierung {

    private final BasisVisualisierung basisVisualisierung;
    /**
     * Holds the bundle set by visualisieren for the current thread; dkz03Visualisieren and
     * znrTitelvisualisieren read their titles from it.
     */
    private final ThreadLocal<ResourceBundle> texte = new ThreadLocal<>();

    @Autowired
    public AntragZwVisualisierung(BasisVisualisierung basisVisualisierung) {
        this.basisVisualisierung = basisVisualisierung;
    }

    public List<String> visualisieren(List<DkzDo> dkzs, WertetabellenDo wertetabellenDo, ResourceBundle texte) {
        // per thread, so that calls running at the same time keep their own titles
        this.texte.set(texte);
        basisVisualisierung.setTexte(texte);
        List<String> ergebnis   = new ArrayList<>();
        // Sentinel with empty fields: its class is plain DkzDo, so a first record of a subclass
        // counts as a group change, and its empty znr gives the first record a heading unless that
        // record's znr is empty too.
        DkzDo        letzteDkz  = new DkzDo("", "", "", "", "", "");
        for (DkzDo dkz : dkzs) {
            // a new group starts whenever the record type changes
            boolean gruppenWechsel = !dkz.getClass().equals(letzteDkz.getClass());
            if (!dkz.getZnr().equals(letzteDkz.getZnr())) {
                ergebnis.addAll(znrTitelvisualisieren(dkz.getZnr()));
            }
            // Updated before the switch, so records of unmatched types still count as the previous
            // record in the next comparisons.
            letzteDkz = dkz;

            switch (dkz) {
                case ZwDkz02Do zwDkz02Do -> ergebnis.addAll(basisVisualisierung.dkz02Visualisieren(zwDkz02Do, gruppenWechsel));
                case ZwDkz03Do zwDkz03Do -> ergebnis.addAll(dkz03Visualisieren(zwDkz03Do, gruppenWechsel));
                case ZwDkz04Do zwDkz04Do -> ergebnis.addAll(basisVisualisierung.dkz04Visualisieren(zwDkz04Do, gruppenWechsel));
                case ZwDkz05Do zwDkz05Do -> ergebnis.addAll(basisVisualisierung.dkz05Visualisieren(zwDkz05Do, gruppenWechsel));
                case ZwDkz06Do zwDkz06Do -> ergebnis.addAll(basisVisualisierung.dkz06Visualisieren(zwDkz06Do, gruppenWechsel));
                case ZwDkz09Do zwDkz09Do -> ergebnis.addAll(basisVisualisierung.dkz09Visualisieren(zwDkz09Do));
                case ZwDkz17Do zwDkz17Do -> ergebnis.addAll(basisVisualisierung.dkz17Visualisieren(zwDkz17Do, gruppenWechsel));
                case Dkz50Do dkz50Do -> ergebnis.addAll(rtsVisualisieren(dkz50Do, gruppenWechsel, wertetabellenDo));
                // Any other record type adds no lines.
                default -> {
                }
            }
        }
        return ergebnis;
    }

    public List<String> dkz03Visualisieren(Dkz03Do dkz03DO, boolean titel) {
        boolean isPerson = dkz03DO instanceof PerDkz03Do;
        int lenght = 38;
        List<String> out = new ArrayList<>();
        // With an empty pad string leftPad pads with spaces, so a current record gets 12 or 14
        // blanks and a non-current one ends in "# ", e.g. ten blanks then "# " at width 12.
        String spaces = StringUtils.leftPad(dkz03DO.isAufrecht() ? "  " : "# ", isPerson ? 14 : 12, "");
        // A ZwDkz03Do with a znrloeschvnr set renders nothing, neither heading nor address; other
        // Dkz03Do types always render their address.
        if (titel && (!(dkz03DO instanceof ZwDkz03Do) || StringUtils.isEmpty(dkz03DO.getZnrloeschvnr()))) {
            out.add(" ");
            out.add("         " + texte.get().getString("TXT_ANSCHRIFT"));
        }
        if (!(dkz03DO instanceof ZwDkz03Do) || StringUtils.isEmpty(dkz03DO.getZnrloeschvnr())) {
            // The converter builds lines to width 38; a house number that fails isGoodString is
            // passed as a single blank.
            List<String> adressliste = NamensAdressConverter.addressForVisualisierungToArray(
                    dkz03DO.getStelleliste(), dkz03DO.getStrasse(), StringUtil.isGoodString(dkz03DO.getHausnummer()) ? dkz03DO.getHausnummer() : " ",
                    dkz03DO.getStiege(), dkz03DO.getTuernummer(), dkz03DO.getStaat(), dkz03DO.getPlz(), dkz03DO.getOrt(),
                    dkz03DO.getZustellanweisung(), lenght);
            out.addAll(adressliste.stream().map(map -> spaces + map).toList());
        }
        return out;
    }

    public List<String> rtsVisualisieren(Dkz50Do dkz, boolean titel, WertetabellenDo wertetabellenDo) {
        // zwlSpaces is 12 characters wide and its first three are dropped, giving a 9-column
        // indent, e.g. seven blanks then "# " for a non-current record.
        List<String> out = basisVisualisierung.rtsVisualisieren(dkz, wertetabellenDo).stream().map(map -> zwlSpaces(dkz).substring(3) + map).collect(Collectors.toList());
        // the first line carries the right-aligned unr at column 77
        out.set(0, StringUtils.rightPad(out.getFirst(), 77, " ") + StringUtils.leftPad(dkz.getUnr(), 3, " "));
        if (dkz.isWirdGeloescht()) {
            // Takes the current-record indent of 12 blanks and drops one, so "gelöscht" starts
            // after 11 blanks whatever the record's own state.
            out.add((zwlSpaces(true) + "gelöscht").substring(1));
        }
        if (titel) {
            // The blank line is inserted only after the unr is placed, so index 0 above still
            // pointed at the first data line.
            out.addFirst("");
        }
        return out;
    }

    private String zwlSpaces(DkzDo dkzDo) {
        return zwlSpaces(dkzDo.isAufrecht());
    }

    private String zwlSpaces(boolean isAufrecht) {
        return StringUtils.leftPad(isAufrecht ? "  " : "# ", 12, "");
    }

    private List<String> znrTitelvisualisieren(String znr) {
        List<String> out = new ArrayList<>();
        out.add(" ");
        // The znr is right-aligned to three columns between the two bundle texts, e.g. "7" becomes
        // "  7".
        out.add("   " + texte.get().getString("TXT_ZNL_INL") + " " + StringUtils.leftPad(znr, 3, " ") + " " + texte.get().getString("TXT_ZNL_STRICHAL_INL"));
        return out;
    }

}
