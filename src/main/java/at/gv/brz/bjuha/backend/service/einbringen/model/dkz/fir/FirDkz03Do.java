/*
 * The address Dkz of a firm; it adds nothing to Dkz03Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz03Do;

public class FirDkz03Do extends Dkz03Do {
}
