package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.DkzDo;

/** Dkz14: never shown in an Anzeige. */
public class FirDkz14Do extends DkzDo {
}
