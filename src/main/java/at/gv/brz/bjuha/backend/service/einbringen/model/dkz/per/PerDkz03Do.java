package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.per;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz03Do;

/** Dkz03 of a person: the address. */
public class PerDkz03Do extends Dkz03Do {
}
