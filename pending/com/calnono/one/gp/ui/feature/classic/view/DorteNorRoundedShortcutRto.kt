/*
 * Renders a row of rounded shortcut buttons: entries whose navigation is an RtoOfferNavigation
 * show a real-time offer view, and all others show a standard shortcut button.
 * DorteNorRoundedShortcutRto passes GridRows a lambda. GridRows chooses a Row or a centered Column
 * and calls that lambda once with one shared item Modifier, which the lambda applies to a Box
 * around each item. Offer items embed a RealTimeOfferView through AndroidView and crossfade when
 * their position changes. When an offer placeholder is shown again, the row computes the next
 * render index for every swap carousel and reports the whole map through
 * onShortcutRoundRandomized.
 */
package com.calnono.one.gp.ui.feature.classic.view

import accessibility.hiddenForTalkBack
import accessibility.tag
import app.lanvodex.ui2.RealTimeOfferCarousel2
import app.common.view.isFontScalingEnabledComposable
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import app.lanvodex.SwapCarouselOffer
import offers2.hasRoundedItem
import app.compose.onshown.onShown
import app.navigation8.RtoOfferNavigation
import app.shortcut.CommonOptionView
import shortcut.toShortcutButtonModel
import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.lanvodex.ui.RealTimeOfferView

@Composable
internal fun DorteNorRoundedShortcutRto(
    items: List<Pair<Navigation, CommonOptionView>>,
    hideForTalkBack: Boolean,
    gridTestTag: String,
    offers: Map<GPLocation, SwapCarouselOffer>?,
    fragment: Fragment?,
    fragmentManager: H_2?,
    feedBackListener: RealTimeOfferView.FeedBackListener?,
    onShortcutClicked: ((Int) -> Unit)?,
    animate: Boolean,
    onShortcutRoundRandomized: ((Map<GPLocation, Int>) -> Unit)? = null
) {
    GridRows(
        isFontScaling = isFontScalingEnabledComposable(),
        hideForTalkBack = hideForTalkBack,
        gridTestTag = gridTestTag,
        items = items
    ) { gridModifier ->
        items.forEachIndexed { index, (navigation, commonOptionView) ->
            if (navigation is RtoOfferNavigation) {
                val location = navigation.rtoLocation
                val swapCarouselOffer = offers?.get(location)
                val offer = swapCarouselOffer?.offer
                // An RTO entry with no offer for its location, or with a null offer, renders
                // nothing, so the row can hold fewer boxes than items while GridRows still sizes
                // by items.size.
                if (offer != null && swapCarouselOffer != null) {
                    Box(modifier = gridModifier) {
                        // Moves every swap carousel to its next render
                        val rotateRowOnClick: () -> Unit = remember(offers, onShortcutRoundRandomized) {
                            {
                                val positions = mutableMapOf<GPLocation, Int>()
                                offers?.entries?.forEach { (gpLocation, carousel) ->
                                    (carousel.offer?.renderType as? Render.SwapCarrousel)?.let {
                                        // The position is clamped to zero, stepped, and wrapped at
                                        // the render count: position 2 of 3 renders gives 0, and
                                        // position -1 gives 1. Offers whose render type is not
                                        // SwapCarrousel get no entry in the map.
                                        positions[gpLocation] =
                                            (carousel.position.coerceAtLeast(0) + 1) % it.renders.size
                                    }
                                }
                                // Nothing here changes swapCarouselOffer.position; the new indices
                                // take effect only if the caller passes back offers that hold
                                // them.
                                onShortcutRoundRandomized?.invoke(positions)
                            }
                        }
                        RTOShortcutRoundedButtonV2Compose(
                            offer = offer,
                            modifier = Modifier.fillMaxWidth(),
                            position = swapCarouselOffer.position,
                            hasRoundedItem = offer.hasRoundedItem(),
                            fragment = fragment,
                            fragmentManager = fragmentManager,
                            feedBackListener = feedBackListener,
                            animate = animate,
                            onShortcutSecondClick = rotateRowOnClick
                        )
                    }
                }
            } else {
                Box(modifier = gridModifier) {
                    // index counts every entry in items, RTO entries included, so a click reports
                    // the item's place in the full list.
                    NoRTOShortcutRoundedButtonV2Compose(index, commonOptionView, Modifier.fillMaxWidth(), onShortcutClicked)
                }
            }
        }
    }
}

@Composable
internal fun GridRows(
    isFontScaling: Boolean = false,
    hideForTalkBack: Boolean,
    gridTestTag: String,
    items: List<Pair<Navigation, CommonOptionView>>,
    rowList: @Composable (Modifier) -> Unit
) {
    Box(
        modifier = Modifier.tag(gridTestTag)
            .then(if (!hideForTalkBack) Modifier.hiddenForTalkBack() else Modifier)
    ) {
        // With 1 or 2 items the cap is the large width plus its extra, with 3 it is the medium
        // width, and with 0 or 4 or more it is the small width; only the Row branch uses this cap.
        val itemMaxWidth = when (items.size) {
            1, 2 -> FlameConfigState.config.dimens.largeItemWidth + FlameConfigState.config.dimens.largeItemExtraWidth
            3 -> FlameConfigState.config.dimens.mediumItemWidth
            else -> FlameConfigState.config.dimens.smallItemWidth
        }
        if (isFontScaling) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With font scaling, items stack vertically and get only a horizontal margin, with
                // no width cap and no weight.
                rowList.invoke(
                    Modifier.padding(
                        horizontal = FlameConfigState.config.dimens.horizontalMargin
                    )
                )
            }

        } else {
            // Up to two items align to the start; three or more are spread evenly.
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = FlameConfigState.config.dimens.horizontalMargin,
                    end = FlameConfigState.config.dimens.horizontalMargin,
                    bottom = FlameConfigState.config.dimens.itemSpacing
                ),
                horizontalArrangement = if (items.size > 2) {
                    Arrangement.SpaceEvenly
                } else {
                    Arrangement.Start
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight fills only from four items on; below that, each item takes at most
                // its share and at most itemMaxWidth, so a single item stays narrow instead of
                // spanning the row.
                rowList(
                    Modifier
                        .padding(horizontal = FlameConfigState.config.dimens.itemSpacing)
                        .widthIn(
                            min = 0.dp,
                            max = itemMaxWidth
                        )
                        .weight(1f, fill = items.size >= 4)
                )
            }
        }
    }
}

@Composable
internal fun RTOShortcutRoundedButtonV2Compose(
    offer: RealTimeOffer?,
    modifier: Modifier,
    position: Int,
    hasRoundedItem: Boolean,
    fragment: Fragment?,
    fragmentManager: H_2?,
    feedBackListener: RealTimeOfferView.FeedBackListener?,
    animate: Boolean,
    onShortcutSecondClick: (() -> Unit)? = null
) {
    val context = LocalContext.current

    // The view is rebuilt only when offer, context or position changes; a new hasRoundedItem,
    // fragment, fragmentManager or listener on its own keeps the existing view.
    val view = remember(offer, context, position) {
        RealTimeOfferView(context).apply {
            setSwapCarrousel(hasRoundedItem)
            setPosition(position)
            // The offer is bound only when both fragment and fragmentManager are present;
            // otherwise the view is shown unbound.
            if (fragment != null && fragmentManager != null) {
                bindOffer(offer, fragment, fragmentManager, feedBackListener)
            }

            refreshCarouselOnOfferEnter()
            visibility = View.VISIBLE
        }
    }

    // This is null when the placeholder is not a RealTimeOfferCarousel2, and then no onShown
    // tracking is attached below.
    val placeholder = remember(view) { view.placeholderContent as? RealTimeOfferCarousel2 }
    // The first time the placeholder is shown it only gets marked; later ones trigger the callback
    var hasPlaceholderSkipped by rememberSaveable(view) { mutableStateOf(false) }
    // The crossfade takes 400 ms, or is instant when animate is false. Because the flag above is
    // keyed to view, and view is rebuilt on each position change, a new position starts with the
    // flag cleared.
    Crossfade(
        targetState = position,
        modifier = modifier,
        animationSpec = tween(durationMillis = if (animate) 400 else 0)
    ) { targetPosition ->
        val factory = remember(view, targetPosition) {
            { _: Context ->
                view.apply { setPosition(targetPosition) }
            }
        }
        AndroidView(
            factory = factory,
            modifier = Modifier
                .fillMaxWidth()
                .let { base ->
                    if (placeholder != null) {
                        base.then(
                            Modifier.onShown(offer?.hashCode() ?: 0) {
                                if (hasPlaceholderSkipped) {
                                    // This is the row's rotation lambda, so it reports the next
                                    // index of every swap carousel, not just this one.
                                    onShortcutSecondClick?.invoke()
                                } else {
                                    hasPlaceholderSkipped = true
                                }
                            }
                        )
                    } else {
                        base
                    }
                }
        )
    }
}

@Composable
private fun NoRTOShortcutRoundedButtonV2Compose(
    position: Int,
    item: CommonOptionView,
    modifier: Modifier,
    onButtonClick: ((Int) -> Unit)?
) {
    val viewCtx = LocalContext.current
    // Remembering on the callback and index gives the model below a stable click lambda across
    // recompositions.
    val onClick: () -> Unit = remember(onButtonClick, position) {
        {
            onButtonClick?.invoke(position)
        }
    }
    // The model is rebuilt on every recomposition from the item and the current context.
    val shortcutModel = item.toShortcutButtonModel(
        context = viewCtx,
        onClick = onClick
    )
    flameShortcutRoundedButtonCompose(
        data = shortcutModel.data,
        modifier = modifier,
        decoration = shortcutModel.decoration,
        interaction = shortcutModel.interaction,
        accessibility = shortcutModel.accessibility
    )
}

/**
 * Registers an offer-enter callback that looks up the placeholder each time it fires and makes its
 * carousel pager redraw and re-measure. A placeholder of another type, or a null pager, leads to
 * no action.
 */
private fun RealTimeOfferView.refreshCarouselOnOfferEnter() {
    setOfferEnter {
        val placeholder = placeholderContent as? RealTimeOfferCarousel2
        placeholder?.carouselViewPager?.let {
            it.invalidate()
            it.requestLayout()
        }
    }
}
