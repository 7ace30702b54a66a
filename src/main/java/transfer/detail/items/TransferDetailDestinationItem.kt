/*
 * Destination item with beneficiary and account text and an optional callback that receives this
 * item for sharing.
 */
package transfer.detail.items

import app.summary3.SummaryDetailItem

data class TransferDetailDestinationItem(
    val beneficiary: CharSequence,
    val account: CharSequence,
    val onShareDestinationAccount: ((TransferDetailDestinationItem) -> Unit)?
) : SummaryDetailItem
