/*
 * Converts shared transaction records into BasketTransactionContentItem rows and turns each
 * TransactionStateModel into a localized label. mapItems maps the list in order through mapItem,
 * which asks stateText for the label and formatAmount for the credit text. stateText is public,
 * and BasketTransactionsMapper reuses it through an injected instance, so a label change here
 * affects both basket views. The state-to-string table repeats the one in
 * PackageTransactionListMapper branch for branch. A label change made in one table does not appear
 * in the other.
 */
package app.transaction.mapping

import app.common.view.formatAmountText
import app.basket.BasketTransactionContentItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.presentation.extension.TypeFormat
import com.dorrebex.android.actions.SharedDataInterface
import java.math.BigDecimal

class TransactionListMapper(private val stringLoader: LocalizedStrings) {

    /**
     * Empty input gives an empty list, and the output size and order follow the input.
     */
    fun mapItems(items: List<SharedDataInterface>): List<BasketTransactionContentItem> {
        return items.map {
            mapItem(it)
        }
    }

    /**
     * The row holds only the rendered label, not the raw state or any dates. isSelected is taken
     * straight from the record.
     */
    private fun mapItem(item: SharedDataInterface): BasketTransactionContentItem {
        return BasketTransactionContentItem(
            id = item.keyId,
            action = item.transactionTitle,
            to = item.recipient,
            operationState = stateText(item.state).toString(),
            amount = formatAmount(item.creditAmount, item.creditCurrency),
            isSelected = item.isSelected
        )
    }

    private fun formatAmount(
        amount: BigDecimal, currencyCode: String
    ): String {
        // The amount stays a BigDecimal until formatAmountText renders it with the default type
        // and the text currency format. The CharSequence result is then converted to a String.
        val amountModel = AmountModel(amount, CurrencyModel.of(currencyCode, ""))
        return amountModel.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
    }

    /**
     * The when expression over the enum has no else branch, so the compiler requires every
     * TransactionStateModel constant to be handled. A new constant breaks the build here until it
     * gets a label. Each branch loads its string through the injected loader.
     */
    fun stateText(state: TransactionStateModel): CharSequence {
        return when (state) {
            // The two trash bin states are merged and share a single label.
            TransactionStateModel.TRASH_BIN,
            TransactionStateModel.MODIFIED_TRASH_BIN -> stringLoader.getString(
                ResourceIds.transactionStateTrashBin
            )
            TransactionStateModel.EXTERNAL_ORDER -> stringLoader.getString(ResourceIds.transactionStateExternalOrder)
            TransactionStateModel.WAIT_ROOM -> stringLoader.getString(ResourceIds.transactionStateWaitRoom)
            TransactionStateModel.PARTIALLY_SIGNED -> stringLoader.getString(ResourceIds.transactionStatePartiallySigned)
            TransactionStateModel.SIGNED -> stringLoader.getString(ResourceIds.transactionStateSigned)
            TransactionStateModel.EXTERNAL_ORDER_POSTED -> stringLoader.getString(
                ResourceIds.transactionStateExternalOrderPosted
            )
            // ACCEPTED_WITH_BLOCK is shown with the plain accepted label, so the text does not
            // tell the two states apart.
            TransactionStateModel.ACCEPTED,
            TransactionStateModel.ACCEPTED_WITH_BLOCK -> stringLoader.getString(
                ResourceIds.transactionStateAccepted
            )
            TransactionStateModel.SENT -> stringLoader.getString(ResourceIds.transactionStateSent)
            TransactionStateModel.CANCELLED -> stringLoader.getString(ResourceIds.transactionStateCancelled)
            TransactionStateModel.POSTED -> stringLoader.getString(ResourceIds.transactionStatePosted)
            TransactionStateModel.MEMO_POSTED -> stringLoader.getString(ResourceIds.transactionStateMemoPosted)
            TransactionStateModel.ERROR -> stringLoader.getString(ResourceIds.transactionStateError)
            TransactionStateModel.ERROR_INSUFFICIENT_FUNDS -> stringLoader.getString(
                ResourceIds.transactionStateErrorInsufficientFunds
            )
            TransactionStateModel.ERROR_CLOSED_ACCOUNT -> stringLoader.getString(
                ResourceIds.transactionStateErrorClosedAccount
            )
            TransactionStateModel.ERROR_NO_ACCOUNT -> stringLoader.getString(ResourceIds.transactionStateErrorNoAccount)
            TransactionStateModel.ERROR_MANUAL_DENY -> stringLoader.getString(ResourceIds.transactionStateErrorManualDeny)
            TransactionStateModel.ERROR_OTHER_REASON -> stringLoader.getString(ResourceIds.transactionStateErrorOtherReason)
            TransactionStateModel.ERROR_NO_PRODUCT -> stringLoader.getString(ResourceIds.transactionStateErrorNoProduct)
            TransactionStateModel.ERROR_AGAINST_INSTRUCTION -> stringLoader.getString(
                ResourceIds.transactionStateErrorAgainstInstruction
            )
            TransactionStateModel.ERROR_TO_SMALL_AMOUNT -> stringLoader.getString(
                ResourceIds.transactionStateErrorTooSmallAmount
            )
            TransactionStateModel.ERROR_TO_BIG_AMOUNT -> stringLoader.getString(ResourceIds.transactionStateErrorTooBigAmount)
            TransactionStateModel.ERROR_BNF_BANK_REJECTED -> stringLoader.getString(
                ResourceIds.transactionStateErrorBeneficiaryBankRejected
            )
            TransactionStateModel.ERROR_FRAUD -> stringLoader.getString(ResourceIds.transactionStateErrorFraud)
            // ERROR_OTHER and both checksum states all resolve to the generic other-error label.
            TransactionStateModel.ERROR_OTHER,
            TransactionStateModel.ERROR_BAD_CHECK_SUM,
            TransactionStateModel.ERROR_CHECK_SUM -> stringLoader.getString(ResourceIds.transactionStateErrorOther)
        }
    }
}
