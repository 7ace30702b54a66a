/*
 * Declares the contract for building the item list of a transaction detail screen from a
 * TelbeRexModel and a BraveTecModel, with view events sent back through a callback. It also
 * carries a default helper that implementations can use to turn an optional amount into a standard
 * row.
 */
package cards.transactiondetail.mapping

import app.card.transactiondetail.TelbeRexItem
import app.cards.tags.TitleSubtitle
import app.common.view.formatAmountText
import card.model2.TelbeRexModel
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel

interface TelbeRexMapper {
    fun buildItems(
        telbeRexModel: TelbeRexModel,
        braveTecModel: BraveTecModel,
        action: (TelbeRexViewModel.ViewEvent) -> Unit,
    ): List<TelbeRexItem>

    fun createAmountItem(
        iconResId: Int,
        amount: AmountModel?,
        currencyFormat: CurrencyFormat,
        titleSubtitle: TitleSubtitle,
        amountDescription: String,
        contentDescription: CharSequence,
    ): TelbeRexItem.TelbeRexStandardItem? {
        // A null amount yields null, so callers can put the result straight into a nullable list.
        // Otherwise the amount is formatted with the given currency format, and the remaining
        // arguments are copied into the row unchanged.
        return amount?.let {
            val amountToSet = it.formatAmountText(currencyFormat = currencyFormat)
            return@let TelbeRexItem.TelbeRexStandardItem(
                iconResId = iconResId,
                titleSubtitle = titleSubtitle,
                amount = amountToSet,
                amountDescription = amountDescription,
                extraIconContentDescription = contentDescription,
            )
        }
    }
}
