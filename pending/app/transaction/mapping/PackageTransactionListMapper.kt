/*
 * Converts shared transaction records into PackageTransactionContentItem rows and turns each
 * TransactionStateModel into a localized label. mapItems walks the list in order and hands each
 * record to mapItem. mapItem asks stateText for the label and formatAmount for the credit text.
 * stateText is public, and PackageTransactionsMapper calls it through an injected instance, so a
 * label changed here also changes in that mapper's edit items. The only state the class holds is
 * the LocalizedStrings loader.
 */
package app.transaction.mapping

import app.common.view.formatAmountText
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.presentation.extension.TypeFormat
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.dorrebex.android.actions.SharedDataInterface
import transactions2.PackageTransactionContentItem
import java.math.BigDecimal

class PackageTransactionListMapper(private val stringLoader: LocalizedStrings) {

    /**
     * An empty list maps to an empty list, and the output size and order follow the input.
     */
    fun mapItems(items: List<SharedDataInterface>): List<PackageTransactionContentItem> {
        return items.map {
            mapItem(it)
        }
    }

    /**
     * Unlike the edit item built by PackageTransactionsMapper, this row carries no dates and no
     * raw state, only the rendered label. isSelected is copied from the record, so selection comes
     * from the source data and not from this mapper.
     */
    private fun mapItem(item: SharedDataInterface): PackageTransactionContentItem {
        return PackageTransactionContentItem(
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
        // The amount keeps its BigDecimal precision until formatAmountText renders it with the
        // default type and the text currency format. The CharSequence result is then converted to
        // a String.
        val amountModel = AmountModel(amount, CurrencyModel.of(currencyCode, ""))
        return amountModel.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
    }

    /**
     * The label is chosen by a when expression over the enum with no else branch. Because the when
     * must be exhaustive, adding a constant to TransactionStateModel stops compilation here until
     * a branch is added for it. Several states share one string. For example, MODIFIED_TRASH_BIN
     * returns the same trash bin label as TRASH_BIN.
     */
    fun stateText(state: TransactionStateModel): CharSequence {
        return when (state) {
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
            // ACCEPTED_WITH_BLOCK gets the plain accepted label, so the text shows no difference
            // between the two states.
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
            // Both checksum states fall back to the generic other-error label, the same one
            // ERROR_OTHER uses.
            TransactionStateModel.ERROR_OTHER,
            TransactionStateModel.ERROR_BAD_CHECK_SUM,
            TransactionStateModel.ERROR_CHECK_SUM -> stringLoader.getString(ResourceIds.transactionStateErrorOther)
        }
    }
}
