/*
 * Supplies the list of adapter delegates used to render carousel items. The constructor
 * dependencies are injected once and then handed to every card delegate that createDelegates
 * builds: the time manager, the localized strings, the card mapper and the currency format
 * options. Each call combines these with the caller's click handlers, animation callback and
 * discreet-mode flag.
 */
package cards.carousel

import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.home.carousel.BannerRtoCarouselDelegate
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselAdapter
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselAdapterDelegate
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselCallback
import com.calnono.one.cards.ui.feature.home.carousel.CarouselActionHandlers
import com.calnono.one.cards.ui.feature.home.carousel.CarouselDelegatesFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import filteritems.CarouselItem
import injection.config.AppScope
import app.adapter.delegates.AdapterDelegate

/**
 * Anvil binds this class as the CarouselDelegatesFactory in AppScope, so code that injects that
 * interface receives this provider.
 */
@ContributesBinding(AppScope::class)
internal class ChargeCardCarouselItemsProvider(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val cardDecorator: CardDetailMapper,
    private val coreConfig: CurrencyFormatOptions,
) : CarouselDelegatesFactory {

    /**
     * Each call builds four new delegates, kept in the listed order: CardCarouselAdapter,
     * CardCarouselAdapterDelegate, ChargeCardCarouselAdapterDelegate and
     * BannerRtoCarouselDelegate. The three card delegates share the same CVV, PAN, status-tag,
     * expandable-bill and hidden-tag handlers, the animation callback and enableDiscreetMode. Only
     * CardCarouselAdapter receives the card-warning handler, and only CardCarouselAdapterDelegate
     * receives the currency format options. The banner delegate takes just the real-time-offer
     * bind and click actions.
     */
    override fun createDelegates(
        actions: CarouselActionHandlers,
        animationCallback: CardCarouselCallback,
        enableDiscreetMode: Boolean,
    ): List<AdapterDelegate<List<CarouselItem>>> = listOf(
        CardCarouselAdapter(
            stringLoader = stringLoader,
            timeManager = timeManager,
            cardDecorator = cardDecorator,
            onClickCvv = actions.cvvAction,
            onClickPAN = actions.panAction,
            onClickCardWarning = actions.cardWarningAction,
            onClickStatusTag = actions.statusTagAction,
            onClickExpandableDeferredBillTag = actions.expandableCardAction,
            onClickHiddenTagAction = actions.hiddenTagAction,
            cardCarouselTransition = animationCallback,
            enableDiscreetMode = enableDiscreetMode,
        ),
        CardCarouselAdapterDelegate(
            stringLoader = stringLoader,
            timeManager = timeManager,
            cardDecoration = cardDecorator,
            onClickCvv = actions.cvvAction,
            onClickPAN = actions.panAction,
            onClickStatusTag = actions.statusTagAction,
            onClickExpandableDeferredBillTag = actions.expandableCardAction,
            onClickHiddenTagAction = actions.hiddenTagAction,
            config = coreConfig,
            cardCarouselTransition = animationCallback,
            enableDiscreetMode = enableDiscreetMode,
        ),
        ChargeCardCarouselAdapterDelegate(
            stringLoader = stringLoader,
            timeManager = timeManager,
            cardDecoration = cardDecorator,
            onClickCvv = actions.cvvAction,
            onClickPAN = actions.panAction,
            onClickStatusTag = actions.statusTagAction,
            onClickExpandableDeferredBillTag = actions.expandableCardAction,
            onClickHiddenTagAction = actions.hiddenTagAction,
            cardCarouselTransition = animationCallback,
            enableDiscreetMode = enableDiscreetMode,
        ),
        BannerRtoCarouselDelegate(
            bind = actions.bindRealTimeOffer,
            onAction = actions.cardBannerRtoActionClick,
        ),
    )
}
