/*
 * Turns a list of person-section records into fixed-width text lines for an extract, one record
 * type at a time, in input order. The entry method stores the text bundle in this object and in
 * the shared base visualizer before dispatching, so helpers that read texts depend on that call
 * coming first. Every line is prefixed by a 14-character indent whose last two characters mark the
 * record as upright ("  ") or tipped ("# "). Record types with no case in the dispatch throw
 * IllegalStateException.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.auszug.basis.BasisVisualisierung;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz09Do;
import at.gv.brz.bjuha.fbutil.pub.NamensAdressConverter;
import at.gv.brz.bjuha.fbutil.pub.PrzUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AntragPerVisualisierung {

    private ResourceBundle texte;
    private final BasisVisualisierung basisVisualisierung;


    @Autowired
    public AntragPerVisualisierung(BasisVisualisierung basisVisualisierung) {
        this.basisVisualisierung = basisVisualisierung;
    }

    /**
     * Results of all records are concatenated in input order; an empty list yields an empty
     * result.
     */
    public List<String> visualisieren(List<DkzDo> dkzs, WertetabellenDo wertetabellenDo, ResourceBundle texte) {
        this.texte = texte;
        basisVisualisierung.setTexte(texte);
        List<String> ergebnis = new ArrayList<>();
        for (DkzDo dkz : dkzs) {
            switch (dkz) {
                case PerDkz02Do perDkz02Do -> ergebnis.addAll(dkz02Visualisieren(perDkz02Do));
                // PerDkz03Do is rendered entirely by the base visualizer, called with false.
                case PerDkz03Do perDkz03Do -> ergebnis.addAll(basisVisualisierung.dkz03Visualisieren(perDkz03Do, false));
                case PerDkz06Do perDkz06Do -> ergebnis.addAll(dkz06Visualisieren(perDkz06Do));
                case PerDkz09Do perDkz09Do -> ergebnis.addAll(dkz09Visualisieren(perDkz09Do));
                case Dkz50Do dkz50Do -> ergebnis.addAll(rtsVisualisieren(dkz50Do, wertetabellenDo));
                default -> throw new IllegalStateException("Unexpected value: " + dkz);
            }
        }
        return ergebnis;
    }

    /*
    Erste Zeile: PER-Nummer und Kennzeichen aufrecht/gekippt, auf 14 Zeichen links aufgefuellt,
    gefolgt von der ersten Namenszeile; weitere Zeilen werden eingerueckt.
    */
    List<String> dkz02Visualisieren(PerDkz02Do perDkz02Do) {
        List<String> out = new ArrayList<>();
        // With no company lines, no short lines and a blank Zname there is nothing to show, so the
        // method returns no lines, not even the number line.
        if ((perDkz02Do.getFirmaliste() == null || perDkz02Do.getFirmaliste().isEmpty()) &&
                (perDkz02Do.getKurzliste() == null || perDkz02Do.getKurzliste().isEmpty()) &&
                (perDkz02Do.getZname() == null || StringUtils.isBlank(perDkz02Do.getZname()))) {
            return out;
        }
        // The value "===" is replaced by an empty number, so only the marker and padding remain.
        String pnr = "===".equals(perDkz02Do.getPnr()) ? "" : perDkz02Do.getPnr();
        // leftPad does not truncate: for a Pnr of "123" the text "123   " is padded with 8 spaces
        // to 14 characters. A text longer than 14 characters stays as is and shifts the name
        // right.
        String pnrZeile = StringUtils.leftPad(pnr + " " + (perDkz02Do.isAufrecht() ? "  " : "# "), 14, " ");
        String spaces = perSpaces(perDkz02Do);
        if (perDkz02Do.isJuristPerson()) {
            // Company lines take precedence over short lines, which take precedence over Zname.
            if (perDkz02Do.getFirmaliste() != null && !perDkz02Do.getFirmaliste().isEmpty()) {
                out.addAll(perDkz02Do.getFirmaliste());
            } else if (perDkz02Do.getKurzliste() != null && !perDkz02Do.getKurzliste().isEmpty()) {
                out.addAll(perDkz02Do.getKurzliste());
            } else {
                // Without Firmaliste and Kurzliste the Zname is the name, wrapped as a person's name.
                out.addAll(basisVisualisierung.aufteilenInZeilen(perDkz02Do.getZname().trim(), 38));
            }
        } else {
            out.addAll(NamensAdressConverter.nameToArray(
                    perDkz02Do.getTitel(), perDkz02Do.getVname(), perDkz02Do.getZname(), perDkz02Do.getTitelnach(), basisVisualisierung.formatDate(perDkz02Do.getDatgeb()), " ", 38, true, true));
        }
        // The first name line joins the number line, and the remaining lines get the 14-character
        // indent, so the name forms one column.
        pnrZeile += out.get(0);
        out = out.stream().skip(1).map(zeile -> spaces + zeile).collect(Collectors.toList());
        out.add(0, pnrZeile);
        return out;
    }

    /*
    Auslaendisches Handelsgericht und Firmenbuchnummer in Klammern, umgebrochen auf 52 Zeichen pro Zeile,
    danach Sitz und Rechtsformtext.
     */
    private List<String> dkz06Visualisieren(PerDkz06Do perDkz06Do) {
        List<String> out = new ArrayList<>();

        String spaces = perSpaces(perDkz06Do);

        String auslhg = "";
        String auslfnr = "";
        if (perDkz06Do.getAuslhgliste() != null && !perDkz06Do.getAuslhgliste().isEmpty()) {
            // Each court entry is padded to 52 characters before joining, so every entry starts a
            // new 52-character slot once the text is cut. trim removes only the trailing padding
            // of the last entry.
            auslhg = perDkz06Do.getAuslhgliste().stream().reduce("", (text, eintrag) -> text + StringUtils.rightPad(eintrag, 52)).trim();
        }
        if (perDkz06Do.getAuslfnr() != null && !StringUtils.isBlank(perDkz06Do.getAuslfnr())) {
            auslfnr = perDkz06Do.getAuslfnr();
        }
        if (!StringUtils.isBlank(auslhg) || !StringUtils.isBlank(auslfnr)) {
            String hgFnr = "(" + auslhg;
            // The opening bracket counts toward the 52 characters. A court text of 60 characters
            // gives 61 characters, one full line and 9 left over.
            while (hgFnr.length() > 52) {
                out.add(spaces + StringUtils.substring(hgFnr, 0, 52));
                hgFnr = StringUtils.substring(hgFnr, 52);
            }
            // If the remainder, a space and the number exceed 52 characters, the number and the
            // closing bracket go on their own line.
            if (hgFnr.length() + auslfnr.length() + 1 > 52) {
                out.add(spaces + hgFnr);
                out.add(spaces + auslfnr + ")");
            } else {
                hgFnr = spaces + hgFnr;
                // The space is added only when both parts are present, so "(" + number + ")" or
                // "(" + court + ")" has no inner blank.
                if (!StringUtils.isBlank(auslhg) && !StringUtils.isBlank(auslfnr)) {
                    hgFnr += " ";
                }
                hgFnr = hgFnr + auslfnr + ")";
                out.add(hgFnr);
            }
        }
        if (!StringUtils.isEmpty(perDkz06Do.getAuslsitz())) {
            out.add(spaces + "Sitz in " + perDkz06Do.getAuslsitz());
        }
        if (!StringUtils.isEmpty(perDkz06Do.getAuslformtext())) {
            out.add(spaces + perDkz06Do.getAuslformtext());
        }
        return out;
    }

    /*
    Firmenbuchnummer der Person in Klammern; bei eigener Firmenbuchnummer ohne Angabe wird "000000" verwendet.
     */
    public List<String> dkz09Visualisieren(PerDkz09Do perDkz09Do) {
        List<String> out = new ArrayList<>();
        StringBuilder zeile = new StringBuilder();
        zeile.append(perSpaces(perDkz09Do));
        // With neither Pfnr nor the own-number flag, the single returned line holds only the
        // indent.
        if(!StringUtils.isBlank(perDkz09Do.getPfnr())){
            zeile.append(PrzUtil.getFnrAnzMitKlammern(PrzUtil.formatFnr(perDkz09Do.getPfnr()), true));
        }else if(perDkz09Do.isEigeneFnr()){
            zeile.append(PrzUtil.getFnrAnzMitKlammern(PrzUtil.formatFnr("000000"), true));
        }
        out.add(zeile.toString());
        return out;
    }

    public List<String> rtsVisualisieren(Dkz50Do dkz, WertetabellenDo wertetabellenDo) {
        List<String> out = new ArrayList<>();
        out.addAll(basisVisualisierung.rtsVisualisieren(dkz,wertetabellenDo).stream().map(zeile -> perSpaces(dkz) + zeile).collect(Collectors.toList()));
        // The first line is padded to 77 columns and the Unr right-aligned in 3, giving 80 columns
        // if the line was at most 77 characters long.
        out.set(0, StringUtils.rightPad(out.get(0), 77, " ") + StringUtils.leftPad(dkz.getUnr(), 3, " "));
        if (dkz.isWirdGeloescht()) {
            // The deletion line always uses the upright indent, whatever the record's own flag is.
            out.add(perSpaces(true) + "  gelöscht");
        }
        return out;
    }

    public List<String> perTitelVisualisieren(ResourceBundle texte) {
        // getString throws MissingResourceException if the key is missing from the bundle.
        String titelPersonen = "   " + texte.getString("TXT_PERS_LINIEN");
        List<String> out = new ArrayList<>();
        out.add(" ");
        out.add(titelPersonen);
        out.add(" ");
        return out;
    }

    public String perSpaces(DkzDo dkzDo) {
        return perSpaces(dkzDo.isAufrecht());
    }

    public String perSpaces(boolean aufrecht) {
        // commons-lang3 treats an empty pad string as a single space, so this returns 12 spaces
        // followed by the two-character marker.
        return StringUtils.leftPad((aufrecht ? "  " : "# "), 14, "");
    }


}
