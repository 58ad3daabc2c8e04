/*
 * Builds the display model for an application by merging the application's data-code records with
 * the matching records from the register extract, area by area: company, branches, functions and
 * persons. For a change or new-entry application, each area's list holds the applied records
 * marked current. Next to them sit the newest extract record of the same kind marked not current,
 * or an empty default record, and the paired legal-fact records. For a deletion, only the
 * extract's company records flagged for deletion and the application's legal facts are shown.
 * Lookup tables fill in place names, currencies, representation texts and legal-form texts
 * afterwards. Several steps flip flags on the extract and application records they receive, so the
 * BegehrenDo is changed by the call.
 */
package at.gv.brz.bjuha.backend.service.auszug.antrag;

import at.gv.brz.bjuha.backend.service.einbringen.model.AnzeigeDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.BegehrenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.FirmaDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.Funktion;
import at.gv.brz.bjuha.backend.service.einbringen.model.Person;
import at.gv.brz.bjuha.backend.service.einbringen.model.Rechtstatsache;
import at.gv.brz.bjuha.backend.service.einbringen.model.WertetabellenDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.Zweigniederlassung;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz50Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz14Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir.FirDkz22Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz10Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz11Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fun.FunDkz12Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz06Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per.PerDkz09Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz02Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw.ZwDkz03Do;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FormDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FunkDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.OrtDo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class DkzsAufbereiten {
    /**
     * Change and new entry are checked first, so a deletion flag is ignored when either is also
     * set. If no flag is set, only the number is filled and all record lists stay unset.
     */
    public AnzeigeDo mappeAntragInAnzeige(BegehrenDo begehrenDO, WertetabellenDo wertetabellen) {
        AnzeigeDo out = new AnzeigeDo(begehrenDO.getAntragdaten().getFnr(), null);

        if (begehrenDO.isAntragAenderung() || begehrenDO.isAntragNeueintragung()) {
            out.setFirDkz(mappeFirInAnzeige(begehrenDO, wertetabellen));
            out.setZwDkz(mappeZwlInAnzeige(begehrenDO, wertetabellen));
            out.setFunDkz(mappeFunInAnzeige(begehrenDO, wertetabellen));
            out.setPerDkz(mappePerInAnzeige(begehrenDO, wertetabellen));
        } else if (begehrenDO.isAntragLoeschung()) {
            out.setFirDkz(mappeLoeschung(begehrenDO, wertetabellen));
        }
        return out;
    }

    private List<DkzDo> mappeFirInAnzeige(BegehrenDo begehrenDo, WertetabellenDo wertetabellen) {
        // Copies the application list, so appending history and legal facts leaves the
        // application's own company list unchanged.
        List<DkzDo> firDkzs = new ArrayList<>(begehrenDo.getAntragdaten().getFirDkzs());

        // With an empty extract, ladeHistorischeDkz would add an empty default record for every
        // applied record, so the merge is skipped entirely instead.
        if (!begehrenDo.getAuszugdaten().getFirDkzs().isEmpty()) {
            List<DkzDo> auszugDkzs = begehrenDo.getAuszugdaten().getFirDkzs();
            firDkzs.addAll(ladeHistorischeDkz(firDkzs, auszugDkzs));
        }

        // Runs after the merge so that historical Dkz14 and Dkz22 records are removed along with
        // the applied ones.
        loescheDkzs(begehrenDo, firDkzs);

        firDkzs.addAll(ladeRts(begehrenDo.getAntragdaten().getRtshnl(), begehrenDo.getAuszugdaten().getRtshnl()));

        ortTextErgaenzen(firDkzs, wertetabellen);
        return firDkzs;
    }

    private List<DkzDo> mappeZwlInAnzeige(BegehrenDo begehrenDo, WertetabellenDo wertetabellen) {
        List<DkzDo> zwlDkzsGesamt = new ArrayList<>();

        /* Ergänze zu jeder Zweigniederlassung die historischen Dkzs aus dem Auszug */
        for (Zweigniederlassung zwl : begehrenDo.getAntragdaten().getZweigniederlassungen()) {
            // The branch's list is not copied here, unlike the company list, so the history and
            // deletion records below are appended to the list the getter returns.
            List<DkzDo> zwlDkzs = zwl.getZwlDkzs();

            Optional<Zweigniederlassung> historisheZwl = begehrenDo.getAuszugdaten().getZweigniederlassungen().stream()
                    .filter(filter -> filter.getZnr().equals(zwl.getZnr()))
                    .findAny();

            // History is merged only for a numeric branch number. An empty or non-numeric number
            // gets no historical counterparts, even when an extract branch with the same number
            // exists.
            if (StringUtils.isNumeric(zwl.getZnr()) && historisheZwl.isPresent()) {
                List<DkzDo> auszugDkzs = historisheZwl.get().getZwlDkzs();

                zwlDkzs.addAll(ladeHistorischeDkz(zwlDkzs, auszugDkzs));
            }

            // A branch being deleted shows the extract's Dkz02 and Dkz03 as no longer current,
            // each marked with deletion number "1".
            if (zwl.isWirdgeloescht() && historisheZwl.isPresent()) {
                ZwDkz02Do dkz02Hist = historisheZwl.get().getDkz02();
                dkz02Hist.setAufrecht(false);
                dkz02Hist.setZnrloeschvnr("1");

                ZwDkz03Do dkz03Hist = historisheZwl.get().getDkz03();
                dkz03Hist.setAufrecht(false);
                dkz03Hist.setZnrloeschvnr("1");

                zwlDkzs.add(dkz02Hist);
                zwlDkzs.add(dkz03Hist);
            }

            // The branch's legal facts land in the combined list before the branch's own records.
            zwlDkzsGesamt.addAll(ladeRts(zwl.getRtsznl(), historisheZwl.isPresent() ? historisheZwl.get().getRtsznl() : Collections.emptyList()));
            zwlDkzsGesamt.addAll(zwlDkzs);
        }

        ortTextErgaenzen(zwlDkzsGesamt, wertetabellen);
        return zwlDkzsGesamt;
    }

    private List<DkzDo> mappeFunInAnzeige(BegehrenDo begehrenDo, WertetabellenDo wertetabellenDo) {
        List<DkzDo> funDkzsGesamt = new ArrayList<>();

        for (Funktion funktion : begehrenDo.getAntragdaten().getFunktionen()) {
            List<DkzDo> funDkzs = funktion.getFunDkzs();
            Optional<Funktion> historischeFunktion = begehrenDo.getAuszugdaten().getFunktionen().stream()
                    .filter(filter -> filter.getFken().equals(funktion.getFken()) &&
                            filter.getPnr().equals(funktion.getPnr())).findAny();

            // History is paired only when the extract function with the same function key and
            // person number is still current. An ended function in the extract contributes only
            // its legal facts.
            if (historischeFunktion.isPresent() && historischeFunktion.get().isAufrecht()) {
                List<DkzDo> auszugDkzs = historischeFunktion.get().getFunDkzs();

                funDkzs.addAll(ladeHistorischeDkz(funDkzs, auszugDkzs));
            }

            // Unlike for branches, the legal facts go into the function's own list, so they also
            // pass through the Dkz02 check and the currency step below.
            funDkzs.addAll(ladeRts(funktion.getRtsfunktion(), historischeFunktion.isPresent()
                    ? historischeFunktion.get().getRtsfunktion() : Collections.emptyList()));


            //Ergänze die DKZ 02 der Person, falls für die Funktion noch keine vorhanden ist
            if (funDkzs.stream()
                    .noneMatch(match -> match instanceof Dkz02Do && match.getFken().equals(funktion.getFken()) && match.getPnr().equals(funktion.getPnr()))) {

                // Takes the person data from the application when it holds that person with a
                // Dkz02. Otherwise it takes the extract, which may or may not contain the person.
                FirmaDo dkzsuchen;
                if (begehrenDo.getAntragdaten().getPersonen()
                        .stream()
                        .anyMatch(find -> find.getPnr().equals(funktion.getPnr()) && find.getDkz02() != null)) {
                    dkzsuchen = begehrenDo.getAntragdaten();
                } else {
                    dkzsuchen = begehrenDo.getAuszugdaten();
                }

                Optional<Person> per = dkzsuchen.getPersonen().stream()
                        .filter(person -> person.getPnr().equals(funktion.getPnr()))
                        .findAny();

                if (per.isPresent()) {
                    // Copies the person's Dkz02 and keys it to this function. It is current unless
                    // the function is being deleted.
                    PerDkz02Do dkz02Do = new PerDkz02Do(per.get().getDkz02());
                    dkz02Do.setFken(funktion.getFken());
                    dkz02Do.setAufrecht(!funktion.wirdgeloescht());

                    // For function key GS under legal form FKG, the person's entry is labelled as
                    // own shares when its Dkz09 refers to the company's own number.
                    if ("GS".equals(funktion.getFken()) && "FKG".equals(begehrenDo.getRechtsform())) {
                        if (per.get().getDkz09() != null && (per.get().getDkz09().isEigeneFnr() || per.get().getDkz09().getPfnr().equals(begehrenDo.getAntragdaten().getFnr()))) {
                            dkz02Do.setKurzliste(Collections.singletonList("Eigene Geschäftsanteile"));
                        }
                    }
                    funDkzs.add(dkz02Do);
                } else if ("===".equals(funktion.getPnr())) {
                    DkzDo dkzKey = new DkzDo(begehrenDo.getAntragdaten().getFnr(), "", funktion.getPnr(), funktion.getFken(), "");
                    PerDkz02Do dkz02Do = new PerDkz02Do(dkzKey);
                    dkz02Do.setAufrecht(!funktion.wirdgeloescht());
                    dkz02Do.setKurzliste(Collections.singletonList("Unternehmenswert-Anteile"));
                    dkz02Do.setJuristPerson(true);
                    funDkzs.add(dkz02Do);
                }
            }

            // Runs after the Dkz02 step so that every record of the function, including synthetic
            // ones, is offered to the currency lookup. Only Dkz11 and Dkz12 are changed.
            funDkzs.forEach(funDkz -> waehrungErgaenzen(begehrenDo, funDkz));

            funDkzsGesamt.addAll(funDkzs);
        }

        //ergänze Ausland in den Dkz10
        funDkzsGesamt.stream()
                .filter(FunDkz10Do.class::isInstance)
                .forEach(dkz -> {
                    // The application's company Dkz02 wins only when it is present and isDkzVhd
                    // holds. Otherwise the extract's Dkz02 is used, and if neither applies the
                    // field is left as it was.
                    if (begehrenDo.getAntragdaten().getDkz02() != null && begehrenDo.getAntragdaten().getDkz02().isDkzVhd()) {
                        ((FunDkz10Do) dkz).setAusland(begehrenDo.getAntragdaten().getDkz02().getAusland());
                    } else if (begehrenDo.getAuszugdaten().getDkz02() != null) {
                        ((FunDkz10Do) dkz).setAusland(begehrenDo.getAuszugdaten().getDkz02().getAusland());
                    }
                });

        //ergänze Vertretungsbeschreibung
        funDkzsGesamt.stream()
                .filter(filter ->
                        filter instanceof FunDkz10Do funDkz10Do && (!StringUtils.isBlank(funDkz10Do.getVsbeide()) && StringUtils.isBlank(funDkz10Do.getVsbeideText())))
                .forEach(dkzDo -> {
                    // Only records with a representation code but no text reach here. The text
                    // comes from the function table entry with the same function key, via its
                    // code-to-text map, and stays blank when the code is not in that map.
                    Optional<FunkDo> funkOpt = wertetabellenDo.getFunkliste().stream()
                            .filter(funkDo -> funkDo.getFken().equals(dkzDo.getFken()))
                            .findAny();

                    if (funkOpt.isPresent() && funkOpt.get().getVsballe().containsKey(((FunDkz10Do) dkzDo).getVsbeide())) {
                        ((FunDkz10Do) dkzDo).setVsbeideText(funkOpt.get().getVsballe().get(((FunDkz10Do) dkzDo).getVsbeide()));
                    }
                });

        return funDkzsGesamt;
    }

    private List<DkzDo> mappePerInAnzeige(BegehrenDo begehrenDo, WertetabellenDo wertetabellenDo) {
        List<DkzDo> perDkzGesamt = new ArrayList<>();

        for (Person per : begehrenDo.getAntragdaten().getPersonen()) {
            // Copied, so the additions below leave the person's own record list untouched.
            List<DkzDo> perDkzs = new ArrayList<>(per.getPerDkzs());
            Optional<Person> historischePerson = begehrenDo.getAuszugdaten().getPersonen().stream()
                    .filter(filter -> filter.getPnr().equals(per.getPnr()))
                    .findAny();

            if (historischePerson.isPresent() && historischePerson.get().isAufrecht()) {
                List<DkzDo> auszugDkzs = historischePerson.get().getPerDkzs();
                perDkzs.addAll(ladeHistorischeDkz(perDkzs, auszugDkzs));
            }

            perDkzs.addAll(ladeRts(per.getRtsperson(), historischePerson.isPresent()
                    ? historischePerson.get().getRtsperson() : Collections.emptyList()));

            // A person with no Dkz02 among its records after merging gets the extract's Dkz02,
            // marked current, so the display always has the person's base data when the extract
            // knows the person.
            if (perDkzs.stream().noneMatch(PerDkz02Do.class::isInstance) && historischePerson.isPresent()) {
                PerDkz02Do perDkz02Do = historischePerson.get().getDkz02();
                perDkz02Do.setAufrecht(true);
                perDkzs.add(perDkz02Do);
            }
            perDkzGesamt.addAll(perDkzs);
        }

        perDkzGesamt.stream()
                .filter(f -> f instanceof PerDkz06Do)
                .forEach(dkz06 -> {
                    // Only a blank legal-form text is filled. The state it depends on is looked up
                    // first among the current Dkz03 records of the same person in the combined
                    // list, then in the extract person's Dkz03, and falls back to "".
                    if (StringUtils.isBlank(((PerDkz06Do) dkz06).getAuslformtext())) {
                        String staat;
                        Optional<DkzDo> neueDkz03 = perDkzGesamt.stream()
                                .filter(dkzDo -> dkzDo.getPnr().equals(dkz06.getPnr()) && dkzDo instanceof PerDkz03Do && dkzDo.isAufrecht())
                                .findAny();

                        if (neueDkz03.isPresent()) {
                            staat = ((PerDkz03Do) neueDkz03.get()).getStaat();
                        } else {
                            Optional<Person> auszugPerson = begehrenDo.getAuszugdaten().getPersonen().stream()
                                    .filter(person -> person.getPnr().equals(dkz06.getPnr()))
                                    .findAny();

                            if (auszugPerson.isPresent() && auszugPerson.get().getDkz03() != null) {
                                staat = auszugPerson.get().getDkz03().getStaat();
                            } else {
                                staat = "";
                            }
                        }

                        // The text is found only when both the form code and the state match a
                        // table entry. For example, a form code with state "" matches only table
                        // rows whose state is also "".
                        Optional<FormDo> optFormDo = wertetabellenDo.getFormliste().stream()
                                .filter(formDo -> formDo.getForm().equals(((PerDkz06Do) dkz06).getAuslformcode()) && formDo.getStaat().equals(staat))
                                .findAny();

                        optFormDo.ifPresent(aDo -> ((PerDkz06Do) dkz06).setAuslformtext(aDo.getFormtext()));

                    }
                });

        return perDkzGesamt;
    }

    private List<DkzDo> mappeLoeschung(BegehrenDo begehrenDO, WertetabellenDo wertetabellen) {
        List<DkzDo> loeschDkzs = new ArrayList<>();

        // Uses the extract's company records rather than the application's and flags them for
        // company deletion. Either record is skipped when the extract lacks it.
        if (begehrenDO.getAuszugdaten().getDkz02() != null) {
            FirDkz02Do dkz02 = begehrenDO.getAuszugdaten().getDkz02();
            dkz02.setFirmenLoeschung(true);
            loeschDkzs.add(dkz02);
        }

        if (begehrenDO.getAuszugdaten().getDkz06() != null) {
            FirDkz06Do dkz06 = begehrenDO.getAuszugdaten().getDkz06();
            dkz06.setFirmenLoeschung(true);
            loeschDkzs.add(dkz06);
        }

        loeschDkzs.addAll(begehrenDO.getAntragdaten().getRtshnl()
                .stream().map(Rechtstatsache::getDkz50Do).toList());

        ortTextErgaenzen(loeschDkzs, wertetabellen);
        return loeschDkzs;
    }

    /**
     * For each application legal fact, the extract fact with the same Unr, Pnr, Fken and Znr and
     * the highest Vnr is shown as no longer current. For example, extract facts with Vnr 1 and 3
     * yield the one with Vnr 3. A fact being deleted flags that historical fact as deleted and is
     * not shown itself, so deleting a fact with no history yields nothing. Historical facts
     * precede the new one in the result.
     */
    public List<Dkz50Do> ladeRts(List<Rechtstatsache> begehrenRts, List<Rechtstatsache> auszugRts) {
        List<Dkz50Do> out = new ArrayList<>();

        for (Rechtstatsache rts : begehrenRts) {
            Optional<Rechtstatsache> histRts = auszugRts.stream().filter(fil ->
                            fil.getUnr().equals(rts.getUnr()) &&
                                    fil.getPnr().equals(rts.getPnr()) &&
                                    fil.getFken().equals(rts.getFken()) &&
                                    fil.getZnr().equals(rts.getZnr()))
                    .max(Comparator.comparing(rechtstatsache -> rechtstatsache.getDkz50Do().getVnr()));

            if (histRts.isPresent() && histRts.get().getDkz50Do() != null) {
                histRts.get().getDkz50Do().setAufrecht(false);
                if (rts.isWirdGeloescht()) {
                    histRts.get().getDkz50Do().setWirdGeloescht(true);
                }
                out.add(histRts.get().getDkz50Do());
            }

            if (!rts.isWirdGeloescht()) {
                out.add(rts.getDkz50Do());
            }
        }

        return out;
    }

    /**
     * Marks every applied record as current and returns only the counterparts, which callers
     * append to the applied list. A counterpart is any extract record of exactly the same runtime
     * class, with the highest Vnr winning. For example, an applied FirDkz02 against extract
     * FirDkz02 records with Vnr 2 and 5 yields Vnr 5, flagged not current. Two applied records of
     * one class each pull in that same extract record.
     */
    public List<DkzDo> ladeHistorischeDkz(List<DkzDo> antragsDkzs, List<DkzDo> auszugDkzs) {
        List<DkzDo> out = new ArrayList<>();

        for (DkzDo antragDkz : antragsDkzs) {
            antragDkz.setAufrecht(true);

            Optional<DkzDo> histDkz = auszugDkzs.stream()
                    .filter(filter -> antragDkz.getClass().equals(filter.getClass()))
                    .max(Comparator.comparing(DkzDo::getVnr));

            if (histDkz.isPresent()) {
                histDkz.get().setAufrecht(false);
                out.add(histDkz.get());
            } else {
                // Without a counterpart, an empty default record marked not current is added in
                // its place, except for PerDkz09, which then gets no counterpart.
                if (!(antragDkz instanceof PerDkz09Do)) {
                    DkzDo leeresDkz = antragDkz.getDefaultDkz();
                    leeresDkz.setAufrecht(false);
                    out.add(leeresDkz);
                }
            }
        }
        return out;
    }

    public void ortTextErgaenzen(List<DkzDo> dkzDos, WertetabellenDo wertetabelle) {
        dkzDos.stream()
                .filter(Dkz06Do.class::isInstance)
                .map(Dkz06Do.class::cast)
                .forEach(dkzDo -> {
                    // Only Dkz06 records without place text are filled, using the first table
                    // entry with the same place number.
                    if (StringUtils.isEmpty(dkzDo.getOrttext())) {
                        Optional<OrtDo> ort = wertetabelle.getOrtliste()
                                .stream()
                                .filter(fil -> fil.getOrtnr().equals(dkzDo.getOrtnr()))
                                .findFirst();

                        if (ort.isPresent()) {
                            dkzDo.setOrttext(ort.get().getOrt());
                        } else if (StringUtils.isBlank(dkzDo.getOrttext())) {
                            dkzDo.setOrttext("");
                        }
                    }
                });
    }

    /**
     * Only Dkz11 and Dkz12 records get a currency, taken from the Dkz10 of the same data group.
     * The application side uses the first match; the extract side uses the match with the highest
     * Vnr.
     */
    public void waehrungErgaenzen(BegehrenDo begehrenDo, DkzDo dkzDo) {
        if (dkzDo instanceof FunDkz11Do || dkzDo instanceof FunDkz12Do) {
            String waehrungHistorisch = "";
            String waehrungAntrag = "";

            Optional<DkzDo> funDkz10Antrag = begehrenDo.getAntragdaten().getFunktionen().stream()
                    .flatMap(funktion -> funktion.getFunDkzs().stream())
                    .filter(funDkzDo -> funDkzDo.equalsDatengruppe(dkzDo) && funDkzDo instanceof FunDkz10Do)
                    .findFirst();

            Optional<DkzDo> funDkz10Auszug = begehrenDo.getAuszugdaten().getFunktionen().stream()
                    .flatMap(funktion -> funktion.getFunDkzs().stream())
                    .filter(funDkzDo -> funDkzDo.equalsDatengruppe(dkzDo) && funDkzDo instanceof FunDkz10Do)
                    .max(Comparator.comparing(DkzDo::getVnr));

            if (funDkz10Auszug.isPresent() && funDkz10Auszug.get() instanceof FunDkz10Do funDkz10Do) {
                waehrungHistorisch = funDkz10Do.getWhr();
            }

            // Without an application Dkz10, the historical currency is used. For example, with no
            // applied Dkz10 and an extract Dkz10 in EUR, a current Dkz11 also gets EUR.
            if (funDkz10Antrag.isPresent() && funDkz10Antrag.get() instanceof FunDkz10Do funDkz10Do) {
                waehrungAntrag = funDkz10Do.getWhr();
            } else {
                waehrungAntrag = waehrungHistorisch;
            }

            if (dkzDo instanceof FunDkz11Do funDkz11Do) {
                // Current records show the applied currency, and records no longer current keep
                // the historical one.
                funDkz11Do.setWhr(dkzDo.isAufrecht() ? waehrungAntrag : waehrungHistorisch);
            } else {
                ((FunDkz12Do) dkzDo).setWhr(dkzDo.isAufrecht() ? waehrungAntrag : waehrungHistorisch);
            }
        }
    }

    private void loescheDkzs(BegehrenDo begehrenDo, List<DkzDo> firDkzs) {
        // For a new entry whose applied Dkz22 has a stock-exchange flag other than "J", every
        // Dkz22 in the list without "J" is removed. This includes the applied one and any
        // historical or default counterpart.
        if (begehrenDo.isAntragNeueintragung() && begehrenDo.getAntragdaten().getDkz22() != null) {
            if (!begehrenDo.getAntragdaten().getDkz22().getBoerse().equals("J")) {
                firDkzs.removeIf(dkzDo -> dkzDo instanceof FirDkz22Do firDkz22Do && !firDkz22Do.getBoerse().equals("J"));
            }
        }

        //löscht bei allen Fällen die Dkz14
        firDkzs.removeIf(FirDkz14Do.class::isInstance);
    }
}
