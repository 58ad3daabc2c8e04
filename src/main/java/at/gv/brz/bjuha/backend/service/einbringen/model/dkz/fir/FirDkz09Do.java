/*
 * The note Dkz of a firm; it adds nothing to Dkz09Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz09Do;

public class FirDkz09Do extends Dkz09Do {
}
