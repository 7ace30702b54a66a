/*
 * Titled text row for a transfer detail with an optional subtitle and description.
 */
package transfer.detail

data class TransferOneDetailInfoItem(
    val title: CharSequence,
    val subTitle: CharSequence? = null,
    val description: CharSequence? = null,
    val tagIDSuffix: CharSequence? = null
) : TransferDetailItem
