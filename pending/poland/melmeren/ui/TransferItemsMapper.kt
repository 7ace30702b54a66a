/*
 * Decides which rows a transfer's details show and how each row's state is built. For a
 * transaction type it returns a map from each row renderer to the factory that creates that row's
 * view state. The three categories share the source, date and send-type rows and differ in the
 * amount and recipient rows. RecipientDetailItem is created anew on each call with the injected
 * AccountDecorator, while the other renderers are shared objects or instances. mapOf keeps
 * insertion order, so a consumer that iterates the map sees rows in the listed order.
 */
package poland.melmeren.ui

import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRenType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

import app.domain.transactions.TransactionType2
import app.accounts.decorator.AccountDecorator
import injection.config.AppScope
import melmeren.detail.item.AmountDetailItem
import melmeren.detail.item.AmountItemViewState
import melmeren.detail.item.DateItemViewState
import melmeren.detail.item.DestinationItemViewState
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.ItemFactoryProvider
import melmeren.detail.item.MelmeRenDetailItem
import melmeren.detail.item.SendDateDetailItem
import melmeren.detail.item.SourceItemViewState

@ContributesBinding(AppScope::class)
internal class TransferItemsMapper @Inject constructor(private val accountDecorator: AccountDecorator) :
    ItemFactoryProvider {

    override fun factoriesFor(transferType: TransactionType2): Map<MelmeRenDetailItem, ItemViewState.Factory> {
        // Throws ClassCastException for any type that is not PolandMelmeRenType. The when
        // is an expression, so a new category will not compile until it gets a row set.
        return when ((transferType as PolandMelmeRenType).category) {
            // OWN transfers show the destination account row where the other categories show a
            // recipient row.
            PolandMelmeRenType.Category.OWN ->
                mapOf(
                    AmountDetailItem.instance to AmountItemViewState,
                    SourceAccountDetailItem to SourceItemViewState,
                    DestinationAccountItem to DestinationItemViewState,
                    SendDateDetailItem.instance to DateItemViewState,
                    SendTypeItem to PolandMelmeRenSendTypeItemViewState,
                )

            // Differs from EXTERNAL only in the first row: SplitPaymentItem replaces
            // AmountDetailItem but keeps the same AmountItemViewState factory.
            PolandMelmeRenType.Category.SPLIT_PAYMENT ->
                mapOf(
                    SplitPaymentItem to AmountItemViewState,
                    SourceAccountDetailItem to SourceItemViewState,
                    RecipientDetailItem(accountDecorator) to PolandMelmeRenRecipientItemViewState,
                    SendDateDetailItem.instance to DateItemViewState,
                    SendTypeItem to PolandMelmeRenSendTypeItemViewState,
                )

            // Uses the generic amount row together with the recipient row.
            PolandMelmeRenType.Category.EXTERNAL ->
                mapOf(
                    AmountDetailItem.instance to AmountItemViewState,
                    SourceAccountDetailItem to SourceItemViewState,
                    RecipientDetailItem(accountDecorator) to PolandMelmeRenRecipientItemViewState,
                    SendDateDetailItem.instance to DateItemViewState,
                    SendTypeItem to PolandMelmeRenSendTypeItemViewState,
                )
        }
    }
}
