/*
 * The designation Dkz of a firm; it adds nothing to Dkz05Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.fir;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz05Do;

public class FirDkz05Do extends Dkz05Do {
}
