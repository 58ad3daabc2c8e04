/*
 * Turns an ordered list of typed register records (subclasses of DkzDo) into the indented text
 * lines of an extract. visualisieren walks the list once and sends each record, by its exact type,
 * to a formatter in this class or in the shared BasisVisualisierung. A section title is printed
 * only where the record type differs from the one before, so runs of the same type share one
 * heading. The resource bundle given to visualisieren is stored per thread first, because every
 * title lookup in firTitel reads it back from there. Every line starts with a 12-character prefix
 * from firSpaces that marks records whose isAufrecht is false with "#".
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.auszug.basis.BasisVisualisierung;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz04Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz05Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz07Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz09Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz16Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz20Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz21Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz22Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz25Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz30Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz31Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz32Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz33Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz34Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz40Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz41Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz42Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz43Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz44Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz45Do;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless apart from the per-thread bundle, so one shared instance can serve calls on several
 * threads; titles depend on visualisieren having run on the calling thread first.
 */
@Service
public class AntragFirVisualisierung {

  private final BasisVisualisierung basisVisualisierung;
  /**
   * Read only by firTitel; it holds null on a thread that has not yet called visualisieren, and
   * firTitel would then fail with a NullPointerException.
   */
  private final ThreadLocal<ResourceBundle> texte = new ThreadLocal<>();

  @Autowired
  public AntragFirVisualisierung(BasisVisualisierung basisVisualisierung) {
    this.basisVisualisierung = basisVisualisierung;
  }

  /**
   * Returns the concatenation, in input order, of the lines each record produces; records of
   * unhandled types add nothing, and an empty input list gives an empty result.
   */
  public List<String> visualisieren(List<DkzDo> dkzs, WertetabellenDo wertetabellenDo, String form, ResourceBundle texte) {
    List<String> ergebnis = new ArrayList<>();
    // This stores the bundle for firTitel per thread, so a title always comes from the bundle
    // passed to this thread's most recent call, even while other calls run at the same time.
    this.texte.set(texte);
    // The bundle is also handed to the shared BasisVisualisierung, because the delegated record
    // types (02 to 06, 09 and 50) are rendered there.
    basisVisualisierung.setTexte(texte);
    // Starting with an instance of the base class means the first record, being a subclass, always
    // counts as a group change and gets its title.
    DkzDo letzteDkz = new DkzDo("", "", "", "", "", "");

    for (DkzDo dkz : dkzs) {
      // Compares exact classes, not instanceof. letzteDkz is updated even for records that fall
      // into default, so an unhandled record between two records of the same type splits them into
      // two groups, each with its own title.
      boolean gruppenWechsel = !dkz.getClass().equals(letzteDkz.getClass());
      letzteDkz = dkz;
      switch (dkz) {
        case FirDkz02Do firDkz02Do -> ergebnis.addAll(basisVisualisierung.dkz02Visualisieren(firDkz02Do, gruppenWechsel));
        case FirDkz03Do firDkz03Do -> ergebnis.addAll(basisVisualisierung.dkz03Visualisieren(firDkz03Do, gruppenWechsel));
        case FirDkz04Do firDkz04Do -> ergebnis.addAll(basisVisualisierung.dkz04Visualisieren(firDkz04Do, gruppenWechsel));
        case FirDkz05Do firDkz05Do -> ergebnis.addAll(basisVisualisierung.dkz05Visualisieren(firDkz05Do, gruppenWechsel));
        case FirDkz06Do firDkz06Do -> ergebnis.addAll(basisVisualisierung.dkz06Visualisieren(firDkz06Do, gruppenWechsel));
        case FirDkz07Do firDkz07Do -> ergebnis.addAll(dkz07Visualisieren(firDkz07Do, gruppenWechsel));
        // The 09 formatter takes no group flag, so no title decision is made here for that type.
        case FirDkz09Do firDkz09Do -> ergebnis.addAll(basisVisualisierung.dkz09Visualisieren(firDkz09Do));
        case FirDkz16Do firDkz16Do -> ergebnis.addAll(dkz16Visualisieren(firDkz16Do, gruppenWechsel));
        case FirDkz20Do firDkz20Do -> ergebnis.addAll(dkz20Visulisieren(firDkz20Do, form, gruppenWechsel));
        case FirDkz21Do firDkz21Do -> ergebnis.addAll(dkz21Visualisieren(firDkz21Do, gruppenWechsel));
        case FirDkz22Do firDkz22Do -> ergebnis.addAll(dkz22Visualisieren(firDkz22Do, gruppenWechsel));
        case FirDkz25Do firDkz25Do -> ergebnis.addAll(dkz25Visualisieren(firDkz25Do, gruppenWechsel));
        case FirDkz30Do firDkz30Do -> ergebnis.addAll(dkz30Visualisieren(firDkz30Do, gruppenWechsel));
        case FirDkz31Do firDkz31Do -> ergebnis.addAll(dkz31Visualisieren(firDkz31Do, gruppenWechsel));
        case FirDkz32Do firDkz32Do -> ergebnis.addAll(dkz32Visualisieren(firDkz32Do, gruppenWechsel));
        case FirDkz33Do firDkz33Do -> ergebnis.addAll(dkz33Visualisieren(firDkz33Do, gruppenWechsel));
        case FirDkz34Do firDkz34Do -> ergebnis.addAll(dkz34Visualisieren(firDkz34Do, gruppenWechsel));
        case FirDkz40Do firDkz40Do -> ergebnis.addAll(dkz40Visualisieren(firDkz40Do, gruppenWechsel));
        case FirDkz41Do firDkz41Do -> ergebnis.addAll(dkz41Visualisieren(firDkz41Do, gruppenWechsel));
        case FirDkz42Do firDkz42Do -> ergebnis.addAll(dkz42Visualisieren(firDkz42Do, gruppenWechsel));
        case FirDkz43Do firDkz43Do -> ergebnis.addAll(dkz43Visualisieren(firDkz43Do, gruppenWechsel));
        case FirDkz44Do firDkz44Do -> ergebnis.addAll(dkz44Visualisieren(firDkz44Do, gruppenWechsel));
        case FirDkz45Do firDkz45Do -> ergebnis.addAll(dkz45Visualisierung(firDkz45Do, gruppenWechsel));
        case Dkz50Do dkz50Do -> ergebnis.addAll(rtsVisualisieren(dkz50Do, gruppenWechsel, wertetabellenDo));
        // Records of any other type are dropped without output.
        default -> {
        }
      }
    }
    return ergebnis;
  }

  /**
   * Same shape as most formatters below: an optional blank line plus title, then the content
   * lines, each behind the record's prefix.
   */
  private List<String> dkz07Visualisieren(FirDkz07Do firDkz07Do, boolean titel) {
    String spaces = firSpaces(firDkz07Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_FORM"));
    }

    // The form text is wrapped by basisVisualisierung at width 60, and every wrapped piece gets
    // the same prefix, so continuation lines stay aligned under the first.
    out.addAll(basisVisualisierung.aufteilenInZeilen(firDkz07Do.getFormText(), 60).stream()
        .map(s -> spaces + s).toList());

    return out;
  }

  private List<String> dkz16Visualisieren(FirDkz16Do firDkz16Do, boolean titel) {
    String spaces = firSpaces(firDkz16Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_STATUT"));
    }

    out.addAll(basisVisualisierung.aufteilenInZeilen(firDkz16Do.getStatutText(), 60).stream()
        .map(s -> spaces + s).toList());

    return out;
  }

  private List<String> dkz20Visulisieren(FirDkz20Do firDkz20Do, String form, boolean titelVis) {
    String spaces = firSpaces(firDkz20Do);

    String text = "";
    List<String> out = new ArrayList<>();

    // The title depends on the legal form first: "PST" always gets the foundation-assets title,
    // even when gsmin is set. Otherwise a non-blank gsmin selects the liability title and
    // everything else the capital title.
    if (titelVis) {
      out.add("");
      if ("PST".equals(form)) {
        out.add(firTitel("TXT_STIFTUNG_VERMOEGEN"));
      } else if (!StringUtils.isBlank(firDkz20Do.getGsmin())) {
        out.add(firTitel("TXT_HAFTUNG"));
      } else {
        out.add(firTitel("TXT_KAPITAL"));
      }
    }

    // "###" is a marker that replaces the amount with a reference to the following lines. Any
    // other non-empty currency is printed before the formatted capital, e.g. whr "EUR" gives "EUR
    // " followed by formatGeld's text.
    if ("###".equals(firDkz20Do.getWhr())) {
      text += "siehe folgende Angaben";
    } else if (!StringUtils.isEmpty(firDkz20Do.getWhr())) {
      text += firDkz20Do.getWhr() + " ";
      text += basisVisualisierung.formatGeld(firDkz20Do.getKapital());
    } else {
      // Without a currency only a bare prefix line is added, and text stays empty, so the wrapping
      // step below is skipped.
      out.add(spaces);
    }
    if (!StringUtils.isEmpty(text)) {
      out.addAll(basisVisualisierung.aufteilenInZeilen(text, 60).stream()
          .map(s -> spaces + s).toList());
    }
    // The list is printed only if at least one entry is non-empty; once it qualifies, every entry,
    // blank ones included, becomes its own prefixed line, unwrapped.
    if (firDkz20Do.getZahlbarliste() != null && !firDkz20Do.getZahlbarliste().isEmpty() &&
        firDkz20Do.getZahlbarliste().stream().anyMatch(s -> !StringUtils.isEmpty(s))) {
      out.addAll(firDkz20Do.getZahlbarliste().stream().map(s -> spaces + s).toList());
    }

    if (!StringUtils.isBlank(firDkz20Do.getGsmin())) {
      // gsmin "0", "U" and "R" have fixed sentences; any other value is taken as a multiplier,
      // e.g. "3" gives a line ending "und dem" followed by "3-fachen seines Geschäftsanteiles".
      switch (firDkz20Do.getGsmin()) {
        case "0":
          out.add(spaces + "Jeder Genossenschafter haftet beschränkt auf den Geschäftsanteil");
          break;
        case "U":
          out.add(spaces + "Jeder Genossenschafter haftet unbeschränkt");
          break;
        case "R":
          out.add(spaces + "Haftung siehe unten");
          break;
        default:
          out.add(spaces + "Jeder Genossenschafter haftet mit dem Geschäftsanteil und dem");
          out.add(spaces + firDkz20Do.getGsmin() + "-fachen seines Geschäftsanteiles");
          break;
      }
    }

    if (firDkz20Do.getPrivileg()) {
      out.add(spaces + "Gründungsprivilegierung");
    }

    return out;
  }

  private List<String> dkz21Visualisieren(FirDkz21Do firDkz21Do, boolean titel) {
    String spaces = firSpaces(firDkz21Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_ART_AKTIEN"));
    }

    String zeile = "";
    // An absent count is omitted. equals on BigDecimal compares scale too, so only a zero with
    // scale 0 omits the count as well.
    if (firDkz21Do.getAktanz() != null && !BigDecimal.ZERO.equals(firDkz21Do.getAktanz())) {
      zeile = firDkz21Do.getAktanz() + " ";
    }
    // Every word is capitalised after lowering, e.g. aktanz 100 and "NAMENSAKTIE" give "100
    // Namensaktie", and the next step adds the plural "n".
    zeile += WordUtils.capitalize(firDkz21Do.getAktartText().toLowerCase());
    // compareTo ignores scale, so 1 and 1.00 stay singular while any count above one, such as 2,
    // gets the plural ending.
    if (firDkz21Do.getAktanz() != null && firDkz21Do.getAktanz().compareTo(BigDecimal.ONE) > 0) {
      zeile += "n";
    }
    out.add(spaces + zeile);

    return out;
  }

  private List<String> dkz22Visualisieren(FirDkz22Do firDkz22Do, boolean titel) {
    String spaces = firSpaces(firDkz22Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_BOERSENOTIERUNG"));
    }

    // Only "J" produces text; any other value passes an empty string to the wrapper. This one
    // wraps at 65 rather than 60.
    String boerse = "J".equals(firDkz22Do.getBoerse()) ? "eingetragen" : "";
    out.addAll(basisVisualisierung.aufteilenInZeilen(boerse, 65).stream()
        .map(s -> spaces + s).toList());

    return out;
  }

  private List<String> dkz25Visualisieren(FirDkz25Do firDkz25Do, boolean titel) {
    String spaces = firSpaces(firDkz25Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_SITE"));
    }

    out.addAll(basisVisualisierung.aufteilenInZeilen(firDkz25Do.getHomepage(), 60).stream()
        .map(s -> spaces + s).toList());

    return out;
  }

  private List<String> dkz30Visualisieren(FirDkz30Do firDkz30Do, boolean titel) {
    String spaces = firSpaces(firDkz30Do);

    String text = "";
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_JAB"));
    }

    // Without the record's data only the title (if any) and one bare prefix line are emitted.
    if (!firDkz30Do.isDkzVhd()) {
      out.add(spaces);
      return out;
    }

    if (!StringUtils.isEmpty(firDkz30Do.getJjzum())) {
      text += "zum " + basisVisualisierung.formatDate(firDkz30Do.getJjzum());
    }

    // If jjzum is empty but jjam is set, the line starts with the space before "eingereicht".
    if (!StringUtils.isEmpty(firDkz30Do.getJjam())) {
      text += " eingereicht am " + basisVisualisierung.formatDate(firDkz30Do.getJjam());
    }

    // Added as one line without wrapping, unlike the otherwise similar 32 formatter.
    out.add(spaces + text);

    if (!StringUtils.isEmpty(firDkz30Do.getJjgkl())) {
      text = "eingereicht als: " + firDkz30Do.getJjgkl();
      out.add(spaces + text);
    }
    return out;
  }

  private List<String> dkz31Visualisieren(FirDkz31Do firDkz31Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_JAB_STICHTAG"));
    }

    String text = "";

    // jjbilanz is read as month in its first two characters and day in the rest, e.g. "0630" gives
    // "30. Juni" from the German month names. The first two characters must parse as a month from
    // 01 to 12 for the lookup to index the months array.
    if (!StringUtils.isEmpty(firDkz31Do.getJjbilanz())) {
      text += firDkz31Do.getJjbilanz().substring(2) + ". ";
      text += new DateFormatSymbols(Locale.GERMAN).getMonths()[Integer.parseInt(firDkz31Do.getJjbilanz().substring(0, 2)) - 1];
      // "0229" is replaced as a whole, so it never prints as "29. Februar".
      if (firDkz31Do.getJjbilanz().equals("0229")) {
        text = "letzter Tag im Februar";
      }
    }

    // An empty jjbilanz still yields one line holding just the prefix.
    out.add(firSpaces(firDkz31Do) + text);

    return out;
  }

  private List<String> dkz32Visualisieren(FirDkz32Do firDkz32Do, boolean titel) {
    String spaces = firSpaces(firDkz32Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_KAB"));
    }

    String text = "";

    // Same date phrasing as the 30 formatter, but without its presence check, and the result is
    // wrapped at width 60.
    if (!StringUtils.isEmpty(firDkz32Do.getKozum())) {
      text += "zum " + basisVisualisierung.formatDate(firDkz32Do.getKozum());
    }

    if (!StringUtils.isEmpty(firDkz32Do.getKoam())) {
      text += " eingereicht am " + basisVisualisierung.formatDate(firDkz32Do.getKoam());
    }

    out.addAll(basisVisualisierung.aufteilenInZeilen(text, 60).stream()
        .map(s -> spaces + s).toList());

    return out;
  }

  private List<String> dkz33Visualisieren(FirDkz33Do firDkz33Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_KAB_STICHTAG"));
    }

    String text = "";

    // Same month and day decoding and the same "0229" rule as the 31 formatter, applied to
    // kobilanz.
    if (!StringUtils.isEmpty(firDkz33Do.getKobilanz())) {
      text += firDkz33Do.getKobilanz().substring(2) + ". ";
      text += new DateFormatSymbols(Locale.GERMAN).getMonths()[Integer.parseInt(firDkz33Do.getKobilanz().substring(0, 2)) - 1];
      if (firDkz33Do.getKobilanz().equals("0229")) {
        text = "letzter Tag im Februar";
      }
    }

    out.add(firSpaces(firDkz33Do) + text);

    return out;
  }

  private List<String> dkz34Visualisieren(FirDkz34Do firDkz34Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_REVISION"));
    }

    if (!firDkz34Do.isDkzVhd()) {
      out.add(firSpaces(firDkz34Do));
      return out;
    }

    // revvon and revbis are inserted as stored, without the date formatting used by the 30 and 32
    // formatters.
    String text = "durchgeführt von " + firDkz34Do.getRevvon() + " bis " + firDkz34Do.getRevbis();

    if (!StringUtils.isEmpty(firDkz34Do.getRevj1())) {
      text += " für " + firDkz34Do.getRevj1();
    }

    if (!StringUtils.isEmpty(firDkz34Do.getRevj2())) {
      text += ", " + firDkz34Do.getRevj2();
    }

    out.addAll(basisVisualisierung.aufteilenInZeilen(text, 60).stream()
        .map(s -> firSpaces(firDkz34Do) + s).toList());

    return out;
  }

  private List<String> dkz40Visualisieren(FirDkz40Do firDkz40Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_BEFUGNIS"));
    }

    // The 40 to 45 list formatters share this rule: an empty list still gives one bare prefix
    // line, otherwise each entry becomes one prefixed line without wrapping.
    if (firDkz40Do.getTxtvertrliste().isEmpty()) {
      out.add(firSpaces(firDkz40Do));
    } else {
      out.addAll(firDkz40Do.getTxtvertrliste().stream().map(s -> firSpaces(firDkz40Do) + s).toList());
    }

    return out;
  }

  private List<String> dkz41Visualisieren(FirDkz41Do firDkz41Do, boolean titel) {
    String spaces = firSpaces(firDkz41Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_ART_BEKANNT"));
    }

    if (firDkz41Do.getTxtbmartliste().isEmpty()) {
      out.add(spaces);
    } else {
      out.addAll(firDkz41Do.getTxtbmartliste().stream().map(s -> spaces + s).toList());
    }

    return out;
  }

  private List<String> dkz42Visualisieren(FirDkz42Do firDkz42Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_VERSICHERUNG_ZWEIG"));
    }

    if (firDkz42Do.getTxtverzwliste().isEmpty()) {
      out.add(firSpaces(firDkz42Do));
    } else {
      out.addAll(firDkz42Do.getTxtverzwliste().stream().map(s -> firSpaces(firDkz42Do) + s).toList());
    }

    return out;
  }

  private List<String> dkz43Visualisieren(FirDkz43Do firDkz43Do, boolean titel) {
    String spaces = firSpaces(firDkz43Do);

    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_SONSTIGE"));
    }

    if (firDkz43Do.getTxtsonstliste().isEmpty()) {
      out.add(spaces);
    } else {
      out.addAll(firDkz43Do.getTxtsonstliste().stream().map(s -> spaces + s).toList());
    }

    return out;
  }

  private List<String> dkz44Visualisieren(FirDkz44Do firDkz44Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_STIFTUNG_ZWECK"));
    }

    if (firDkz44Do.getTxtzweckliste().isEmpty()) {
      out.add(firSpaces(firDkz44Do));
    } else {
      out.addAll(firDkz44Do.getTxtzweckliste().stream().map(s -> firSpaces(firDkz44Do) + s).toList());
    }

    return out;
  }

  private List<String> dkz45Visualisierung(FirDkz45Do firDkz45Do, boolean titel) {
    List<String> out = new ArrayList<>();

    if (titel) {
      out.add("");
      out.add(firTitel("TXT_GEGENSTAND"));
    }

    if (firDkz45Do.getTxtgegenliste().isEmpty()) {
      out.add(firSpaces(firDkz45Do));
    } else {
      out.addAll(firDkz45Do.getTxtgegenliste().stream().map(s -> firSpaces(firDkz45Do) + s).toList());
    }

    return out;
  }

  /**
   * Unlike the other formatters, a group change adds only a blank line and no title text.
   */
  public List<String> rtsVisualisieren(Dkz50Do dkz, boolean titel, WertetabellenDo wertetabellenDo) {
    // Dropping three characters gives a 9-character prefix, which keeps the "#" marker for records
    // that are not current. The stream result is copied into an ArrayList because the set and add
    // calls below need a mutable list.
    List<String> out = new ArrayList<>(basisVisualisierung.rtsVisualisieren(dkz, wertetabellenDo)
        .stream().map(map -> firSpaces(dkz).substring(3) + map).toList());

    // The first line is padded to 77 characters and unr is right-aligned in three more, so it ends
    // at column 80, e.g. unr "7" becomes "  7". This needs the base call to return at least one
    // line, or get(0) throws.
    out.set(0, StringUtils.rightPad(out.get(0), 77, " ") + StringUtils.leftPad(dkz.getUnr(), 3, " "));

    if (dkz.isWirdGeloescht()) {
      // The 12-space prefix minus one character puts the deletion note at an indent of 11 spaces.
      out.add((firSpaces(true) + "gelöscht").substring(1));
    }

    if (titel) {
      // Inserted after the padding step on purpose; doing it earlier would pad and number the
      // blank line instead of the first content line.
      out.add(0, "");
    }

    return out;
  }

  private String firSpaces(DkzDo dkzDo) {
    return firSpaces(dkzDo.isAufrecht());
  }

  /**
   * leftPad treats an empty pad string as a single space, so both results are 12 characters long:
   * 12 spaces for current records, or 10 spaces followed by "# " for the rest.
   */
  private String firSpaces(boolean isAufrecht) {
    return StringUtils.leftPad(isAufrecht ? "  " : "# ", 12, "");
  }

  /**
   * Titles are indented by nine spaces. getString throws MissingResourceException if the bundle
   * lacks the key.
   */
  private String firTitel(String titel) {
    return "         " + texte.get().getString(titel);
  }

}
