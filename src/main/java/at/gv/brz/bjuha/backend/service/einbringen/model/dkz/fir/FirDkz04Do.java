/*
 * The business-line Dkz of a firm; it adds nothing to Dkz04Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz04Do;

public class FirDkz04Do extends Dkz04Do {
}
