/*
 * Turns a list of shared transaction records into BasketTransaction view items, one per record and
 * in input order. Each item copies the identifiers, dates, title, recipient and raw state straight
 * across. Its state label comes from the injected TransactionListMapper, so both basket views show
 * the same text for a state. The credit amount is rendered together with its currency code as
 * display text.
 */
package app.transaction.mapping

import app.basket.edit.BasketTransaction
import app.common.view.formatAmountText
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeFormat
import com.dorrebex.android.actions.SharedDataInterface
import java.math.BigDecimal

class BasketTransactionsMapper(private val mapper: TransactionListMapper) {

    /**
     * An empty input list gives an empty result, and the output keeps the input's size and order.
     */
    fun mapItems(items: List<SharedDataInterface>): List<BasketTransaction> {
        return items.map {
            mapItem(it)
        }
    }

    private fun mapItem(item: SharedDataInterface): BasketTransaction {
        return BasketTransaction(
            id = item.keyId,
            date = item.keyDate,
            action = item.transactionTitle,
            to = item.recipient,
            operationState = mapper.stateText(item.state).toString(),
            amount = formatAmount(item.creditAmount, item.creditCurrency),
            dateOfOperation = item.timestamp,
            transactionState = item.state
        )
    }

    private fun formatAmount(
        amount: BigDecimal, currencyCode: String
    ): String {
        // The BigDecimal keeps its full precision until formatAmountText renders it with the
        // default type and the text currency format. The CharSequence result is then turned into a
        // String.
        val amountModel = AmountModel(amount, CurrencyModel.of(currencyCode, ""))
        return amountModel.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
    }

}
