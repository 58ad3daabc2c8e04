/*
 * Builds a small change Antrag by hand and prints how it is shown. The Auszug and the Antrag of
 * one BegehrenDo share the Fnr. The Antrag adds a new name, a seat, a Rechtstatsache, a branch, a
 * function and its person. DkzsAufbereiten turns the Begehren and the value tables into an
 * AnzeigeDo. The Anzeige's firm, branch, function and person lists then go to four visualisation
 * beans, and each printed line is one line of their output.
 */
package at.gv.brz.bjuha.backend.beispiel;

import at.gv.brz.bjuha.backend.service.auszug.antrag.AntragFirVisualisierung;
import at.gv.brz.bjuha.backend.service.auszug.antrag.AntragFunVisualisierung;
import at.gv.brz.bjuha.backend.service.auszug.antrag.AntragPerVisualisierung;
import at.gv.brz.bjuha.backend.service.auszug.antrag.AntragZwVisualisierung;
import at.gv.brz.bjuha.backend.service.auszug.antrag.DkzsAufbereiten;
import at.gv.brz.bjuha.backend.service.einbringen.model.AnzeigeDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.BegehrenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.FirmaDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.Funktion;
import at.gv.brz.bjuha.backend.service.einbringen.model.Person;
import at.gv.brz.bjuha.backend.service.einbringen.model.Rechtstatsache;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.Zweigniederlassung;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz10Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.OrtDo;

import java.util.List;
import java.util.ResourceBundle;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** Runs the services in a Spring context on a small change Antrag and prints its Anzeige. */
public class AntragBeispiel {

    public static void main(String[] args) {
        // The context finds the beans by scanning the service package. Try-with-resources closes
        // it after printing, and also when a bean call throws.
        try (var context = new AnnotationConfigApplicationContext("at.gv.brz.bjuha.backend.service")) {
            // Loads the bundle named texte from the classpath; getBundle throws
            // MissingResourceException when no such bundle exists.
            ResourceBundle texte = ResourceBundle.getBundle("texte");
            WertetabellenDo wertetabellen = new WertetabellenDo();
            // This is the only place in the Ortliste, and the seat set below uses the same Ortnr,
            // 90001.
            wertetabellen.getOrtliste().add(new OrtDo("90001", "Wien"));

            BegehrenDo begehren = new BegehrenDo();
            // Of the three Antrag flags in BegehrenDo, only the change flag is set.
            begehren.setAntragAenderung(true);
            FirmaDo auszug = begehren.getAuszugdaten();
            FirmaDo antrag = begehren.getAntragdaten();
            // Both sides carry the same Fnr: the Auszug holds the registered state and the Antrag
            // holds the requested one.
            auszug.setFnr("123456a");
            antrag.setFnr("123456a");
            // The registered name is version 1 and the requested name is version 2, so the
            // Antrag's version is the higher and later one.
            auszug.getFirDkzs().add(firma("Muster Handels GmbH", 1));
            antrag.getFirDkzs().add(firma("Muster Holding GmbH", 2));
            // The seat exists only in the Antrag, so the Auszug has no matching Dkz06.
            FirDkz06Do sitz = new FirDkz06Do();
            sitz.setOrtnr("90001");
            antrag.getFirDkzs().add(sitz);
            Dkz50Do dkz50 = new Dkz50Do();
            // The Dkz50 and its Rechtstatsache carry the same Unr, 3.
            dkz50.setUnr("3");
            dkz50.setTxtrtsliste(List.of("Generalversammlungsbeschluss vom 01.12.2026"));
            Rechtstatsache rts = new Rechtstatsache();
            rts.setUnr("3");
            rts.setDkz50Do(dkz50);
            antrag.getRtshnl().add(rts);

            Zweigniederlassung zwl = new Zweigniederlassung();
            zwl.setZnr("001");
            ZwDkz02Do zwName = new ZwDkz02Do();
            // Znr is repeated on the Dkz so that equalsDatengruppe matches it with the branch's
            // key.
            zwName.setZnr("001");
            zwName.setFirmaliste(List.of("Muster Holding GmbH, Zweigniederlassung Graz"));
            zwl.getZwlDkzs().add(zwName);
            antrag.getZweigniederlassungen().add(zwl);

            Funktion gf = new Funktion();
            gf.setFken("GF");
            gf.setPnr("A");
            FunDkz10Do vertretung = new FunDkz10Do();
            // Fken and Pnr repeat the function's key, GF and A.
            vertretung.setFken("GF");
            vertretung.setPnr("A");
            vertretung.setVart("E");
            // yyyyMMdd: formatDate turns 20261201 into 01.12.2026.
            vertretung.setDatvon("20261201");
            gf.getFunDkzs().add(vertretung);
            antrag.getFunktionen().add(gf);
            Person person = new Person();
            // Pnr A is the same value that the function GF carries.
            person.setPnr("A");
            PerDkz02Do name = new PerDkz02Do();
            name.setPnr("A");
            name.setTitel("Mag.");
            name.setVname("Maria");
            name.setZname("Muster");
            // Also yyyyMMdd, like the function's dates.
            name.setDatgeb("19800115");
            person.getPerDkzs().add(name);
            antrag.getPersonen().add(person);

            // The AnzeigeDo built here is the source of every list printed below.
            AnzeigeDo anzeige = context.getBean(DkzsAufbereiten.class).mappeAntragInAnzeige(begehren, wertetabellen);
            // This bean is fetched once because two calls further down use it.
            AntragPerVisualisierung perVisualisierung = context.getBean(AntragPerVisualisierung.class);
            // The legal form comes from the Anzeige and may be null when it is not known.
            context.getBean(AntragFirVisualisierung.class).visualisieren(anzeige.getFirDkz(), wertetabellen, anzeige.getForm(), texte)
                    .forEach(System.out::println);
            context.getBean(AntragZwVisualisierung.class).visualisieren(anzeige.getZwDkz(), wertetabellen, texte)
                    .forEach(System.out::println);
            context.getBean(AntragFunVisualisierung.class).visualisieren(anzeige.getFunDkz(), wertetabellen, texte)
                    .forEach(System.out::println);
            // The person heading is printed before the person lines.
            perVisualisierung.perTitelVisualisieren(texte).forEach(System.out::println);
            perVisualisierung.visualisieren(anzeige.getPerDkz(), wertetabellen, texte).forEach(System.out::println);
        }
    }

    /**
     * Builds a firm Dkz02 with the given version and a one-line name, for example version 2 with
     * "Muster Holding GmbH".
     */
    private static FirDkz02Do firma(String name, int vnr) {
        FirDkz02Do dkz02 = new FirDkz02Do();
        dkz02.setVnr(vnr);
        dkz02.setFirmaliste(List.of(name));
        return dkz02;
    }
}
