/*
 * Renders the send-type row as a CommonDetailItem, with a fixed resolved title and a value
 * resolved from the state's typeResId.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable

import app.loader.StringResolver
import app.resources5.ResourceIds2
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem

internal object SendTypeItem : MelmeRenDetailItem {

    @Composable
    override fun Content(item: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        // The cast throws if any other state reaches this item. TransferItemsMapper pairs it only
        // with PolandMelmeRenSendTypeItemViewState.
        val vs = item as PolandMelmeRenSendTypeItemViewState
        val title = StringResolver.resolve(ResourceIds2.send_type_title)
        val value = StringResolver.resolve(vs.typeResId)
        CommonDetailItem(title = title, value = value)
    }
}
