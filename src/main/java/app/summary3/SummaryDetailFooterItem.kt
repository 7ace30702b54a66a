/*
 * Footer row pairing a title with an AmountModel. Its default shareable text is built once at
 * construction from the title and the amount's string form, so copy() with a new amount keeps the
 * old text unless shareableText is passed too.
 */
package app.summary3

import share.ShareableItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale

data class SummaryDetailFooterItem(
    val title: CharSequence,
    val amount: AmountModel,
    override val shareableText: String = "$title: $amount \n",
    val tagIDSuffix: String? = null,
    val typeScale: TypeScale = TypeScale.HALF_SCALED
) : SummaryDetailItem, ShareableItem
