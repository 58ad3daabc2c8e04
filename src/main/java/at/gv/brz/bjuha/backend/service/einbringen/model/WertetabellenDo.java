/*
 * The register's lookup lists. Each one starts empty and can be changed, so callers fill it with
 * add, as the example does with one place.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FormDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.FunkDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.wertetabellen.OrtDo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The register's value tables: places, legal forms and functions. */
@Getter
@Setter
public class WertetabellenDo {
    /**
     * Its entries are matched by Ortnr, such as 90001.
     */
    private List<OrtDo> ortliste = new ArrayList<>();
    private List<FormDo> formliste = new ArrayList<>();
    private List<FunkDo> funkliste = new ArrayList<>();
}
