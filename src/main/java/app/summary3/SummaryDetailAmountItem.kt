/*
 * Describes a titled money amount row that can also be shared as text. It carries an optional
 * concept, an action callback, sizing values and accessibility overrides.
 */
package app.summary3

import share.ShareableItem
import app.common.view.formatAmountText
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.domain.model.common.AmountModel

/**
 * The shareableText default is built once at construction from title, concept and the amount
 * formatted with TypeScale.HALF_SCALED, independent of amountTypeScale. Passing a value replaces
 * it. The action callback receives this item.
 */
data class SummaryDetailAmountItem(
    val title: CharSequence,
    val amount: AmountModel,
    val showOval: Boolean = true,
    val concept: CharSequence? = null,
    val actionTitle: CharSequence? = null,
    val tagIDSuffix: String? = null,
    override val shareableText: String = "$title: ${
        amount.formatAmountText(
            typeScale = TypeScale.HALF_SCALED
        )
    }\n$concept \n",
    val amountSize: Int? = null,
    val contentPaddingBottom: Int? = null,
    val amountTypeScale: TypeScale = TypeScale.NO_SCALED,
    val amountTypeFormat: TypeFormat = TypeFormat.DEFAULT,
    val accessibilityTitle: CharSequence? = null,
    val accessibilityAmount: CharSequence? = null,
    val accessibilityConcept: CharSequence? = null,
    val accessibilityActionTitle: CharSequence? = null,
    val onActionClickListener: ((SummaryDetailAmountItem) -> Unit)? = null
) : SummaryDetailItem, ShareableItem
