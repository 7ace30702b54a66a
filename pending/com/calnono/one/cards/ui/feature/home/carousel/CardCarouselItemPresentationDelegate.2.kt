/*
 * Renders one card in a home carousel using Compose. cardCarouselItem hands the card to
 * UpdatePlasticCardAnimation, supplying CardContent as the foreground and a lambda that draws the
 * background through helpers.materialCardView. CardContent stacks CardAliasPan, the caller's
 * content, a divider and BottomContent in a column, and takes the flags for the bottom row from
 * helpers.cardDecorator. TagsContentContainer places Container in a FlowRow and can report the
 * row's height. CardMaskedPan hosts an inflated view binding for the masked number, and
 * withVisibility fades an element out without removing it from layout.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import accessibility.automationTag
import accessibility.isTalkBackOverridden
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.cards.ui.databinding.ViewCardMaskedPanBinding
import com.calnono.one.domain.model.common.CurrencyModel
import textview.setUpTextView
import theme.FlameTheme

/**
 * Each field of this CardCarouselColors is set to a string that matches its own parameter name, so
 * it holds keys rather than colours.
 */
private val cardSemanticsKeys = CardCarouselColors(
    containerTag = "containerTag",
    expandableCardTag = "expandableCardTag",
    cardTag = "cardTag",
    contentDescription = "contentDescription",
    aliasContentDescription = "aliasContentDescription"
)

@Composable
fun CardMaskedPan(
    maskedPan: AnnotatedString,
    contentDescription: CharSequence
) {
    // The update block runs after inflation and again whenever recomposition brings new arguments,
    // so the description, tag and text are reapplied each time; setUpTextView runs last, once the
    // text is in place.
    AndroidViewBinding(
        factory = ViewCardMaskedPanBinding::inflate,
        update = {
            val maskedPanView = maskedPanText
            maskedPanView.contentDescription = contentDescription
            maskedPanView.tag = "cardsHomeItemAccountNumber"
            maskedPanView.text = maskedPan
            setUpTextView(maskedPanView)
        }
    )
}

@Composable
fun TagsContentContainer(
    state: CardState,
    showCvv: Boolean,
    showPan: Boolean,
    alias: String,
    showStatusTag: Boolean,
    isHidden: Boolean,
    isExpandable: Boolean,
    reportSize: Boolean,
    modifier: Modifier = Modifier,
    onLayout: (Dp) -> Unit = {},
    onCardState: (CardState) -> Unit = {},
    onAction: () -> Unit = {},
) {
    // Both branches pass identical arguments to Container. Only the reporting branch adds the
    // position callback, and it passes no horizontalArrangement, so it falls back to FlowRow's
    // default spacing.
    if (reportSize) {
        // Density converts pixels to Dp, for example a 300 px height at density 2.0 is reported as
        // 150 dp.
        val density = LocalDensity.current
        // Reports the laid-out height of the tags in Dp
        val onPositioned = remember(density, onLayout) {
            { coordinates: LayoutCoordinates ->
                onLayout(with(density) { coordinates.size.height.toDp() })
            }
        }
        // onGloballyPositioned fires after every layout pass that places the row, so onLayout can
        // receive the same height many times.
        FlowRow(modifier.onGloballyPositioned(onPositioned)) {
            Container(
                state = state,
                showCvv = showCvv,
                showPan = showPan,
                alias = alias,
                showStatusTag = showStatusTag,
                isHidden = isHidden,
                isExpandable = isExpandable,
                onCardState = onCardState,
                onAction = onAction
            )
        }
    } else {
        // Gaps between tags come from the theme config's itemSpacing.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = FlameConfigState.config.spacing.itemSpacing)
        ) {
            Container(
                state = state,
                showCvv = showCvv,
                showPan = showPan,
                alias = alias,
                showStatusTag = showStatusTag,
                isHidden = isHidden,
                isExpandable = isExpandable,
                onCardState = onCardState,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun cardCarouselItem(
    colors: CardCarouselColors,
    helpers: CardHelpers,
    itemPosition: Int,
    cardItem: CardCarouselItem,
    zoomAnimationType: UpdatePlasticCardAnimation.ZoomAnimationType,
    cardActions: CardActions = defaultCardActions,
    modifier: Modifier,
    item: @Composable () -> Unit,
    disabledCardStyle: DisabledCardStyle,
    theme: FlameTheme,
) {
    // disabledCardStyle travels as typeCard, and the trailing lambda draws the background using
    // the animation scope's receiver.
    UpdatePlasticCardAnimation(
        colors = colors,
        helpers = helpers,
        itemPosition = itemPosition,
        cardItem = cardItem,
        zoomAnimationType = zoomAnimationType,
        modifier = modifier,
        typeCard = disabledCardStyle,
        foregroundItem = {
            CardContent(
                cardItem = cardItem,
                helpers = helpers,
                actions = cardActions,
                content = item,
                isCardHiddenEnabled = cardItem.card.typeCard == CardType.CREDIT,
                alias = cardItem.card.productMessage.ifEmpty {
                    // The fallback applies only when productMessage is empty: a CREDIT card gets
                    // the name of CityIcon.WISCONSIN, and any other card gets the pound currency
                    // symbol as a string.
                    if (cardItem.card.typeCard == CardType.CREDIT)
                        CityIcon.WISCONSIN.name
                    else
                        CurrencyIcon.getCurrencyFromEnum(poundCurrency).symbol.toString()
                }
            )
        }
    ) {
        helpers.materialCardView.drawBackgroundView(this, helpers, itemPosition, theme, cardItem)
    }
}

@Composable
private fun CardContent(
    cardItem: CardCarouselItem,
    helpers: CardHelpers,
    actions: CardActions,
    content: @Composable () -> Unit,
    isCardHiddenEnabled: Boolean,
    alias: String,
) {
    val context = LocalContext.current
    // If the service lookup returns null, isTalkBackEnabled falls back to false.
    val accessibilityManager =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    // All three must hold: accessibility is enabled, touch exploration is on, and
    // isTalkBackOverridden() is false.
    val isTalkBackEnabled = accessibilityManager?.let {
        it.isEnabled &&
                it.isTouchExplorationEnabled &&
                !isTalkBackOverridden()
    } ?: false
    // When true, the whole column, including its children, is hidden from accessibility services.
    val accessibilityModifier = if (isTalkBackEnabled) {
        Modifier.then(
            Modifier.semantics {
                hideFromAccessibility()
            }
        )
    } else {
        Modifier
    }
    // The semantics modifier comes first, so it wraps the full-width, padded area.
    val contentModifier = accessibilityModifier.fillMaxWidth().padding(
        horizontal = FlameConfigState.config.spacing.horizontalPadding,
        vertical = FlameConfigState.config.spacing.verticalPadding
    )
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are laid out top to bottom in this order, since the arrangement is Top.
        CardAliasPan(cardItem, helpers, actions)
        content()
        Divider(
            modifier = Modifier.automationTag("bottom_gray_card_space"),
            color = FlameConfigState.config.decisionColors.dividerColor
        )
        // The CVV flag depends on both the hidden-card flag and isEnabledCvvPan, while the PAN
        // flag depends only on isEnabledCvvPan.
        BottomContent(
            id = cardItem.id,
            isCvvEnabled = helpers.cardDecorator.isCvvEnabled(
                isCardHiddenEnabled,
                cardItem.isEnabledCvvPan
            ),
            isPanEnabled = helpers.cardDecorator.isPanEnabled(cardItem.isEnabledCvvPan),
            hasStatusTag = helpers.cardDecorator.hasStatusTag(),
            expirationDate = cardItem.expirationDate,
            alias = alias,
            overdraftDays = helpers.cardDecorator.overdraftDays(),
            modifier = Modifier
                .automationTag("cardsHomeExpiresCVVOverdraftFlow")
                .padding(top = FlameConfigState.config.spacing.itemSpacing)
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true),
            isExpandable = helpers.cardDecorator.isExpandable(),
            onAction = remember(actions) { { _: String -> actions.cvvAction() } }
        )
    }
}

// Keeps the element in the layout but makes it transparent and hidden from accessibility when not visible
fun Modifier.withVisibility(isVisible: Boolean, tag: String): Modifier =
    semantics(mergeDescendants = true) {
        // mergeDescendants folds the children into one semantics node, so hiding it also removes
        // the children from accessibility. Alpha 0 keeps the element's space in the layout.
        if (!isVisible) {
            hideFromAccessibility()
        }
    }
        .automationTag(tag)
        .alpha(if (isVisible) 1.0f else 0.0f)

/**
 * This one instance is created once and shared by every call that omits cardActions.
 */
private val defaultCardActions = CardActions()

/**
 * This is used only for the non-credit alias fallback in cardCarouselItem.
 */
private val poundCurrency = CurrencyModel.POUND
