/*
 * Branch-specific Dkz05 type that adds no fields to Dkz05Do.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.dkz.zw;

import at.gv.brz.bjuha.backend.service.einbringen.model.dkz.Dkz05Do;

public class ZwDkz05Do extends Dkz05Do {
}
