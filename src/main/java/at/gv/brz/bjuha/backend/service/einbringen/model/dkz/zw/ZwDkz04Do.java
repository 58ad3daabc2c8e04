/*
 * Branch-specific Dkz04 type that adds no fields to Dkz04Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz04Do;

public class ZwDkz04Do extends Dkz04Do {
}
