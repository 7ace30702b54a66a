/*
 * Renders the amount row for split-payment transfers with an extra labelled value below it. It
 * casts the shared AmountItemViewState's transfer to PolandMelmeRen and reuses AmountDetailItem
 * with a copy of that state whose amount is the split-payment amount. Below the amount, a resolved
 * label and the formatted row title from the transfer's splitPayment are stacked in a padded
 * column.
 */
package poland.melmeren.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.common.view.formatAmountText
import app.common.view.toStringOrEmpty
import app.hyperlink.OneTextStyle
import app.loader.StringResolver
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette

import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRen
import melmeren.detail.item.AmountDetailItem
import melmeren.detail.item.AmountItemViewState
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem

internal object SplitPaymentItem : MelmeRenDetailItem {

    @Composable
    override fun Content(item: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        val splitPaymentItem = item as AmountItemViewState
        // Throws ClassCastException if the transfer is not a PolandMelmeRen. TransferItemsMapper
        // uses this item only for the SPLIT_PAYMENT category.
        val transfer = splitPaymentItem.melmeRen as PolandMelmeRen
        // Keyed on transfer, so splitPayment is read again only when the transfer changes by
        // equality.
        val splitPayment = remember(transfer) { transfer.splitPayment }
        // The copy is rebuilt only when splitPayment changes. A null splitPayment gives the copy a
        // null amount, whatever amount the original state held.
        val amountItemViewState = remember(splitPayment) {
            splitPaymentItem.copy(amount = splitPayment?.splitPaymentAmount())
        }
        // The safe-call chain ends in toStringOrEmpty, which receives the nullable result when
        // splitPayment or its row title is null.
        val rowTitle = splitPayment?.splitPaymentRowTitle()?.formatAmountText().toStringOrEmpty()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The amount row is drawn by the shared AmountDetailItem renderer, fed the copied
            // state instead of the original one.
            AmountDetailItem.instance.Content(
                item = amountItemViewState,
                onAction = onAction,
            )

            // Zero top padding places the label directly under the amount row, and the 16dp bottom
            // padding separates this block from the next row.
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = StringResolver.resolve(ResourceIds2.split_payment_row_title),
                    color = AppColorPalette.color08,
                    style = OneTextStyle.oneB300Regular(false)
                )
                // Adds a 6dp gap between the label and its value.
                Spacer(modifier = Modifier.height(6.dp))

                Text(
                    text = rowTitle,
                    style = OneTextStyle.titleStyle(false),
                )
            }
        }
    }
}
