/*
 * Renders a message for an empty or failed transactions list into two alternative views: an
 * empty-state panel with an icon, and an alert. The item's error flag decides which of the two is
 * visible, and both receive the same localized text.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsEmptyItem
import accessibility.toAnnotatedString
import android.view.View
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData.ContextualData
import com.calnono.one.cards.ui.databinding.ItemCardTransactionEmptyBinding
import listitems.ItemViewHolderTwo

class EmptyStateViewHolder(
    private val binding: ItemCardTransactionEmptyBinding,
    private val stringLoader: LocalizedStrings
) : ItemViewHolderTwo<CardTransactionsEmptyItem>(binding) {
    override fun bind(item: CardTransactionsEmptyItem) {
        // When messageResource is null, nothing is touched, so a recycled holder keeps the
        // visibility and text from its previous bind.
        item.messageResource?.let { message ->
            val messageLabel = stringLoader.getString(message).toAnnotatedString()
            binding.emptyState.apply {
                // The two visibility assignments mirror each other: isShowError true hides this
                // panel and shows the alert, and false does the reverse.
                visibility = if (item.isShowError) View.GONE else View.VISIBLE
                setContextualData(
                    ContextualData(
                        FlameImage.Resource(IconKeys.emptyTransactionsIcon),
                        description = messageLabel
                    )
                )
            }
            binding.alert.apply {
                visibility = if (item.isShowError) View.VISIBLE else View.GONE
                setInteraction(AlertInteractionBuilder().build())
                setData(AlertDataBuilder().apply {
                    setText(messageLabel)
                }.build())
            }
        }
    }
}
