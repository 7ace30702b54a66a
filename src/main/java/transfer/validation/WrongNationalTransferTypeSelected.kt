/*
 * Step marker for a wrong national transfer type, optionally carrying validateRecipientResponse,
 * null by default.
 */
package transfer.validation

import app.transfer.model.TransferInfoMarker
import app.transfer.model.TransferStepMarker

data class WrongNationalTransferTypeSelected(
    val validateRecipientResponse: TransferInfoMarker? = null
) : TransferStepMarker
