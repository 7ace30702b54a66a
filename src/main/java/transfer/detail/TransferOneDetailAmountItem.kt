/*
 * Holds an amount row for a transfer detail. amount defaults to a new AmountModel(), and concept
 * has no default, so callers must pass it even when it is null.
 */
package transfer.detail

import com.calnono.one.domain.model.common.AmountModel

data class TransferOneDetailAmountItem(
    val title: CharSequence,
    val amount: AmountModel = AmountModel(),
    val vatAmount: AmountModel? = null,
    val vatAmountTitle: CharSequence? = null,
    val concept: String?,
    val conceptMaxLength: Int? = null,
    val isInternalTransfer: Boolean = false,
    val iconResource: Int? = null,
    val titleTag: CharSequence? = null,
    val tagIDSuffix: CharSequence = ""
) : TransferDetailItem
