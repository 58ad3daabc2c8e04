/*
 * Checks how DkzsAufbereiten turns a BegehrenDo, which holds Antrag data and Auszug data, into the
 * AnzeigeDo lists of firm, branch, function and person Dkzs. Each test fills the shared begehren
 * and wertetabellen, sets at most one kind of request, and calls mappe, except one test that calls
 * ladeRts directly. The tests then assert the kinds and order of the output Dkzs, the flags set on
 * them, and the fields filled in from the value tables or from related Dkzs. Many assertions read
 * the input objects themselves, because the mapper writes into the Dkzs it is given; the function
 * name built from a person's Dkz02 is the exception.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.bean;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.dkz;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.dkz50;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.funktion;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.name;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.person;
import static at.gv.brz.bjuha.backend.service.auszug.antrag.Testdaten.rts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.gv.brz.bjuha.backend.service.einbringen.model.AnzeigeDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.BegehrenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.Zweigniederlassung;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz07Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz14Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz22Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz10Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz11Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz12Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FormDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FunkDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.OrtDo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DkzsAufbereitenTest {

    /**
     * The bean comes from the one context in Testdaten and is shared by every test. The two fields
     * below are new for each test, because JUnit creates a new test instance for each test method.
     */
    private final DkzsAufbereiten aufbereiten = bean(DkzsAufbereiten.class);
    private final WertetabellenDo wertetabellen = new WertetabellenDo();
    private final BegehrenDo begehren = new BegehrenDo();

    /**
     * Maps the current state of begehren. The vsbeide test calls this several times on the same
     * input to see each run overwrite the fields it derives.
     */
    private AnzeigeDo mappe() {
        return aufbereiten.mappeAntragInAnzeige(begehren, wertetabellen);
    }

    /**
     * Reduces the mapped Dkzs to their runtime classes, so a test can check the kinds and order of
     * the output without comparing Dkz contents.
     */
    private static List<Class<?>> klassen(List<DkzDo> dkzs) {
        return dkzs.stream().<Class<?>>map(Object::getClass).toList();
    }

    @Test
    void neueintragungFuelltAlleTeileUndLaesstDkz14UndNichtNotierteDkz22Weg() {
        // A new registration: the Auszug stays empty here, so everything in the result comes from
        // the Antrag.
        begehren.setAntragNeueintragung(true);
        // The seat's ortnr 90001 is looked up in this Ortliste, and the name found, Wien, is
        // written into the same FirDkz06Do, as the assertion on sitz shows.
        wertetabellen.getOrtliste().add(new OrtDo("90001", "Wien"));
        FirDkz06Do sitz = dkz(FirDkz06Do.class, "", "", 1);
        sitz.setOrtnr("90001");
        // Of these four Dkzs, Dkz14 and this Dkz22 are left out of the result; the test name ties
        // the Dkz22 case to it not being noted.
        begehren.getAntragdaten().getFirDkzs().addAll(List.of(dkz(FirDkz02Do.class, "", "", 1), sitz,
                dkz(FirDkz14Do.class, "", "", 1), dkz(FirDkz22Do.class, "", "", 1)));
        Zweigniederlassung zwl = new Zweigniederlassung();
        zwl.setZnr("001");
        zwl.getZwlDkzs().add(dkz(ZwDkz02Do.class, "", "", 1));
        begehren.getAntragdaten().getZweigniederlassungen().add(zwl);
        // Function GF of person A with its Dkz10; the mapper appends a PerDkz02Do holding the
        // function's name after it.
        begehren.getAntragdaten().getFunktionen().add(funktion("GF", "A", dkz(FunDkz10Do.class, "A", "GF", 1)));
        begehren.getAntragdaten().getPersonen().add(person("A", name("A", "", "Maria", "Muster")));

        AnzeigeDo anzeige = mappe();

        assertEquals(List.of(FirDkz02Do.class, FirDkz06Do.class), klassen(anzeige.getFirDkz()));
        assertEquals("Wien", sitz.getOrttext());
        assertEquals(List.of(ZwDkz02Do.class), klassen(anzeige.getZwDkz()));
        // The function list holds the Dkz10 followed by a name Dkz built from person A's Dkz02.
        assertEquals(List.of(FunDkz10Do.class, PerDkz02Do.class), klassen(anzeige.getFunDkz()));
        PerDkz02Do funktionsName = (PerDkz02Do) anzeige.getFunDkz().get(1);
        // The name Dkz carries the function's fken GF and the person's names. The person's own
        // Dkz02 keeps an empty fken, so fken is set on a copy and not on the original.
        assertEquals("GF", funktionsName.getFken());
        assertEquals("Muster", funktionsName.getZname());
        assertEquals("", begehren.getAntragdaten().getPersonen().getFirst().getDkz02().getFken());
        assertEquals(List.of(PerDkz02Do.class), klassen(anzeige.getPerDkz()));
    }

    @Test
    void aenderungStelltJedemAntragsDkzSeinenAltenOderEinLeeresDkzNach() {
        // A change: each Antrag Dkz is paired with an Auszug Dkz of the same kind.
        begehren.setAntragAenderung(true);
        FirDkz02Do neu = dkz(FirDkz02Do.class, "", "", 11);
        FirDkz06Do sitz = dkz(FirDkz06Do.class, "", "", 1);
        begehren.getAntragdaten().getFirDkzs().addAll(List.of(neu, sitz));
        // Two old Dkz02 versions, listed with vnr 10 before vnr 9; only alt10 turns up in the
        // result.
        FirDkz02Do alt9 = dkz(FirDkz02Do.class, "", "", 9);
        FirDkz02Do alt10 = dkz(FirDkz02Do.class, "", "", 10);
        begehren.getAuszugdaten().getFirDkzs().addAll(List.of(alt10, alt9));
        // Both Rechtstatsachen use unr 5, one in the Antrag and one in the Auszug.
        Dkz50Do rtsNeu = dkz50("5", 2, "neu");
        Dkz50Do rtsAlt = dkz50("5", 1, "alt");
        begehren.getAntragdaten().getRtshnl().add(rts(rtsNeu, false));
        begehren.getAuszugdaten().getRtshnl().add(rts(rtsAlt, false));

        List<DkzDo> firDkz = mappe().getFirDkz();

        // The Antrag Dkzs come first, in their own order. Their Auszug counterparts follow in the
        // same order: alt10 for the Dkz02, and for the seat, which the Auszug lacks, a new empty
        // FirDkz06Do.
        assertEquals(List.of(neu, sitz, alt10), firDkz.subList(0, 3));
        DkzDo leer = firDkz.get(3);
        assertEquals(FirDkz06Do.class, leer.getClass());
        // The filler has isDkzVhd false, which sets it apart from the real Dkzs in the list.
        assertFalse(leer.isDkzVhd());
        // The Rechtstatsachen follow the firm Dkzs, old before new.
        assertEquals(List.of(rtsAlt, rtsNeu), firDkz.subList(4, 6));
        // Traced: neu true, sitz true, alt10 false, filler false, rtsAlt false, rtsNeu true, so
        // only the Antrag entries are aufrecht.
        assertEquals(List.of(true, true, false, false, false, true), firDkz.stream().map(DkzDo::isAufrecht).toList());
    }

    @Test
    void loeschungZeigtNurDieFirmaAlsGeloeschtUndDieRechtstatsachen() {
        // A deletion takes the firm Dkzs from the Auszug and only the Rechtstatsachen from the
        // Antrag.
        begehren.setAntragLoeschung(true);
        FirDkz02Do firma = dkz(FirDkz02Do.class, "", "", 1);
        firma.setFirmaliste(List.of("Muster GmbH"));
        FirDkz06Do sitz = dkz(FirDkz06Do.class, "", "", 1);
        sitz.setOrttext("Wien");
        // Of these Auszug Dkzs only the Dkz02 and the Dkz06 are kept; the FirDkz07Do is dropped.
        begehren.getAuszugdaten().getFirDkzs().addAll(List.of(firma, sitz, dkz(FirDkz07Do.class, "", "", 1)));
        Dkz50Do loeschung = dkz50("8", 1, "Die Firma ist gelöscht.");
        begehren.getAntragdaten().getRtshnl().add(rts(loeschung, false));
        // This Antrag function must not appear in the result.
        begehren.getAntragdaten().getFunktionen().add(funktion("GF", "A"));

        AnzeigeDo anzeige = mappe();

        assertEquals(List.of(firma, sitz, loeschung), anzeige.getFirDkz());
        // Both kept Dkzs are flagged as part of the firm's deletion.
        assertTrue(firma.isFirmenLoeschung() && sitz.isFirmenLoeschung());
        assertTrue(anzeige.getFunDkz().isEmpty());
        // Rendering the result with a null third argument shows the flag's effect: the firm line
        // carries the # mark and is followed by Firma gelöscht, and the seat line is marked too.
        List<String> zeilen = bean(AntragFirVisualisierung.class).visualisieren(anzeige.getFirDkz(), wertetabellen, null, Testdaten.TEXTE);
        assertEquals(List.of("", "         FIRMA", "          # Muster GmbH", "            Firma gelöscht", "", "         SITZ", "          # Wien"),
                zeilen.subList(0, 7));
    }

    @Test
    void andererAntragGibtNurDieFnr() {
        // No request flag is set on begehren, so only the Fnr is copied and the Dkz on the next
        // line is ignored.
        begehren.getAntragdaten().setFnr("123456a");
        begehren.getAntragdaten().getFirDkzs().add(dkz(FirDkz02Do.class, "", "", 1));

        AnzeigeDo anzeige = mappe();

        assertEquals("123456a", anzeige.getFnr());
        assertTrue(anzeige.getFirDkz().isEmpty() && anzeige.getZwDkz().isEmpty() && anzeige.getFunDkz().isEmpty() && anzeige.getPerDkz().isEmpty());
    }

    @Test
    void geloeschteRechtstatsacheZeigtNurDieAlteAlsGeloescht() {
        Dkz50Do alt1 = dkz50("5", 1, "alt");
        Dkz50Do alt2 = dkz50("5", 2, "neuer");
        Dkz50Do andere = dkz50("6", 3, "andere");

        // The Antrag Rechtstatsache with unr 5 is marked for deletion and is matched against the
        // three Auszug entries.
        List<Dkz50Do> out = aufbereiten.ladeRts(List.of(rts(dkz50("5", 3, "neu"), true)),
                List.of(rts(alt1, false), rts(alt2, false), rts(andere, false)));

        // Only alt2, one of the two old unr 5 entries, is returned. The deleting Antrag entry and
        // the unr 6 entry are not.
        assertEquals(List.of(alt2), out);
        // alt2 is marked as being deleted and is no longer aufrecht, while alt1, which is not
        // returned, keeps its flags unchanged.
        assertTrue(alt2.isWirdGeloescht());
        assertFalse(alt2.isAufrecht());
        assertTrue(alt1.isAufrecht() && !alt1.isWirdGeloescht());
    }

    @Test
    void waehrungKommtFuerNeueDkzsAusDemAntragUndFuerAlteAusDemAuszug() {
        begehren.setAntragAenderung(true);
        // The new GS function of A has a Dkz10 with EUR, and a Dkz11 and a Dkz12 without a
        // currency.
        FunDkz10Do gsNeu = dkz(FunDkz10Do.class, "A", "GS", 2);
        gsNeu.setWhr("EUR");
        FunDkz11Do eingezahltNeu = dkz(FunDkz11Do.class, "A", "GS", 2);
        FunDkz12Do privNeu = dkz(FunDkz12Do.class, "A", "GS", 2);
        // The old GS function has a Dkz10 with ATS and a Dkz11, which must take ATS and not the
        // new EUR.
        FunDkz10Do gsAlt = dkz(FunDkz10Do.class, "A", "GS", 1);
        gsAlt.setWhr("ATS");
        FunDkz11Do eingezahltAlt = dkz(FunDkz11Do.class, "A", "GS", 1);
        begehren.getAntragdaten().getFunktionen().add(funktion("GS", "A", gsNeu, eingezahltNeu, privNeu));
        begehren.getAuszugdaten().getFunktionen().add(funktion("GS", "A", gsAlt, eingezahltAlt));
        // Without a Dkz10 in the Antrag, the latest one of the Auszug gives both.
        FunDkz11Do nurEingezahlt = dkz(FunDkz11Do.class, "B", "KO", 3);
        // USD comes from koAlt2, which is listed first and has the higher vnr.
        FunDkz10Do koAlt1 = dkz(FunDkz10Do.class, "B", "KO", 1);
        koAlt1.setWhr("CHF");
        FunDkz10Do koAlt2 = dkz(FunDkz10Do.class, "B", "KO", 2);
        koAlt2.setWhr("USD");
        begehren.getAntragdaten().getFunktionen().add(funktion("KO", "B", nurEingezahlt));
        begehren.getAuszugdaten().getFunktionen().add(funktion("KO", "B", koAlt2, koAlt1));

        List<DkzDo> funDkz = mappe().getFunDkz();

        // Traced: eingezahltNeu and privNeu take EUR from gsNeu, and eingezahltAlt takes ATS from
        // gsAlt.
        assertEquals(List.of("EUR", "EUR", "ATS"), List.of(eingezahltNeu.getWhr(), privNeu.getWhr(), eingezahltAlt.getWhr()));
        assertEquals("USD", nurEingezahlt.getWhr());
        // The Auszug has no Dkz11 for person B, so the mapper adds an empty one, and that one also
        // gets USD.
        FunDkz11Do leer = (FunDkz11Do) funDkz.stream().filter(d -> d instanceof FunDkz11Do && !d.isDkzVhd()).findFirst().orElseThrow();
        assertEquals("USD", leer.getWhr());
    }

    @Test
    void vsbeideTextAusDerFunktionslisteUndAuslandAusDerFirma() {
        begehren.setAntragAenderung(true);
        // The Funkliste maps code G2 of function GF to a text.
        wertetabellen.getFunkliste().add(new FunkDo("GF", Map.of("G2", "je zwei gemeinsam")));
        FunDkz10Do vertretung = dkz(FunDkz10Do.class, "A", "GF", 1);
        vertretung.setVsbeide("G2");
        // A Dkz10 that already has a vsbeide text keeps it; only empty texts are filled from the
        // Funkliste.
        FunDkz10Do eigenerText = dkz(FunDkz10Do.class, "B", "GF", 1);
        eigenerText.setVsbeide("G2");
        eigenerText.setVsbeideText("wie bisher");
        begehren.getAntragdaten().getFunktionen().addAll(List.of(funktion("GF", "A", vertretung), funktion("GF", "B", eigenerText)));
        FirDkz02Do auszugFirma = dkz(FirDkz02Do.class, "", "", 1);
        // The firm's ausland value is copied into the function Dkz10.
        auszugFirma.setAusland("J");
        begehren.getAuszugdaten().getFirDkzs().add(auszugFirma);

        mappe();
        assertEquals("je zwei gemeinsam", vertretung.getVsbeideText());
        assertEquals("wie bisher", eigenerText.getVsbeideText());
        assertEquals("J", vertretung.getAusland());

        // A present Dkz02 of the Antrag wins; a default one (not present) does not.
        FirDkz02Do antragFirma = dkz(FirDkz02Do.class, "", "", 2);
        begehren.getAntragdaten().getFirDkzs().add(antragFirma);
        // Running mappe again on the same objects overwrites ausland with the Antrag Dkz02's empty
        // value.
        mappe();
        assertEquals("", vertretung.getAusland());
        // With the Antrag Dkz02 marked not present, the Auszug Dkz02 is used again.
        antragFirma.setDkzVhd(false);
        mappe();
        assertEquals("J", vertretung.getAusland());
    }

    @Test
    void auslandsformtextNachFormUndStaatDerPerson() {
        begehren.setAntragAenderung(true);
        // Both forms use the code AG and differ only by state, so the person's state decides the
        // text.
        wertetabellen.getFormliste().addAll(List.of(new FormDo("AG", "CH", "Aktiengesellschaft (CH)"), new FormDo("AG", "D", "Aktiengesellschaft (D)")));
        // Person A has an Antrag address in D, so formA gets the D text.
        PerDkz03Do anschrift = dkz(PerDkz03Do.class, "A", "", 1);
        anschrift.setStaat("D");
        PerDkz06Do formA = dkz(PerDkz06Do.class, "A", "", 1);
        formA.setAuslformcode("AG");
        PerDkz06Do formB = dkz(PerDkz06Do.class, "B", "", 1);
        formB.setAuslformcode("AG");
        PerDkz06Do formC = dkz(PerDkz06Do.class, "C", "", 1);
        formC.setAuslformcode("AG");
        begehren.getAntragdaten().getPersonen().addAll(List.of(person("A", anschrift, formA), person("B", formB), person("C", formC)));
        // Person B has no Antrag address, so its Auszug address in CH picks the CH text.
        PerDkz03Do alteAnschrift = dkz(PerDkz03Do.class, "B", "", 1);
        alteAnschrift.setStaat("CH");
        begehren.getAuszugdaten().getPersonen().add(person("B", name("B", "", "", "B AG"), alteAnschrift));

        mappe();

        // Person C has an address in neither source, so its form text stays empty.
        assertEquals(List.of("Aktiengesellschaft (D)", "Aktiengesellschaft (CH)", ""),
                List.of(formA.getAuslformtext(), formB.getAuslformtext(), formC.getAuslformtext()));
    }

    @Test
    void geloeschteZweigniederlassungZeigtIhreAltenDkz02Und03() {
        begehren.setAntragAenderung(true);
        Zweigniederlassung neu = new Zweigniederlassung();
        neu.setZnr("001");
        // The Antrag branch 001 is marked for deletion and has no Dkzs of its own.
        neu.setWirdgeloescht(true);
        Zweigniederlassung alt = new Zweigniederlassung();
        alt.setZnr("001");
        alt.setZwlDkzs(new ArrayList<>(List.of(dkz(ZwDkz02Do.class, "", "", 1), dkz(ZwDkz03Do.class, "", "", 1))));
        begehren.getAntragdaten().getZweigniederlassungen().add(neu);
        begehren.getAuszugdaten().getZweigniederlassungen().add(alt);

        List<DkzDo> zwDkz = mappe().getZwDkz();

        // The result is the old branch's Dkz list, and assertSame shows the Dkz02 in it is the
        // same instance, not a copy.
        assertEquals(alt.getZwlDkzs(), zwDkz);
        assertSame(alt.getDkz02(), zwDkz.getFirst());
        // The mapper writes the deletion version 1 into the old Dkz03 itself.
        assertEquals("1", alt.getDkz03().getZnrloeschvnr());
        // Rendering that Dkz03 with true yields no lines.
        assertTrue(bean(AntragZwVisualisierung.class).dkz03Visualisieren(alt.getDkz03(), true).isEmpty());
    }
}
