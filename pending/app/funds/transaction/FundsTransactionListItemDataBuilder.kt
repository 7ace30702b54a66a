/*
 * Builds a FundsTransactionListItem, either from scratch or as a changed copy of an existing item.
 * Optional values start from HiddenFundsTransactionListItem, and required ones start from the
 * source item or as null. build throws UninitializedPropertyAccessException until amount, title
 * and unitsTitle all hold values. Each build returns a new FundsTransactionListItemData, so the
 * builder can be reused.
 */
package app.funds.transaction

import androidx.compose.ui.text.AnnotatedString
import app.transactionlist.TransactionListItemAmount
import app.ui.wrapper.FlameImage

class FundsTransactionListItemDataBuilder {
    private var amount: TransactionListItemAmount? = null
    private var fundsDetails: FundsDetailsData? = null
    private var header: String? = null
    private var icon: FlameImage? = null
    private var severalCurrenciesText: AnnotatedString? = null
    private var title: String? = null
    private var unitsTitle: String? = null

    // Amount, title and units title are required and checked in this order.
    fun build(): FundsTransactionListItem = FundsTransactionListItemData(
        amount ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/resource/transactionlistitem/funds/FundsTransactionListItemData.kt:14: The property 'amount' is marked as @Lateinit and must be initialized."),
        fundsDetails = fundsDetails,
        header = header,
        icon = icon,
        severalCurrenciesText = severalCurrenciesText,
        title ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/resource/transactionlistitem/funds/FundsTransactionListItemData.kt:16: The property 'title' is marked as @Lateinit and must be initialized."),
        unitsTitle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/resource/transactionlistitem/funds/FundsTransactionListItemData.kt:18: The property 'unitsTitle' is marked as @Lateinit and must be initialized.")
    )

    /**
     * Setters accept only non-null values, so they cannot reset a field to null. icon and
     * severalCurrenciesText have no setter and come only from the source item.
     */
    fun setAmount(value: TransactionListItemAmount) {
        amount = value
    }

    fun setFundsDetails(value: FundsDetailsData) {
        fundsDetails = value
    }

    fun setHeader(value: String) {
        header = value
    }

    fun setTitle(value: String) {
        title = value
    }

    fun setUnitsTitle(value: String) {
        unitsTitle = value
    }

    constructor(fundsTransactionListItem: FundsTransactionListItem? = null) {
        // Required values are read with a safe call rather than through
        // HiddenFundsTransactionListItem, because its getters for them throw
        // IllegalStateException. Without a source, these values stay null until their setters are
        // called.
        amount = fundsTransactionListItem?.amount
        fundsDetails = (fundsTransactionListItem ?: HiddenFundsTransactionListItem).fundsDetails
        header = (fundsTransactionListItem ?: HiddenFundsTransactionListItem).header
        icon = (fundsTransactionListItem ?: HiddenFundsTransactionListItem).icon
        severalCurrenciesText = (fundsTransactionListItem ?: HiddenFundsTransactionListItem).severalCurrenciesText
        title = fundsTransactionListItem?.title
        unitsTitle = fundsTransactionListItem?.unitsTitle
    }
}
