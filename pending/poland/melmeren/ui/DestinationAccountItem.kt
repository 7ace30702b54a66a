/*
 * Renders the destination-account row by casting the generic item to DestinationItemViewState and
 * passing a resolved title, AccountTextFormatter's styled account text and an optional icon to
 * AccountDetailItem.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable

import app.activity.result.DrawableIds
import app.loader.StringResolver
import app.resources5.ResourceIds2

import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import melmeren.detail.item.DestinationItemViewState
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem

internal object DestinationAccountItem : MelmeRenDetailItem {

    @Composable
    override fun Content(item: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        val vs = item as DestinationItemViewState
        // takeIf yields null when the account is not active, so inactive destination accounts are
        // drawn without the account icon.
        AccountDetailItem(
            title = StringResolver.resolve(ResourceIds2.destination_account_title),
            account = AccountTextFormatter.toAnnotatedText(vs.account),
            drawableResId = DrawableIds.account_icon.takeIf { vs.account.isActive },
        )
    }
}
