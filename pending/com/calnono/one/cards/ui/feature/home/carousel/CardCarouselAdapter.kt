/*
 * Renders the credit-card entries of a carousel list. The delegate claims positions that hold a
 * CreditCardCarouselItem and inflates one card layout per view holder. Each holder receives every
 * action callback, the discreet-mode flag and the inactive-card style passed at construction. On
 * bind, it either renders the whole item or applies only the animation or selection update carried
 * by change payloads.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.cards.ui.databinding.ItemOneCardCarouselBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import filteritems.CarouselItem
import app.adapter.delegates.AdapterDelegate

/**
 * Every constructor value is handed unchanged to each new view holder, and inactiveCardType falls
 * back to GRAY_COLOR when the caller omits it.
 */
class CardCarouselAdapter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val cardDecorator: CardDetailMapper,
    private val cvvAction: () -> Unit,
    private val panAction: (String, String) -> Unit,
    private val cardWarningAction: (CreditCardWarning) -> Unit,
    private val statusTagAction: (CardState, String) -> Unit,
    private val expandableCardAction: () -> Unit,
    private val hiddenTagAction: () -> Unit,
    private val callback: CardCarouselCallback,
    private val enableDiscreetMode: Boolean,
    private val inactiveCardType: DisabledCardStyle = DisabledCardStyle.GRAY_COLOR,
) : AdapterDelegate<List<CarouselItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToParent false lets the root's layout params resolve against
        // the RecyclerView while leaving attachment to the RecyclerView itself.
        val binding = ItemOneCardCarouselBinding.inflate(inflater, parent, false)
        return CreditCardViewHolder(
            timeManager,
            stringLoader,
            cardDecorator,
            cvvAction,
            panAction,
            statusTagAction,
            expandableCardAction,
            hiddenTagAction,
            callback,
            enableDiscreetMode,
            binding,
            cardWarningAction,
            inactiveCardType
        )
    }

    override fun isCarouselItem(
        items: List<CarouselItem>,
        position: Int,
    ): Boolean {
        // Only CreditCardCarouselItem positions are claimed here, and the casts in
        // onBindViewHolder depend on that match.
        return items[position] is CreditCardCarouselItem
    }

    override fun onBindViewHolder(
        items: List<CarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as CreditCardViewHolder
        val item = (items[position] as CreditCardCarouselItem)
        when {
            // An empty payload list means a full bind, such as first display, so the two-argument
            // renderItem is used with no zoom animation type.
            payloads.isEmpty() -> viewHolder.renderItem(
                position, item
            )
            else -> {
                // Payloads are applied in arrival order, so two queued updates render the card
                // twice; any payload of another type is skipped.
                payloads.forEach {
                    when (it) {
                        is UpdatePlasticCardAnimation -> viewHolder.renderItem(
                            position, item, it.zoomAnimationType
                        )

                        is UpdateCardSelection -> {
                            viewHolder.renderItem(position, item)
                            viewHolder.focusIfSelected(item)
                        }
                    }
                }
            }
        }
    }
}
