/*
 * Test helpers: one Spring context and one text bundle shared by the test classes, plus builders
 * that create Dkzs by reflection and wrap them in Rechtstatsache, Funktion and Person objects. The
 * builders set only the key fields and the fields named in their parameters; every other field
 * keeps its class default.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.einbringen.model.Funktion;
import at.gv.brz.bjuha.backend.service.einbringen.model.Person;
import at.gv.brz.bjuha.backend.service.einbringen.model.Rechtstatsache;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** The services from a Spring context as the example builds it, and short builders of test data. */
final class Testdaten {

    /**
     * Being static, the package scan runs once per JVM, and every test class gets its beans from
     * the same context.
     */
    static final AnnotationConfigApplicationContext CONTEXT = new AnnotationConfigApplicationContext("at.gv.brz.bjuha.backend.service");
    /**
     * Loads texte from the classpath for the default locale; the expected render lines depend on
     * its texts.
     */
    static final ResourceBundle TEXTE = ResourceBundle.getBundle("texte");

    private Testdaten() {
    }

    static <T> T bean(Class<T> klasse) {
        return CONTEXT.getBean(klasse);
    }

    static <T extends DkzDo> T dkz(Class<T> klasse, String pnr, String fken, int vnr) {
        T dkz = erzeuge(klasse);
        dkz.setPnr(pnr);
        dkz.setFken(fken);
        dkz.setVnr(vnr);
        return dkz;
    }

    /**
     * Needs a no-argument constructor. Reflective failures become an unchecked
     * IllegalStateException, so the builders need no throws clause.
     */
    private static <T> T erzeuge(Class<T> klasse) {
        try {
            return klasse.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static PerDkz02Do name(String pnr, String fken, String vname, String zname) {
        PerDkz02Do dkz02 = dkz(PerDkz02Do.class, pnr, fken, 1);
        dkz02.setVname(vname);
        dkz02.setZname(zname);
        return dkz02;
    }

    /**
     * Sets only the unr, the vnr and a one-line text; pnr and fken are empty.
     */
    static Dkz50Do dkz50(String unr, int vnr, String text) {
        Dkz50Do dkz50 = dkz(Dkz50Do.class, "", "", vnr);
        dkz50.setUnr(unr);
        dkz50.setTxtrtsliste(List.of(text));
        return dkz50;
    }

    static Rechtstatsache rts(Dkz50Do dkz50, boolean wirdGeloescht) {
        Rechtstatsache rts = new Rechtstatsache();
        // The unr is copied from the Dkz50, so the Rechtstatsache and its Dkz agree.
        rts.setUnr(dkz50.getUnr());
        rts.setDkz50Do(dkz50);
        rts.setWirdGeloescht(wirdGeloescht);
        return rts;
    }

    static Funktion funktion(String fken, String pnr, DkzDo... dkzs) {
        Funktion funktion = new Funktion();
        funktion.setFken(fken);
        funktion.setPnr(pnr);
        // A mutable copy, since List.of gives an unmodifiable list.
        funktion.setFunDkzs(new ArrayList<>(List.of(dkzs)));
        return funktion;
    }

    static Person person(String pnr, DkzDo... dkzs) {
        Person person = new Person();
        person.setPnr(pnr);
        person.setPerDkzs(new ArrayList<>(List.of(dkzs)));
        return person;
    }
}
