/*
 * Maps shared transaction records to PackageTransactionsEditItem entries, one per record and in
 * input order. Most fields are copied across unchanged. The state label comes from the injected
 * PackageTransactionListMapper, so the list rows and the edit items show identical text. The
 * credit amount is rendered with its currency code through the default text format.
 */
package app.transaction.mapping

import app.common.view.formatAmountText
import app.packages.transactions.PackageTransactionsEditItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeFormat
import com.dorrebex.android.actions.SharedDataInterface
import java.math.BigDecimal

class PackageTransactionsMapper(private val packageTransactionsListMapper: PackageTransactionListMapper) {

    fun mapItems(items: List<SharedDataInterface>): List<PackageTransactionsEditItem> {
        return items.map {
            mapItem(it)
        }
    }

    /**
     * The edit item keeps the raw state in transactionState next to its rendered label. It also
     * copies both keyDate and timestamp, which the PackageTransactionContentItem row leaves out.
     */
    private fun mapItem(item: SharedDataInterface): PackageTransactionsEditItem {
        return PackageTransactionsEditItem(
            id = item.keyId,
            date = item.keyDate,
            action = item.transactionTitle,
            to = item.recipient,
            operationState = packageTransactionsListMapper.stateText(item.state).toString(),
            amount = formatAmount(item.creditAmount, item.creditCurrency),
            dateOfOperation = item.timestamp,
            transactionState = item.state
        )
    }

    private fun formatAmount(
        amount: BigDecimal, currencyCode: String
    ): String {
        // The currency is built from the code alone before the amount is formatted. The
        // CharSequence result is converted to a String.
        val amountModel = AmountModel(amount, CurrencyModel.of(currencyCode, ""))
        return amountModel.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
    }

}
