/*
 * Renders one charge card in a RecyclerView carousel by hosting a Compose item inside the view
 * holder's layout. The holder keeps the services and click callbacks it is built with. Each bind
 * wraps them into helper, color and action objects for cardCarouselItem. focusIfSelected is
 * separate from bind and only moves accessibility focus.
 */
package cards.carousel

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setAccessibilityFocus
import app.resources.R
import app.resources5.LocalizedStrings as StringLoader
import app.theme.text.flagLocal
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.databinding.ItemOneCardCarouselBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.home.carousel.CardActions
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselCallback
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselColors
import com.calnono.one.cards.ui.feature.home.carousel.CardHelpers
import com.calnono.one.cards.ui.feature.home.carousel.UpdatePlasticCardAnimation.ZoomAnimationType
import com.calnono.one.cards.ui.feature.home.carousel.cardCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.cardContentDescription
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * The constructor lambdas and callback are reused across every bind, so a recycled holder keeps
 * routing clicks to the same handlers. binding.root is the item view handed to RecyclerView.
 */
class ChargeCardViewHolder(
    val timeManager: TimeManager,
    val stringLoader: StringLoader,
    val cardDecorator: CardDetailMapper,
    val cvvAction: () -> Unit,
    val panAction: (String, String) -> Unit,
    val statusTagAction: (CardState, String?) -> Unit,
    val expandableCardAction: () -> Unit,
    val hiddenTagAction: () -> Unit,
    val callback: CardCarouselCallback,
    private val enableDiscreetMode: Boolean,
    private val binding: ItemOneCardCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each call rebuilds the item's content from the given index and item. When no type is passed,
     * the zoom animation type is NO_CLICK.
     */
    fun bind(
        index: Int,
        item: ChargeCardCarouselItem,
        type: ZoomAnimationType = ZoomAnimationType.NO_CLICK
    ) {
        // setContent replaces any earlier composition, so a recycled holder shows only the latest
        // item.
        binding.composeView.setContent {
            // Every composable below, including cardCarouselItem, sees flagLocal as true.
            CompositionLocalProvider(flagLocal provides true) {
                // The selected-status label uses stringResource, which needs an active
                // composition, so it is resolved here rather than in the constructor.
                cardCarouselItem(
                    colors = CardCarouselColors(
                        "charge_container",
                        "imgChargeCard",
                        "cardsHomeProductChargeCard",
                        cardContentDescription(item.alias, item.isSelected),
                        stringResource(R.string.cardsProductAvailableCardSelectedStatus)
                    ),
                    helpers = CardHelpers(stringLoader, timeManager, cardDecorator),
                    index = index,
                    item = item,
                    zoomAnimationType = type,
                    actions = CardActions(
                        callback = callback,
                        cvvAction = cvvAction,
                        panAction = panAction,
                        // The status tag is always reported without its text.
                        statusTagAction = { cardState, _ -> statusTagAction(cardState, null) },
                        hiddenTagAction = { hiddenTagAction() },
                        expandableCardAction = { expandableCardAction() }
                    ),
                    tagDecorator = { ChargeCardCarouselTagDecorator(it) }
                )
            }
        }
    }

    /**
     * If the item is not selected, this does nothing.
     */
    fun focusIfSelected(item: ChargeCardCarouselItem) {
        if (item.isSelected) {
            // Focus goes to the whole item view, not to a part of the Compose content.
            binding.root.setAccessibilityFocus()
        }
    }
}
