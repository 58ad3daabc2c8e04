package at.gv.brz.bjuha.backend.service.auszug.basis;

import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz04Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz05Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz09Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz17Do;
import at.gv.brz.bjuha.fbutil.pub.NamensAdressConverter;
import at.gv.brz.bjuha.fbutil.pub.StringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;
import org.springframework.stereotype.Service;

/**
 * Renders the Dkzs that firm, branch, function and person share, as fixed-width lines: a title
 * from the texts (a blank line, then 9 spaces and the title), then the data behind the status
 * prefix, "  " for an aufrecht Dkz and "# " for one that is not, padded to 12 columns (14 for a
 * person).
 */
@Service
public class BasisVisualisierung {

    /** Per thread, so that calls running at the same time keep their own texts. */
    private final ThreadLocal<ResourceBundle> texte = new ThreadLocal<>();

    /**
     * Must be called on the same thread before a method prints a title. zeilen reads the texts
     * through texte.get(), which is null on a thread that never set them, and then fails with a
     * NullPointerException.
     */
    public void setTexte(ResourceBundle texte) {
        this.texte.set(texte);
    }

    /** The name lines; a firm that the Antrag deletes is shown as deleted. */
    public List<String> dkz02Visualisieren(Dkz02Do dkz, boolean titel) {
        // Only a firm's name can carry the deletion flag; the Dkz02 of a branch or person is never
        // treated as deleted here.
        boolean geloescht = dkz instanceof FirDkz02Do firDkz02Do && firDkz02Do.isFirmenLoeschung();
        List<String> out = zeilen(dkz, titel, "TXT_FIRMA", dkz.getFirmaliste(), geloescht);
        if (geloescht) {
            // The deletion line always gets the "# " marker at 12 columns.
            out.add(status(true, 12) + "Firma gelöscht");
        }
        return out;
    }

    /** The address, in lines of 38 columns. */
    public List<String> dkz03Visualisieren(Dkz03Do dkz, boolean titel) {
        // A missing house number is passed on as a single space.
        return zeilen(dkz, titel, "TXT_ANSCHRIFT", NamensAdressConverter.addressForVisualisierungToArray(
                dkz.getStelleliste(), dkz.getStrasse(), StringUtil.isGoodString(dkz.getHausnummer()) ? dkz.getHausnummer() : " ",
                dkz.getStiege(), dkz.getTuernummer(), dkz.getStaat(), dkz.getPlz(), dkz.getOrt(), dkz.getZustellanweisung(), 38), false);
    }

    public List<String> dkz04Visualisieren(Dkz04Do dkz, boolean titel) {
        return zeilen(dkz, titel, "TXT_GESCHAEFTSZWEIG", aufteilenInZeilen(dkz.getGeschaeftszweig(), 60), false);
    }

    public List<String> dkz05Visualisieren(Dkz05Do dkz, boolean titel) {
        return zeilen(dkz, titel, "TXT_BEZEICHNUNG", aufteilenInZeilen(dkz.getBezeichnung(), 60), false);
    }

    /** The seat; a firm that the Antrag deletes is shown as deleted. */
    public List<String> dkz06Visualisieren(Dkz06Do dkz, boolean titel) {
        boolean geloescht = dkz instanceof FirDkz06Do firDkz06Do && firDkz06Do.isFirmenLoeschung();
        return zeilen(dkz, titel, "TXT_SITZ", aufteilenInZeilen(dkz.getOrttext(), 60), geloescht);
    }

    public List<String> dkz09Visualisieren(Dkz09Do dkz) {
        // A Dkz09 never gets a title.
        return zeilen(dkz, false, null, aufteilenInZeilen(dkz.getHinweis(), 60), false);
    }

    public List<String> dkz17Visualisieren(ZwDkz17Do dkz, boolean titel) {
        return zeilen(dkz, titel, "TXT_TAETIGKEIT", aufteilenInZeilen(dkz.getTaetigkeit(), 60), false);
    }

    /** The text wrapped at spaces into lines of at most breite; an empty text gives one empty line. */
    public List<String> aufteilenInZeilen(String text, int breite) {
        // Words longer than breite are broken as well. The split limit of -1 keeps trailing empty
        // lines, so null or "" gives [""]. Example: "ab cd" at width 2 gives ["ab", "cd"]. The
        // list has a fixed size, so callers must not add to it.
        return Arrays.asList(WordUtils.wrap(StringUtils.defaultString(text), breite, "\n", true).split("\n", -1));
    }

    /** yyyyMMdd as dd.MM.yyyy; anything else stays as it is. */
    public String formatDate(String datum) {
        // Only the length is checked, so any eight characters are reordered as last two, middle
        // two, first four. Null gives "".
        if (StringUtils.length(datum) != 8) {
            return StringUtils.defaultString(datum);
        }
        return datum.substring(6) + "." + datum.substring(4, 6) + "." + datum.substring(0, 4);
    }

    /** An amount as printed, 35.000,00; none gives an empty text. */
    public String formatGeld(BigDecimal betrag) {
        // A new DecimalFormat is built on each call, as a DecimalFormat is not safe to share
        // between threads. Example: 35000 gives "35.000,00". Rounding is half-even, so 1.005 gives
        // "1,00".
        return betrag == null ? "" : new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY)).format(betrag);
    }

    /** Right-aligns an amount's text in breite columns; a text without an amount stays as it is. */
    public String padGeld(String betragText, int breite, BigDecimal betrag) {
        // leftPad never cuts off text, so a text longer than breite stays as it is.
        return betrag == null ? betragText : StringUtils.leftPad(betragText, breite);
    }

    /** The text of a Rechtstatsache, at least one line. */
    public List<String> rtsVisualisieren(Dkz50Do dkz, WertetabellenDo wertetabellenDo) {
        List<String> out = new ArrayList<>();
        // Each entry is wrapped on its own, so entries always start on a new line.
        dkz.getTxtrtsliste().forEach(text -> out.addAll(aufteilenInZeilen(text, 60)));
        // A Rechtstatsache without text still takes up one line.
        if (out.isEmpty()) {
            out.add("");
        }
        return out;
    }

    private List<String> zeilen(DkzDo dkz, boolean titel, String titelKey, List<String> daten, boolean geloescht) {
        List<String> out = new ArrayList<>();
        if (titel) {
            out.add("");
            out.add("         " + texte.get().getString(titelKey));
        }
        // A deleted Dkz is marked "# " even when it is aufrecht. Example: an aufrecht PerDkz03
        // gets 12 spaces, other Dkzs get 10 spaces and "  ".
        String spaces = status(dkz.isAufrecht() && !geloescht, dkz instanceof PerDkz03Do ? 14 : 12);
        // A Dkz without data still prints its prefix line, so it is not left out.
        if (daten.isEmpty()) {
            out.add(spaces);
        }
        daten.forEach(zeile -> out.add(spaces + zeile));
        return out;
    }

    private String status(boolean aufrecht, int breite) {
        return StringUtils.leftPad(aufrecht ? "  " : "# ", breite);
    }
}
