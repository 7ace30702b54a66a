/*
 * Shows debit card entries in a carousel by plugging into a delegate-based RecyclerView adapter.
 * The adapter calls isForViewType to decide which positions this delegate handles,
 * onCreateViewHolder to inflate the card layout and build a DebitCardViewHolder, and
 * onBindViewHolder to fill that holder for a position. Binding either redraws the whole card or
 * applies payloads from partial change notifications.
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
import currency.format.CurrencyFormatOptions
import filteritems.CarouselItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

/**
 * Every holder created here gets the same shared dependencies and callbacks. inactiveCardType
 * falls back to GRAY_COLOR when callers omit it.
 */
internal class CardCarouselAdapterDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val cardDecorator: CardDetailMapper,
    private val cvvAction: () -> Unit,
    private val panAction: (String, String) -> Unit,
    private val statusTagAction: (CardState, String) -> Unit,
    private val expandableCardAction: () -> Unit,
    private val hiddenTagAction: () -> Unit,
    private val coreConfig: CurrencyFormatOptions,
    private val callback: BlikLimitsUiState,
    private val enableDiscreetMode: Boolean,
    private val inactiveCardType: DisabledCardStyle = DisabledCardStyle.GRAY_COLOR
) : c_2<List<CarouselItem>>() {

    /**
     * Only positions holding a DebitCardCarouselItemModel are claimed, and the casts in
     * onBindViewHolder depend on that.
     */
    override fun isForViewType(
        items: List<CarouselItem>,
        position: Int
    ): Boolean = items[position] is DebitCardCarouselItemModel

    /**
     * attachToParent is false because RecyclerView adds item views to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DebitCardViewHolder(
            timeManager = timeManager,
            strings = stringLoader,
            cardDecorator = cardDecorator,
            cvvAction = cvvAction,
            panAction = panAction,
            statusTagAction = statusTagAction,
            expandableCardAction = expandableCardAction,
            hiddenTagAction = hiddenTagAction,
            callback = callback,
            enableDiscreetMode = enableDiscreetMode,
            binding = ItemOneCardCarouselBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            coreConfig = coreConfig,
            inactiveCardType = inactiveCardType
        )

    override fun onBindViewHolder(
        items: List<CarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val debitCardViewHolder = holder as DebitCardViewHolder
        val debitCarouselItem = items[position] as DebitCardCarouselItemModel

        // An empty payload list means a full bind, for example for a new item or a change notified
        // without a payload.
        if (payloads.isEmpty()) {
            debitCardViewHolder.bind(position, debitCarouselItem)
        } else {
            // Partial updates: each payload refreshes only what it concerns
            payloads.forEach { block ->
                when (block) {
                    is UpdatePlasticCardAnimation -> debitCardViewHolder.bind(
                        position,
                        debitCarouselItem,
                        block.zoomAnimationType
                    )

                    is UpdateSelectionPayload -> {
                        // A selection payload rebinds the whole card before announcing the
                        // selection. Payloads of any other type are skipped, and several payloads
                        // cause several binds.
                        debitCardViewHolder.bind(position, debitCarouselItem)
                        debitCardViewHolder
                            .announceSelection(debitCarouselItem)
                    }
                }
            }
        }
    }
}
