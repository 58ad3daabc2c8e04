/*
 * Branch-specific Dkz03 type that adds no fields to Dkz03Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz03Do;

public class ZwDkz03Do extends Dkz03Do {
}
