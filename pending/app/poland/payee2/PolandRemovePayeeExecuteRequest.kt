/*
 * Request event, marked with PayeesEventMarker, carrying the Poland payee detail model to remove.
 */
package app.poland.payee2

import app.payees2.PayeesEventMarker
import app.poland.payee.PolandPayeeDetailModel

data class PolandRemovePayeeExecuteRequest(
    val payeeDetailModel: PolandPayeeDetailModel
): PayeesEventMarker
