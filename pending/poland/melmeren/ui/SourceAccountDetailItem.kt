/*
 * Renders the source-account row through AccountDetailItem from a SourceItemViewState, with the
 * styled account text built by AccountTextFormatter.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable

import app.activity.result.DrawableIds
import app.loader.StringResolver
import app.resources5.ResourceIds2
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem
import melmeren.detail.item.SourceItemViewState

internal object SourceAccountDetailItem : MelmeRenDetailItem {

    @Composable
    override fun Content(item: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        val vs = item as SourceItemViewState
        // Unlike DestinationAccountItem, this row passes the account icon unconditionally,
        // whatever the account's active state.
        AccountDetailItem(
            title = StringResolver.resolve(ResourceIds2.source_account_title),
            account = AccountTextFormatter.toAnnotatedText(vs.account),
            drawableResId = DrawableIds.account_icon,
        )
    }
}
