/*
 * Step marker for a wrong transfer type, optionally carrying validateRecipientResponse, null by
 * default.
 */
package transfer.validation

import app.transfer.model.TransferInfoMarker
import app.transfer.model.TransferStepMarker

data class WrongTransferTypeSelected(
    val validateRecipientResponse: TransferInfoMarker? = null
) : TransferStepMarker
