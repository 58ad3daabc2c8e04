package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The Dkzs of an Antrag as they are shown: firm, branches, functions and persons. */
@Getter
@Setter
public class AnzeigeDo {
    /**
     * Fnr and form are fixed at construction. The four lists start empty and can be replaced
     * through their setters.
     */
    private final String fnr;
    /** The legal form, which heads the firm's capital; null where it is not known. */
    private final String form;
    private List<DkzDo> firDkz = new ArrayList<>();
    private List<DkzDo> zwDkz = new ArrayList<>();
    private List<DkzDo> funDkz = new ArrayList<>();
    private List<DkzDo> perDkz = new ArrayList<>();

    public AnzeigeDo(String fnr, String form) {
        this.fnr = fnr;
        this.form = form;
    }
}
