/*
 * Renders one card in the home card carousel, plus the compact tag that marks a card as hidden and
 * toggles its visibility. CardCarouselItem keeps the remembered state for a card: its vertical
 * rebound offset, the expand flag, the hidden-tag visibility, the top offsets and the bottom
 * padding. It drives the animations from that state. The same MutableState objects are handed to
 * ExpandableCardAction and, as values with setter lambdas, to CardCarouselItemContent. That way an
 * expand or collapse triggered by a zoom animation type, and changes made inside the content, both
 * write to one set of state.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import callbacks.CarouselItemCallbacks
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.v2.text.tag.Tag
import com.calnono.flame.components.view.v2.text.tag.TagVariant
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.domain.model.common.CurrencyModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import resources.R
import tagbuilders.TagClickBuilder
import tagbuilders.TagIconBuilder
import tagbuilders.TagLabelBuilder
import tagbuilders.TagStyleBuilder
import uiutils.automationTag
import uiutils.toTagText

private val cardSemanticsKeys = CardCarouselItemTags(
    "containerTag",
    "expandableCardTag",
    "cardTag",
    "contentDescription",
    "aliasContentDescription",
)

private val defaultCardActions = CardActions()

private val poundCurrency = CurrencyModel.POUND

@Composable
fun HiddenTagContent(
    isExpanded: Boolean,
    belowLegacyTags: Boolean,
    modifier: Modifier = Modifier,
    onVisibilityTagClicked: () -> Unit = {},
) {
    // The chain tags the node for automation, gives it a button role for accessibility and pads
    // its start by the theme's small spacing.
    val tagModifier = modifier
        .automationTag("cardsHomeHiddenTag")
        .semantics { role = Role.Button }
        .padding(start = FlameThemeConfig.theme.spacing.small)

    val icon = TagIconBuilder().apply {
        setRotateIconToStart(isExpanded)
        setText(stringResource(R.string.cards_home_hidden_tag_icon_description))
        setShowStartIcon(true)
    }.build()

    val label = TagLabelBuilder().apply {
        setLabel(stringResource(R.string.cards_home_hidden_tag_text).toTagText())
    }.build()

    val style = TagStyleBuilder().apply {
        // takeIf yields null when belowLegacyTags is false, so the elvis falls back to the plain
        // Info variant.
        setVariant(TagVariant.InfoLegacy.takeIf { belowLegacyTags } ?: TagVariant.Info)
        setCompact(true)
    }.build()

    val clickAction = TagClickBuilder().apply {
        setOnClick(onVisibilityTagClicked)
    }.build()

    // The string argument is the same key used as the automation tag above.
    Tag(
        label,
        tagModifier,
        style,
        icon,
        clickAction,
        "cardsHomeHiddenTag",
        FlameThemeConfig.theme,
    )
}

@Suppress("kotlin:S107")
@Composable
fun CardCarouselItem(
    state: CardCarouselItemTags,
    data: CardCarouselDependencies,
    isCarouselLoaded: Int,
    sharedTransitionScope: CardCarouselItemModel,
    zoomAnimationType: UpdatePlasticCardAnimation.ZoomAnimationType,
    cardActions: CardActions,
    modifier: Modifier = Modifier,
    orientedCardPdf: @Composable () -> Unit = {},
    disabledCardStyle: DisabledCardStyle = DisabledCardStyle.GRAY_COLOR,
    onPdfIsPresentInCarouselView: CarouselItemCallbacks = CarouselItemCallbacks(),
) {
    with(sharedTransitionScope) {
        val initialYOffset = FlameThemeConfig.theme.spacing.medium
        val animationDuration = 300L
        val offsetBounceProportion = 0.17f

        // Keyed on the receiver model, so a new model recomputes the start offset. A selected card
        // whose rebound has not yet run starts lowered by the medium spacing. Every other card
        // starts at 0.dp.
        var cardYOffset by remember(this) {
            val animationActions = cardActions.animationActions
            mutableStateOf(
                if (animationActions != null && !animationActions.isReboundAnimationDone() && isSelected) {
                    initialYOffset
                } else {
                    0.dp
                },
            )
        }

        // Any change to cardYOffset is eased over a 300 ms tween rather than jumping.
        val animatedCardYOffset by animateDpAsState(
            targetValue = cardYOffset,
            animationSpec = tween(durationMillis = animationDuration.toInt()),
            label = "ExpandableCardReboundAnimation",
        )

        // Selected cards bounce once until their rebound animation is marked as done
        LaunchedEffect(this) {
            val animationActions = cardActions.animationActions
            // The card moves up to 0.dp, then dips to 17% of the initial offset, then settles at
            // 0.dp, each step lasting 300 ms. With a 16.dp medium spacing the dip is 2.72.dp. The
            // done flag is set only after both delays. If the effect is cancelled earlier, the
            // flag stays false and a later composition can bounce again.
            if (animationActions != null && !animationActions.isReboundAnimationDone() && isSelected) {
                cardYOffset = 0.dp
                delay(animationDuration)
                cardYOffset = initialYOffset * offsetBounceProportion
                delay(animationDuration)
                cardYOffset = 0.dp
                animationActions.setReboundAnimationDone(true)
            }
        }

        val bottomPadding = FlameThemeConfig.theme.spacing.large

        // These states are shared by reference with ExpandableCardAction, which changes them when
        // the card expands or collapses.
        val visibilityTagExpandedState = remember { mutableStateOf(false) }
        val visibilityTagBottomPaddingState = remember { mutableStateOf(bottomPadding) }
        val cardTopOffsetState = remember { mutableStateOf(0.dp) }
        val containerTopOffsetState = remember { mutableStateOf(0.dp) }

        // The card is drawn at 87% scale while collapsed and full size when expanded, animated
        // with the default spec.
        val scalingAnimation = animateFloatAsState(
            targetValue = if (visibilityTagExpandedState.value) 1f else 0.87f,
            label = "ExpandableCardScalingAnimation",
        )

        val bottomPaddingAnimation by animateDpAsState(
            targetValue = visibilityTagBottomPaddingState.value,
            animationSpec = tween(durationMillis = 500),
            label = "ExpandableCardBottomPaddingAnimation",
        )

        val isHiddenTagVisibleState = remember { mutableStateOf(true) }

        // Remembered without keys, so the action keeps the cardActions, padding and callback from
        // the first composition.
        val onExpandableCardAction = remember {
            ExpandableCardAction(
                cardActions,
                bottomPadding,
                onPdfIsPresentInCarouselView,
                visibilityTagExpandedState,
                isHiddenTagVisibleState,
                containerTopOffsetState,
                visibilityTagBottomPaddingState,
                cardTopOffsetState,
            )
        }

        // Reruns whenever the zoom type changes. Only the two click types toggle the card, and
        // every other type is ignored.
        LaunchedEffect(zoomAnimationType) {
            when (zoomAnimationType) {
                UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_EXPAND, UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_COLLAPSE -> {
                    onExpandableCardAction()
                }
                else -> {}
            }
        }

        // With no animationActions the flow is empty, so the offsets stay an empty list.
        val animationValues by (cardActions.animationActions?.offsetsFlow ?: emptyFlow())
            .collectAsState(initial = emptyList())

        // A card counts as hidden only when it has no format and its state is anything other than
        // ACTIVE.
        val isCardHidden = format == null && cardState != CardState.ACTIVE

        // A missing exposure setting is treated as false.
        val exposure = data.cardSettings.exposureFor(format) ?: false

        // Current values are passed together with setters, so the content reads and writes the
        // same remembered state that the action above changes.
        CardCarouselItemContent(
            this,
            modifier,
            state,
            data,
            isCardHidden,
            disabledCardStyle,
            exposure,
            scalingAnimation,
            isHiddenTagVisibleState.value,
            { isHiddenTagVisibleState.value = it },
            animationValues,
            isCarouselLoaded,
            animatedCardYOffset,
            { cardTopOffsetState.value = it },
            containerTopOffsetState.value,
            { containerTopOffsetState.value = it },
            visibilityTagBottomPaddingState.value,
            { visibilityTagBottomPaddingState.value = it },
            cardActions,
            bottomPaddingAnimation,
            orientedCardPdf,
        )
    }
}
