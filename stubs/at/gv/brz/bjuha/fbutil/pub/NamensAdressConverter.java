/*
 * Stand-in for the register's separate fbutil library, which no registry serves: only the members
 * this project calls, written from its callers.
 */
package at.gv.brz.bjuha.fbutil.pub;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;

public final class NamensAdressConverter {

    private NamensAdressConverter() {
    }

    /** Titles, first name, surname, title after and birth date, joined by trenner and wrapped at breite. */
    public static List<String> nameToArray(String titel, String vname, String zname, String titelnach, String geburtsdatum,
                                           String trenner, int breite, boolean mitTiteln, boolean mitGeburtsdatum) {
        String name = verbinde(trenner, mitTiteln ? titel : null, vname, zname, mitTiteln ? titelnach : null,
                mitGeburtsdatum ? geburtsdatum : null);
        return zeilen(new ArrayList<>(), name, breite);
    }

    /**
     * Each stelle line, the street with house number, stair and door, postcode and place behind the
     * state, and the delivery note, each wrapped at breite; empty parts leave no line.
     */
    public static List<String> addressForVisualisierungToArray(List<String> stelleliste, String strasse, String hausnummer,
                                                               String stiege, String tuernummer, String staat, String plz,
                                                               String ort, String zustellanweisung, int breite) {
        List<String> out = new ArrayList<>();
        if (stelleliste != null) {
            stelleliste.forEach(stelle -> zeilen(out, stelle, breite));
        }
        zeilen(out, verbinde(" ", strasse, verbinde("/", hausnummer, stiege, tuernummer)), breite);
        zeilen(out, verbinde(" ", verbinde("-", staat, plz), ort), breite);
        zeilen(out, zustellanweisung, breite);
        return out;
    }

    private static String verbinde(String trenner, String... teile) {
        return Stream.of(teile).filter(Objects::nonNull).map(String::trim).filter(StringUtils::isNotEmpty)
                .collect(Collectors.joining(trenner));
    }

    private static List<String> zeilen(List<String> out, String text, int breite) {
        if (StringUtils.isNotBlank(text)) {
            out.addAll(List.of(WordUtils.wrap(text.trim(), breite, "\n", true).split("\n")));
        }
        return out;
    }
}
