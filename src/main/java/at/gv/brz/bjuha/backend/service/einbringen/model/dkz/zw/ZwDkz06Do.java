/*
 * Branch-specific Dkz06 type that adds no fields to Dkz06Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz06Do;

public class ZwDkz06Do extends Dkz06Do {
}
