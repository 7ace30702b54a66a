/*
 * Renders scheduled transfer list pieces in Compose and is bound through Anvil as the AppScope
 * implementation of ScheduledTransfersListUi. MelmeRenItem turns one Transaction into preformatted
 * strings and an avatar colour, then passes them to MelmeRenListItem for layout. MelmeRenOverlay
 * draws a single icon button over the screen. The injected timeManager and stringLoader are used
 * only to format the transaction date.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import accessibility.initials
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ActionButtonColors.SecondaryButtonColors
import com.calnono.flame.components.view.button.ActionButtonSize.MediumButtonSize
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import contacts.colors.ContactColorProvider
import formatting.formatAmountText
import app.common.view.formatRelativeDate
import app.common.view.maskedLastFour
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.domain.transactions.Transaction

@AppScope
@ContributesBinding(scope = AppScope::class)
class CoreScheduledTransfersListUi(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ScheduledTransfersListUi {
    @Composable
    override fun MelmeRenOverlay(content: () -> Unit) {
        // The button is anchored to the bottom end corner of the whole screen area
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            IconActionButton(
                colors = SecondaryButtonColors,
                size = MediumButtonSize,
                icon = FlameImage.Resource(DrawableIds.ic_arrow_sort_up),
                onClick = content,
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp)
            )
        }
    }

    @Composable
    override fun MelmeRenItem(transaction: Transaction) {
        val context = LocalContext.current
        // initials() can return null, so the elvis fallback gives both the colour lookup and the
        // avatar text a non-null String.
        val initialsLetters = transaction.sourceAccount.accountName.initials() ?: ""
        // The relative date is converted with toString because MelmeRenListItem takes plain
        // Strings only.
        val date =
            transaction.date.formatRelativeDate(
                timeManager,
                stringLoader = stringLoader
            ).toString()
        // ContactColorProvider returns a colour Int looked up from the initials and the Android
        // context, which is wrapped here as a Compose Color.
        val color = Color(ContactColorProvider.getColor(context, initialsLetters))
        // A null account name is shown as a blank title through orEmpty, and hasIcon follows
        // isOncAccount, so only those accounts get the info icon.
        MelmeRenListItem(
            date = date,
            initials = initialsLetters,
            backgroundColor = color,
            accountName = transaction.sourceAccount.accountName.orEmpty(),
            iban = transaction.sourceAccount.accountNumber.maskedLastFour(),
            amount = transaction.amount.formatAmountText().toString(),
            hasIcon = transaction.sourceAccount.isOncAccount
        )
    }
}
