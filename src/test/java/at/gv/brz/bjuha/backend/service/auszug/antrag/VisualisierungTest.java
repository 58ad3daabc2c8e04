/*
 * Checks the exact text lines that the Antrag render services produce for firm, branch, function
 * and person Dkzs, including the leading spaces that carry the layout. Each test builds Dkzs with
 * Testdaten and passes them, with empty value tables and a ResourceBundle, to a render bean taken
 * from the shared context. One helper feeds a bundle whose first lookup starts a second render on
 * another thread; this shows that texts from one call do not leak into another. The other tests
 * pin down code-to-text rules: representation kinds, balance dates, capital format, company
 * numbers, and branch lists with their line wrap.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.TEXTE;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.bean;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.dkz;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.dkz50;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.name;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz07Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz16Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz20Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz31Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz10Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz11Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz12Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz09Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz03Do;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;

class VisualisierungTest {

    /**
     * Empty value tables: none of these tests needs a lookup.
     */
    private final WertetabellenDo wertetabellen = new WertetabellenDo();
    /**
     * Shared by several tests, so each call must depend only on its arguments, as
     * gleichzeitigeAufrufeBehaltenIhreTexte checks.
     */
    private final AntragFunVisualisierung fun = bean(AntragFunVisualisierung.class);

    /**
     * Pads the text to 77 characters and right-aligns the unr in 3, giving 80 in all; for unr 7
     * the line ends with two spaces and 7.
     */
    private static String zeile(String text, String unr) {
        return StringUtils.rightPad(text, 77) + StringUtils.leftPad(unr, 3);
    }

    /**
     * A firm name Dkz. Aufrecht true renders it plainly indented; false renders it with a # mark.
     */
    private static FirDkz02Do firma(String name, boolean aufrecht) {
        FirDkz02Do firma = dkz(FirDkz02Do.class, "", "", 1);
        firma.setFirmaliste(List.of(name));
        firma.setAufrecht(aufrecht);
        return firma;
    }

    @Test
    void firma() {
        // Capital 35000 in EUR renders as EUR 35.000,00, and jjbilanz 0331 renders as 31. März.
        FirDkz20Do kapital = dkz(FirDkz20Do.class, "", "", 1);
        kapital.setWhr("EUR");
        kapital.setKapital(new BigDecimal("35000"));
        FirDkz31Do stichtag = dkz(FirDkz31Do.class, "", "", 1);
        stichtag.setJjbilanz("0331");
        // The Rechtstatsache with unr 7 becomes one padded line ending in its unr.
        List<DkzDo> dkzs = List.of(firma("Muster Holding GmbH", true), firma("Muster GmbH", false), kapital, stichtag,
                dkz50("7", 1, "Generalversammlungsbeschluss vom 01.12.2026"));

        assertEquals(List.of("", "         FIRMA", "            Muster Holding GmbH", "          # Muster GmbH",
                "", "         KAPITAL", "            EUR 35.000,00",
                "", "         STICHTAG FÜR JAHRESABSCHLUSS", "            31. März",
                "", zeile("         Generalversammlungsbeschluss vom 01.12.2026", "7")),
                bean(AntragFirVisualisierung.class).visualisieren(dkzs, wertetabellen, "GES", TEXTE));
    }

    @Test
    void zweigniederlassung() {
        ZwDkz02Do name = dkz(ZwDkz02Do.class, "", "", 1);
        name.setZnr("001");
        name.setFirmaliste(List.of("Filiale Graz"));
        ZwDkz03Do anschrift = dkz(ZwDkz03Do.class, "", "", 1);
        anschrift.setZnr("001");
        anschrift.setStrasse("Hauptplatz");
        anschrift.setHausnummer("1");
        anschrift.setPlz("8010");
        anschrift.setOrt("Graz");

        // The branch block opens with a one-space line and a header holding the branch number. The
        // address renders as street with house number, then postcode with place.
        assertEquals(List.of(" ", "   ZWEIGNIEDERLASSUNG 001 " + TEXTE.getString("TXT_ZNL_STRICHAL_INL"),
                "", "         FIRMA", "            Filiale Graz", " ", "         ANSCHRIFT", "            Hauptplatz 1", "            8010 Graz"),
                bean(AntragZwVisualisierung.class).visualisieren(List.of(name, anschrift), wertetabellen, TEXTE));
    }

    @Test
    void funktion() {
        // A Dkz10 with vart E and datvon 20200101 renders as vertritt seit 01.01.2020 selbständig.
        // It comes before the function title because the lines follow the input order.
        FunDkz10Do vertretung = dkz(FunDkz10Do.class, "A", "GF", 1);
        vertretung.setVart("E");
        vertretung.setDatvon("20200101");
        // A deleted name renders with a # mark, followed by Funktion gelöscht.
        PerDkz02Do geloescht = name("A", "GF", "Max", "Muster");
        geloescht.setAufrecht(false);

        assertEquals(List.of("              vertritt seit 01.01.2020 selbständig ", " ", "         GESCHÄFTSFÜHRER",
                "          A # Max Muster", "              Funktion gelöscht"),
                fun.visualisieren(List.of(vertretung, geloescht), wertetabellen, TEXTE));
    }

    @Test
    void personen() {
        PerDkz02Do name = name("A", "", "Max", "Muster");
        name.setTitel("Dr.");
        name.setDatgeb("19700115");
        PerDkz09Do fnr = dkz(PerDkz09Do.class, "A", "", 1);
        fnr.setPfnr("123456a");
        AntragPerVisualisierung per = bean(AntragPerVisualisierung.class);

        // perTitelVisualisieren gives the block title between one-space lines; the person lines
        // follow it.
        List<String> zeilen = new ArrayList<>(per.perTitelVisualisieren(TEXTE));
        zeilen.addAll(per.visualisieren(List.of(name, fnr), wertetabellen, TEXTE));

        // The name line joins pnr, title, names and the birth date 19700115 as 15.01.1970. The Fnr
        // 123456a is shown as FN 123456 a.
        assertEquals(List.of(" ", "   " + TEXTE.getString("TXT_PERS_LINIEN"), " ",
                "          A   Dr. Max Muster 15.01.1970", "              (FN 123456 a)"), zeilen);
    }

    @Test
    void juristischePersonNurMitZname() {
        // A legal person with only a zname renders as that name alone, with no extra spaces for an
        // empty title or first name.
        PerDkz02Do name = name("A", "", "", "Muster Privatstiftung");
        name.setJuristPerson(true);

        assertEquals(List.of("          A   Muster Privatstiftung"),
                bean(AntragPerVisualisierung.class).visualisieren(List.of(name), wertetabellen, TEXTE));
    }

    /**
     * The title lines of a call with texts that give each key itself; at the first title the same
     * service renders on another thread with the real texts, which must not reach the titles that follow.
     */
    private static List<String> titelBeiGleichzeitigemAufruf(Function<ResourceBundle, List<String>> aufruf) {
        // A bundle that answers every key with the key itself, so each title line shows which key
        // was looked up.
        return aufruf.apply(new ResourceBundle() {
            // Kept per bundle instance, so only the first lookup of the outer call starts the
            // nested call.
            private boolean erster = true;

            @Override
            protected Object handleGetObject(String key) {
                if (erster) {
                    erster = false;
                    // The nested call runs on the common pool with the real texts and is joined,
                    // so it has finished before the outer call reads its next key. Any text state
                    // the service kept between lookups would then put real texts into the later
                    // titles. The nested call uses TEXTE, so it does not start another nested
                    // call.
                    CompletableFuture.runAsync(() -> aufruf.apply(TEXTE)).join();
                }
                return key;
            }

            @Override
            public Enumeration<String> getKeys() {
                // No keys are listed; handleGetObject alone decides what each lookup returns.
                return Collections.emptyEnumeration();
            }
        }).stream().filter(zeile -> zeile.matches("( {3}| {9})\\S.*")).toList();
    }

    @Test
    void gleichzeitigeAufrufeBehaltenIhreTexte() {
        FirDkz07Do form = dkz(FirDkz07Do.class, "", "", 1);
        FirDkz16Do statut = dkz(FirDkz16Do.class, "", "", 1);
        ZwDkz02Do zwName = dkz(ZwDkz02Do.class, "", "", 1);
        zwName.setZnr("001");
        ZwDkz03Do zwAnschrift = dkz(ZwDkz03Do.class, "", "", 1);
        zwAnschrift.setZnr("001");

        // All three titles show keys, so none of the real texts used by the nested call reached
        // the outer call.
        assertEquals(List.of("         TXT_FORM", "         TXT_STATUT", "         TXT_FIRMA"),
                titelBeiGleichzeitigemAufruf(texte -> bean(AntragFirVisualisierung.class)
                        .visualisieren(List.of(form, statut, firma("Muster GmbH", true)), wertetabellen, "", texte)));
        assertEquals(List.of("   TXT_ZNL_INL 001 TXT_ZNL_STRICHAL_INL", "         TXT_FIRMA", "         TXT_ANSCHRIFT"),
                titelBeiGleichzeitigemAufruf(texte -> bean(AntragZwVisualisierung.class)
                        .visualisieren(List.of(zwName, zwAnschrift), wertetabellen, texte)));
        assertEquals(List.of("         TXT_FUN_PR", "         TXT_FUN_AB"),
                titelBeiGleichzeitigemAufruf(texte -> fun.visualisieren(
                        List.of(name("A", "PR", "Max", "Muster"), name("B", "AB", "Eva", "Muster")), wertetabellen, texte)));
    }

    @Test
    void unerwartetesDkzImPersonenblockBrichtAb() {
        FirDkz07Do form = dkz(FirDkz07Do.class, "A", "", 1);

        IllegalStateException fehler = assertThrows(IllegalStateException.class,
                () -> bean(AntragPerVisualisierung.class).visualisieren(List.of(form), wertetabellen, TEXTE));
        // The message names the Dkz class and its key fields fnr, znr, pnr, fken and vnr.
        assertEquals("Unexpected value: FirDkz07Do[fnr=, znr=, pnr=A, fken=, vnr=1]", fehler.getMessage());
    }

    @Test
    void bilanzstichtag0229IstDerLetzteTagImFebruar() {
        FirDkz31Do stichtag = dkz(FirDkz31Do.class, "", "", 1);
        // jjbilanz 0229 renders as the last day in February instead of a day and month.
        stichtag.setJjbilanz("0229");

        assertEquals(List.of("", "         STICHTAG FÜR JAHRESABSCHLUSS", "            letzter Tag im Februar"),
                bean(AntragFirVisualisierung.class).visualisieren(List.of(stichtag), wertetabellen, "", TEXTE));
    }

    @Test
    void gesellschafterTitelSpaltenMitUndOhneDkz12() {
        PerDkz02Do gesellschafter = name("A", "GS", "Max", "Muster");
        FunDkz10Do stammeinlage = dkz(FunDkz10Do.class, "A", "GS", 1);
        FunDkz11Do geleistet = dkz(FunDkz11Do.class, "A", "GS", 1);
        String spalten = "GESELLSCHAFTER              STAMMEINLAGE                  GELEISTET";

        // Without a Dkz12, the heading is a single line with the function title and two columns.
        List<String> ohne = fun.visualisieren(List.of(gesellschafter, stammeinlage, geleistet), wertetabellen, TEXTE);
        List<String> mit = fun.visualisieren(List.of(gesellschafter, stammeinlage, geleistet, dkz(FunDkz12Do.class, "A", "GS", 1)), wertetabellen, TEXTE);

        assertEquals(List.of(" ", "         " + spalten), ohne.subList(0, 2));
        // With a Dkz12, the heading splits into the title, a column line with PRIVILEGIERT, and a
        // line about the privileged contribution.
        assertEquals(List.of(" ", "         GESELLSCHAFTER",
                        "                            STAMMEINLAGE   PRIVILEGIERT                GELEISTET",
                        "         MIT GRÜNDUNGSPRIVILEGIERTER STAMMEINLAGE"), mit.subList(0, 4));
    }

    @Test
    void vertretungsartenUndEintragung() {
        List<String> zeilen = new ArrayList<>();
        // Traced: E gives selbständig and G gives gemeinsam mit; Y and Z give the same two phrases
        // for the creditors; X gives nicht vertretungsbefugt; an empty vart gives eingetragen.
        for (String vart : List.of("E", "G", "Y", "Z", "X", "")) {
            FunDkz10Do dkz = dkz(FunDkz10Do.class, "A", "PR", 1);
            dkz.setVart(vart);
            // With this datvon, no date part appears in the line.
            dkz.setDatvon("00090000");
            zeilen.addAll(fun.dkz10Visualisieren(dkz));
        }
        FunDkz10Do mitText = dkz(FunDkz10Do.class, "A", "PR", 1);
        mitText.setDatvon("00090000");
        mitText.setTxtvertr("gemeinsam mit einem Geschäftsführer");
        // A Dkz10 with a representation text renders that text instead of a phrase for its vart.
        mitText.setTxtvertrliste(List.of("gemeinsam mit einem Geschäftsführer"));
        zeilen.addAll(fun.dkz10Visualisieren(mitText));

        assertEquals(List.of("vertritt selbständig ", "vertritt gemeinsam mit ", "vertritt die Gläubiger selbständig ",
                "vertritt die Gläubiger gemeinsam mit ", "nicht vertretungsbefugt ", "eingetragen",
                "gemeinsam mit einem Geschäftsführer"), zeilen.stream().map(String::stripLeading).toList());
    }

    @Test
    void beschraenkungAufZweigniederlassungenEndetMitDerLetztenNummer() {
        List<String> zeilen = new ArrayList<>();
        for (String ausland : List.of("", "J")) {
            // Two number lists: one with only branch numbers, and one that starts with 000.
            for (List<String> znr : List.of(List.of("001", "002", "003"), List.of("000", "001"))) {
                FunDkz10Do dkz = dkz(FunDkz10Do.class, "A", "GF", 1);
                dkz.setAusland(ausland);
                dkz.setBeschraenkungAufZnr(znr);
                zeilen.addAll(fun.dkz10Visualisieren(dkz).stream().map(String::strip).toList());
            }
        }

        String beschraenkt = "wobei die Vertretungsbefugnis beschränkt ist auf";
        // Numbers are joined with commas, with und before the last. 000 reads as the main
        // establishment when ausland is empty, and as the domestic branch 000 when it is J; the
        // text then wraps over two lines.
        assertEquals(List.of(beschraenkt, "die Zweigniederlassung 001, 002 und 003.",
                beschraenkt, "die Hauptniederlassung und die Zweigniederlassung 001.",
                beschraenkt, "die Zweigniederlassung 001, 002 und 003.",
                beschraenkt, "die inländische Zweigniederlassung 000 und die", "Zweigniederlassung 001."), zeilen);
    }
}
