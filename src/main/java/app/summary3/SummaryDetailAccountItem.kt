/*
 * Describes one account row for a summary detail list. Title and alias are required, while amount,
 * IBAN account, extra info rows, per-field accessibility texts and two click callbacks are
 * optional.
 */
package app.summary3

import app.activity.result.DimenIds
import com.calnono.one.domain.model.accounts.IbanModel

/**
 * Only account and accountDecorator are var, so they can be changed after construction. Both
 * callbacks receive the item itself. Equality and hashCode include the lambda properties, so items
 * that differ only in listener instance compare unequal.
 */
data class SummaryDetailAccountItem(
    val title: CharSequence,
    val alias: CharSequence,
    val name: CharSequence? = null,
    val amount: CharSequence? = null,
    val description: CharSequence? = null,
    val descriptionTag: CharSequence? = null,
    val iconTag: Int? = null,
    var account: IbanModel? = null,
    var accountDecorator: String? = null,
    val actionTitle: CharSequence? = null,
    val extraInfo: List<SummaryDetailExtraInfo>? = null,
    val contentPaddingBottom: Int = DimenIds.defaultContentPaddingBottom,
    val showSeparators: Boolean = true,
    val accessibilityTitle: CharSequence? = null,
    val accessibilityAlias: CharSequence? = null,
    val accessibilityAmount: CharSequence? = null,
    val accessibilityDescription: CharSequence? = null,
    val accessibilityAccount: CharSequence? = null,
    val accessibilityAccountImage: CharSequence? = null,
    val accessibilityActionTitle: CharSequence? = null,
    val tagIDSuffix: String? = null,
    val onActionClickListener: ((SummaryDetailAccountItem) -> Unit)? = null,
    val onShareIbanClickListener: ((SummaryDetailAccountItem) -> Unit)? = null
) : SummaryDetailItem
