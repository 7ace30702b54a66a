/*
 * Renders the recipient row for split-payment and external transfers. It casts the item to
 * PolandMelmeRenRecipientItemViewState and picks a trusted or plain header from isTrusted. It
 * masks the unformatted IBAN with the injected AccountDecorator and passes all of this, with
 * onAction, to RecipientAccountDetailItem.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable

import app.activity.result.DrawableIds
import app.accounts.decorator.AccountDecorator
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem

internal class RecipientDetailItem(
    private val accountDecorator: AccountDecorator,
) : MelmeRenDetailItem {

    @Composable
    override fun Content(item: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        val recipientItem = item as PolandMelmeRenRecipientItemViewState
        val recipientHeaderViewState = recipientItem.account.alias
        val header =
            if (recipientItem.isTrusted) MelmeRenDetailsItemsSingletons.trustedRecipientHeader() else MelmeRenDetailsItemsSingletons.recipientHeader()
        // A null unformatted IBAN becomes an empty string before masking, so maskIban always
        // receives a non-null value.
        val number = accountDecorator.maskIban(
            recipientItem.account.iban.noFormattedIban.orEmpty()
        )
        // The icon is null for inactive accounts, so none is drawn.
        val iconRes = DrawableIds.account_icon.takeIf { recipientItem.account.isActive }
        // The account alias is the title, and the IBAN's country code is passed as flagResId.
        RecipientAccountDetailItem(
            title = recipientHeaderViewState,
            header = header,
            recipientTransferAccountNumber = number,
            flagResId = item.account.iban.countryCode,
            drawableResId = iconRes,
            onAction = onAction,
        )
    }
}
