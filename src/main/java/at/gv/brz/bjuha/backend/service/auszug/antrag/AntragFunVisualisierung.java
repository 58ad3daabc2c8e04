/*
 * Turns an ordered list of DkzDo records into indented text lines, one block per record.
 * visualisieren walks the list and emits a heading block whenever the fken changes. It then sends
 * each record, by its runtime type, to a formatter for amounts, dates, representation rights,
 * restriction text or RTS lines. The formatters share the 14-character marker prefix from
 * funSpaces, where "#" flags a record that is not aufrecht, and rely on BasisVisualisierung for
 * money, date and base formatting. The resource bundle is held per thread, so visualisieren must
 * set it before the heading methods read it.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.auszug.basis.BasisVisualisierung;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz10Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz11Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz12Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Singleton Spring bean; the only per-call state is the thread-bound bundle, while the two
 * collaborators are shared by every call.
 */
@Service
public class AntragFunVisualisierung {

    private final BasisVisualisierung basisVisualisierung;
    private final AntragPerVisualisierung perVisualisierung;

    /**
     * Read by funTitel and the GS heading; get() yields null on a thread where visualisieren has
     * not run yet.
     */
    private final ThreadLocal<ResourceBundle> texte = new ThreadLocal<>();

    @Autowired
    public AntragFunVisualisierung(final BasisVisualisierung basisVisualisierung, final AntragPerVisualisierung perVisualisierung) {
        this.basisVisualisierung = basisVisualisierung;
        this.perVisualisierung = perVisualisierung;
    }

    public List<String> visualisieren(final List<DkzDo> dkzs, final WertetabellenDo wertetabellen, final ResourceBundle texte) {
        // The texts are kept per thread because funTitel and the title lines in
        // dkz02Visualisierung read them, and calls running at the same time keep their own.
        // Calling dkz02Visualisierung directly before any visualisieren call on the same thread
        // leaves them unset.
        this.texte.set(texte);
        this.basisVisualisierung.setTexte(texte);

        // Sentinel with an empty fken, so the first record triggers a heading unless its own fken
        // is "" too.
        var letzteDkz = new DkzDo("", "", "", "", "");
        var titelAnzeigen = false;

        var ergebnis = new ArrayList<String>();

        // The three flags are computed over the whole list before the loop because the GS heading,
        // printed before the amount records, needs them to choose its column layout; only GS-type
        // FunDkz10Do records count for mitDkz10.
        final var mitDkz10 = dkzs.stream()
                .anyMatch(fun -> (fun instanceof FunDkz10Do) && fun.getFken().equals("GS"));
        final var mitDkz11 = dkzs.stream()
                .anyMatch(fun -> fun instanceof FunDkz11Do);
        final var mitDkz12 = dkzs.stream()
                .anyMatch(fun -> fun instanceof FunDkz12Do);


        for (final DkzDo dkz : dkzs) {
            // The heading flag stays set until a Dkz02Do consumes it, so a fken change seen on
            // another record type still yields a heading at the next Dkz02Do.
            if (!letzteDkz.getFken().equals(dkz.getFken())) {
                titelAnzeigen = true;
                letzteDkz = dkz;
            }
            switch (dkz) {
                case final Dkz02Do dkz02Do -> {
                    ergebnis.addAll(dkz02Visualisierung(dkz02Do, titelAnzeigen, mitDkz10, mitDkz11, mitDkz12));
                    titelAnzeigen = false;
                }
                case final FunDkz10Do funDkz10Do -> {
                    switch (dkz.getFken()) {
                        // mitDkz12 is passed as the privilege flag so the GS amount lands in the
                        // same column as the heading.
                        case "GS" ->
                                ergebnis.addAll(dkz10GSVisualisieren(funDkz10Do, mitDkz12));
                        case "KO" ->
                                ergebnis.addAll(dkz10KOVisualisieren(funDkz10Do));
                        default ->
                                ergebnis.addAll(dkz10Visualisieren(funDkz10Do));
                    }
                }
                case final FunDkz11Do funDkz11Do -> ergebnis.addAll(dkz11Visualisieren(funDkz11Do));
                case final FunDkz12Do funDkz12Do -> ergebnis.addAll(dkz12Visualisieren(funDkz12Do));
                case final Dkz50Do dkz50Do -> ergebnis.addAll(rtsVisualisieren(dkz50Do, wertetabellen));
                // Record types not listed produce no lines.
                default -> {
                }
            }
        }

        return ergebnis;
    }

    // nur Funktionen
    public List<String> dkz02Visualisierung(final Dkz02Do dkz02Do, final boolean titel,
                                            final boolean mitDkz10, final boolean mitDkz11, final boolean mitDkz12) {
        var out = new ArrayList<String>();

        // A heading starts with a one-space line, then the heading text indented by nine spaces.
        if (titel) {
            out.add(" ");
            if (dkz02Do.getFken().equals("GS")) {
                // Each GS column heading is left-padded so it ends at a fixed column, for example
                // 40 and 67 without DKZ12 or 31, 46 and 71 with it; leftPad never truncates, so a
                // heading longer than its slot is appended unpadded.
                var gsTitel = "";
                if (!mitDkz12) {
                    gsTitel = texte.get().getString("TXT_FUN_GS");
                }
                if (mitDkz10) {
                    gsTitel += StringUtils.leftPad(texte.get().getString("TXT_FUN_GS_STAMMEINLAGE"), (mitDkz12 ? 31 : 40) - gsTitel.length());
                }
                if (mitDkz12) {
                    gsTitel += StringUtils.leftPad(texte.get().getString("TXT_FUN_GS_PRIV2"), 46 - gsTitel.length());
                }
                if (mitDkz11) {
                    gsTitel += StringUtils.leftPad(texte.get().getString("TXT_FUN_GS_GELEISTET"), (mitDkz12 ? 71 : 67) - gsTitel.length());
                }
                if (mitDkz12) {
                    out.add(funTitel("TXT_FUN_GS_PRIV1"));
                    out.add("         " + gsTitel);
                    out.add(funTitel("TXT_FUN_GS_PRIV3"));
                } else {
                    out.add("         " + gsTitel);
                }
            } else if (dkz02Do.getFken().equals("KO")) {
                out.add(funTitel("TXT_FUN_KO_HAFTSUMME"));
            } else {
                // The key is built from the upper-cased fken, e.g. fken "ab" reads TXT_FUN_AB; a
                // key missing from the bundle makes getString throw MissingResourceException.
                out.add(funTitel("TXT_FUN_" + dkz02Do.getFken().toUpperCase()));

            }
        }


        if (dkz02Do instanceof final PerDkz02Do perDkz02Do) {
            out.addAll(perVisualisierung.dkz02Visualisieren(perDkz02Do));
        } else {
            out.addAll(basisVisualisierung.dkz02Visualisieren(dkz02Do, false));
        }
        // Lines for the record itself come first, and the deletion note follows them.
        if (!dkz02Do.isAufrecht()) {
            out.add("              Funktion gelöscht");
        }


        return out;
    }

    public List<String> dkz10GSVisualisieren(final FunDkz10Do funDkz10Do, final boolean privileg) {
        List<String> out = new ArrayList<>();

        // The amount text is two spaces, the optional currency and the formatted capital; padGeld
        // gets width 23 with privilege and 35 without it.
        var betragText = "  ";
        if (!StringUtils.isEmpty(funDkz10Do.getWhr())) {
            betragText += funDkz10Do.getWhr() + " ";
        }
        betragText += basisVisualisierung.formatGeld(funDkz10Do.getKapital());
        betragText = basisVisualisierung.padGeld(betragText, privileg ? 23 : 35, funDkz10Do.getKapital());

        out.add(funSpaces(funDkz10Do) + betragText);

        return out;
    }

    public List<String> dkz10KOVisualisieren(final FunDkz10Do funDkz10Do) {
        List<String> out = new ArrayList<>();

        var betragText = "  ";
        if (!StringUtils.isEmpty(funDkz10Do.getWhr())) {
            betragText += funDkz10Do.getWhr() + " ";
        }
        // Contract text lines come before the amount line, each with the marker prefix; the amount
        // is then padded to width 63.
        if (funDkz10Do.getTxtvertrliste() != null && !funDkz10Do.getTxtvertrliste().isEmpty()) {
            out.addAll(funDkz10Do.getTxtvertrliste().stream().map(s -> funSpaces(funDkz10Do) + s).toList());
        }
        betragText += basisVisualisierung.formatGeld(funDkz10Do.getKapital());
        betragText = basisVisualisierung.padGeld(betragText, 63, funDkz10Do.getKapital());

        out.add(funSpaces(funDkz10Do) + betragText);

        return out;
    }

    public List<String> dkz10Visualisieren(final FunDkz10Do funDkz10Do) {
        List<String> out = new ArrayList<>();

        // The vsbeide text is shown only if both the code and its text are non-blank, and it
        // always comes first.
        if (!StringUtils.isBlank(funDkz10Do.getVsbeide()) && !StringUtils.isBlank(funDkz10Do.getVsbeideText())) {
            out.add(funDkz10Do.getVsbeideText());
        }

        var datum = "";

        // That datvon value gives the word "eingetragen" instead of a date; the real date phrases
        // end in a space so vertBef can append the kind of representation, e.g. datvon and datbis
        // give "von D1 bis D2 ".
        if ("00090000".equals(funDkz10Do.getDatvon())) {
            datum = "eingetragen";
        } else if (!StringUtils.isEmpty(funDkz10Do.getDatvon())) {
            if (!StringUtils.isEmpty(funDkz10Do.getDatbis())) {
                datum = "von " + basisVisualisierung.formatDate(funDkz10Do.getDatvon()) + " bis " + basisVisualisierung.formatDate(funDkz10Do.getDatbis()) + " ";
            } else {
                datum = "seit " + basisVisualisierung.formatDate(funDkz10Do.getDatvon()) + " ";
            }
        }

        // The fken group decides the order: the first group has representation, texts, reference
        // person; the second has representation, reference person, texts; the third has no
        // representation line and only a real date; all other codes call vertBef with addDatum
        // set.
        switch (funDkz10Do.getFken()) {
            case "AB", "EW", "VW", "KP", "SW", "SV", "PR" -> {
                out.addAll(vertBef(funDkz10Do, datum, false));
                out.addAll(vertrTexte(funDkz10Do));
                out.addAll(bezPnr(funDkz10Do));
            }
            case "IN", "BW", "RV" -> {
                // Only for RV without a representation type and with a full von/bis range, the
                // phrase becomes "Revision durchgeführt von D1 bis D2 ".
                if (funDkz10Do.getFken().equals("RV") && funDkz10Do.getVart().isEmpty()
                        && !datum.equals("eingetragen") && !StringUtils.isEmpty(funDkz10Do.getDatvon()) && !StringUtils.isEmpty(funDkz10Do.getDatbis())) {
                    datum = "Revision durchgeführt " + datum;
                }
                out.addAll(vertBef(funDkz10Do, datum, false));
                out.addAll(bezPnr(funDkz10Do));
                out.addAll(vertrTexte(funDkz10Do));
            }
            case "GV", "SA", "VN" -> {
                if (!StringUtils.isEmpty(datum) && !datum.equals("eingetragen")) {
                    out.add(datum);
                }
                out.addAll(bezPnr(funDkz10Do));
                out.addAll(vertrTexte(funDkz10Do));
            }
            default -> {
                out.addAll(vertBef(funDkz10Do, datum, true));
                out.addAll(vertrTexte(funDkz10Do));
                out.addAll(bezPnr(funDkz10Do));
            }
        }

        // The marker prefix is added here once, to every line built above, including the vsbeide
        // line.
        return out.stream().map(s -> funSpaces(funDkz10Do) + s).toList();
    }


    /**
     * Returns zero or one line; datum is reassigned locally, so the caller's value is unchanged.
     */
    private List<String> vertBef(final FunDkz10Do dkz, String datum, boolean addDatum) {
        var out = new ArrayList<String>();
        var vertretung = "";
        if (!StringUtils.isBlank(dkz.getVart())) {

            // With a representation type, "eingetragen" is dropped and any real date goes between
            // "vertritt " and the type, e.g. vart "G" with "seit D " gives "vertritt seit D
            // gemeinsam mit ".
            if (datum.equals("eingetragen")) {
                datum = "";
            }

            vertretung = "vertritt " + datum;

            switch (dkz.getVart()) {
                case "E" -> vertretung += "selbständig ";
                case "G", "M", "K" -> vertretung += "gemeinsam mit ";
                case "Y" -> vertretung += "die Gläubiger selbständig ";
                case "Z" -> vertretung += "die Gläubiger gemeinsam mit ";
                // "X" replaces the whole phrase; a vart not listed leaves just "vertritt " plus
                // the date.
                case "X" -> vertretung = "nicht vertretungsbefugt " + datum;
            }
        } else if (addDatum) {
            // Without a representation type, a real date is always added, and "eingetragen" only
            // when txtvertr, vsbeideText and bezpnr are all empty; && binds tighter than ||, so
            // the last three tests form one group.
            if (!datum.equals("eingetragen") || StringUtils.isEmpty(dkz.getTxtvertr()) && StringUtils.isEmpty(dkz.getVsbeideText()) && StringUtils.isEmpty(dkz.getBezpnr())) {
                vertretung += datum;
            }
        } else {
            if (datum.equals("eingetragen")) {
                if (StringUtils.isEmpty(dkz.getTxtvertr()) && StringUtils.isEmpty(dkz.getVsbeideText()) && StringUtils.isEmpty(dkz.getBezpnr())) {
                    vertretung += datum;
                }
            } else {
                vertretung += datum;
            }
        }

        // An empty phrase, such as no type and an empty date, produces no line.
        if (!StringUtils.isEmpty(vertretung)) {
            out.add(vertretung);
        }

        return out;
    }

    private List<String> bezPnr(final FunDkz10Do dkz) {
        var out = new ArrayList<String>();

        if (!StringUtils.isEmpty(dkz.getBezpnr())) {
            out.add("Bezugsperson " + dkz.getBezpnr().trim());
        }
        return out;
    }

    private List<String> vertrTexte(final FunDkz10Do dkz) {
        var out = new ArrayList<String>();

        // A text list made only of blank strings is skipped as a whole.
        if (dkz.getTxtvertrliste() != null && !StringUtils.isBlank(StringUtils.join(dkz.getTxtvertrliste(), ""))) {
            out.addAll(dkz.getTxtvertrliste());
        }

        if (dkz.getBeschraenkungAufZnr() != null && !dkz.getBeschraenkungAufZnr().isEmpty()
                && !StringUtils.isBlank(dkz.getBeschraenkungAufZnr().getFirst())) {
            var text = new StringBuilder();
            out.add("wobei die Vertretungsbefugnis beschränkt ist auf ");

            // Entry "000" stands for the main branch, or for foreign entities with ausland "J" for
            // the domestic branch 000. The loop then starts at index 1 so 000 is not listed twice,
            // e.g. 000, 001, 002 gives "die Hauptniederlassung und die Zweigniederlassung 001 und
            // 002."
            if (dkz.getBeschraenkungAufZnr().getFirst().equals("000")) {
                if (dkz.getAusland().equals("J")) {
                    text.append("die inländische Zweigniederlassung 000");
                } else {
                    text.append("die Hauptniederlassung");
                }
                if (dkz.getBeschraenkungAufZnr().size() > 1) {
                    text.append(" und die Zweigniederlassung ");
                }
            } else {
                text.append("die Zweigniederlassung ");
            }

            for (var i = dkz.getBeschraenkungAufZnr().getFirst().equals("000") ? 1 : 0; i < dkz.getBeschraenkungAufZnr().size(); i++) {
                text.append(dkz.getBeschraenkungAufZnr().get(i));
                // The separator before the last number is " und " and the earlier ones are ", ".
                // Example: 001, 002, 003 gives "001, 002 und 003".
                if (i == dkz.getBeschraenkungAufZnr().size() - 2) {
                    text.append(" und ");
                } else if (i < dkz.getBeschraenkungAufZnr().size() - 2) {
                    text.append(", ");
                }
            }

            text.append('.');

            // Zeilen auf höchstens 60 Zeichen umbrechen, an Leerzeichen oder Komma
            while (text.length() > 60) {
                // The cut falls just after the last space or comma within the first 60 characters,
                // and each piece is trimmed.
                final var split = Math.max(text.substring(0, 60).lastIndexOf(' '), text.substring(0, 60).lastIndexOf(',')) + 1;
                out.add(text.substring(0, split).trim());
                text.delete(0, split);
            }
            out.add(text.toString().trim());
        }

        return out;
    }

    public List<String> dkz11Visualisieren(final FunDkz11Do funDkz11Do) {
        List<String> out = new ArrayList<>();

        var betragText = "  ";
        if (!StringUtils.isEmpty(funDkz11Do.getWhr())) {
            betragText += funDkz11Do.getWhr() + " ";
        }
        betragText += basisVisualisierung.formatGeld(funDkz11Do.getEintotal());
        // The paid total is placed at width 63, the same column as the KO amount.
        betragText = basisVisualisierung.padGeld(betragText, 63, funDkz11Do.getEintotal());

        out.add(funSpaces(funDkz11Do) + betragText);

        return out;
    }

    public List<String> dkz12Visualisieren(final FunDkz12Do funDkz12Do) {
        List<String> out = new ArrayList<>();

        var betragText = "  ";
        if (!StringUtils.isEmpty(funDkz12Do.getWhr())) {
            betragText += funDkz12Do.getWhr() + " ";
        }
        // privKapital may be null; the text then stays "  ", which is blank, so no line is added
        // unless a currency was set.
        if (funDkz12Do.getPrivKapital() != null) {
            betragText += basisVisualisierung.formatGeld(funDkz12Do.getPrivKapital());
        }
        if (!StringUtils.isBlank(betragText)) {
            betragText = basisVisualisierung.padGeld(betragText, 38, funDkz12Do.getPrivKapital());
            out.add(funSpaces(funDkz12Do) + betragText);
        }


        return out;
    }

    public List<String> rtsVisualisieren(final Dkz50Do dkz, final WertetabellenDo wertetabellenDo) {
        // The base RTS lines get the marker prefix; the first line is padded to 77 characters and
        // the unr right-aligned in three more, ending at column 80, which requires the base result
        // to be non-empty.
        List<String> out = new ArrayList<>(basisVisualisierung.rtsVisualisieren(dkz, wertetabellenDo).stream().map(map -> funSpaces(dkz) + map).toList());
        out.set(0, StringUtils.rightPad(out.getFirst(), 77, " ") + StringUtils.leftPad(dkz.getUnr(), 3, " "));

        if (dkz.isWirdGeloescht()) {
            // The deletion note always uses the normal marker, whatever the record's aufrecht
            // state.
            out.add(funSpaces(true) + "  gelöscht");
        }
        return out;
    }


    public String funSpaces(final DkzDo dkz) {
        return funSpaces(dkz.isAufrecht());
    }

    public String funSpaces(final boolean isAufrecht) {
        // With an empty pad string commons-lang pads with spaces, so the result is 12 spaces plus
        // "  " or "# ", 14 characters.
        return StringUtils.leftPad(isAufrecht ? "  " : "# ", 14, "");
    }

    private String funTitel(final String titel) {
        // Uses the same nine-space indent as the GS heading lines.
        return "         " + texte.get().getString(titel);
    }
}
