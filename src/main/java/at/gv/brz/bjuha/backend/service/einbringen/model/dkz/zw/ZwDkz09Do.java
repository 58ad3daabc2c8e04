/*
 * Branch-specific Dkz09 type that adds no fields to Dkz09Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz09Do;

public class ZwDkz09Do extends Dkz09Do {
}
