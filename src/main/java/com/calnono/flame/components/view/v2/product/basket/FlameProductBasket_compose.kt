/*
 * Renders a foldable product basket as lazy-list items: a header card that shows a summary while
 * folded and, while unfolded, lets the source add its own rows followed by a total-amount row.
 * flameProductBasket always emits the top item, which draws BasketTopContent: a stacked back card
 * plus a front card holding the header and, only when folded, FoldedContent. Whether the basket is
 * unfolded is never stored here; it is read from source.isVisible on every composition. A header
 * click only reports the requested state through interactionSource.onHeaderClick, so the view
 * changes once the caller supplies a source with a new isVisible. The header is announced as one
 * merged node, while its title text and chevron are hidden so they are not read twice.
 */
package com.calnono.flame.components.view.v2.product.basket

import accessibility.LocalTalkBackEnabled as LocalTalkBackProvider
import accessibility.hiddenForAccessibility as hideSemantics
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.badge.BadgeAccessibilityBuilder
import app.badge.BadgeDataBuilder
import com.calnono.flame.components.utils.FlameArrangement
import com.calnono.flame.components.utils.joinSentences
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.info.Notification as FlameNotification
import com.calnono.flame.components.view.v2.badge.BadgeDecoration
import com.calnono.flame.components.view.v2.badge.BadgeDecorationBuilder
import com.calnono.flame.components.view.v2.badge.FlameBadge
import com.calnono.flame.components.view.v2.text.figures.DefaultFiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import divider.FlameHorizontalDivider as FlameDivider
import divider.FlameVerticalDivider
import figures.FlameFigures
import icons.R
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import components.notification.CommonConfig as FlameNotificationData
import theme.FlameTheme

/**
 * Merges the header's children into one accessibility node. Its description is the source's
 * contentDescription, or the plain title text when that is null, followed by a chevron sentence
 * only when showChevron is set. While expanded the folded chevron description is used, and while
 * folded the unfolded one.
 */
private fun Modifier.applyHeaderSemantics(
    accessibilitySource: ProductBasketAccessibilitySource,
    title: AnnotatedString,
    decoration: ProductBasketDecoration,
    expanded: Boolean,
): Modifier {
    return semantics(mergeDescendants = true) {
        val description = accessibilitySource.contentDescription

        contentDescription = joinSentences(listOf(
            description ?: title.text,
            if (decoration.showChevron) {
                if (expanded) accessibilitySource.chevronFoldedContentDescription else accessibilitySource.chevronUnfoldedContentDescription
            } else null,
        ))
    }
}


/**
 * Shared surface for the front and back basket cards. Elevation is 0 while expanded and
 * sizeSpacing02 while folded, so only the folded stack casts a shadow.
 */
@Composable
private fun BasketCard(
    v2theme: FlameTheme,
    source: ProductBasketSource,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(v2theme.borderRadius.sizeBorderRadius03),
        color = v2theme.decisionColors.surface(),
        elevation = if (source.isVisible) 0.dp else v2theme.spacing.sizeSpacing02,
        content = content,
    )
}

/**
 * Folded summary under the header. An empty image list from itemsProvider counts as null. When
 * images, subtitle, basketInteraction and contentLambda are all absent, only a sizeSpacing03
 * spacer is drawn. Otherwise the parts present stack with sizeSpacing04 gaps in a fixed order:
 * images, notification, divider plus total, then custom content.
 */
@Composable
private fun FoldedContent(
    source: ProductBasketSource,
    v2theme: FlameTheme,
    decoration: ProductBasketDecoration,
    tag: String,
    accessibilitySource: ProductBasketAccessibilitySource,
) {
    val images = source.itemsProvider?.invoke(v2theme)?.takeIf { it.isNotEmpty() }
    if (images == null && source.subtitle == null && source.basketInteraction == null && source.contentLambda == null) {
        Spacer(modifier = Modifier.height(v2theme.spacing.sizeSpacing03))
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = v2theme.spacing.sizeSpacing03,
                    bottom = v2theme.spacing.sizeSpacing04,
                ),
            verticalArrangement = Arrangement.spacedBy(v2theme.spacing.sizeSpacing04),
        ) {
            // images is either null or non-empty here, because of the takeIf above.
            if (!images.isNullOrEmpty()) {
                BasketCardList(
                    v2theme,
                    images,
                    decoration,
                    tag,
                    accessibilitySource.imagesContentDescription,
                )
            }

            val notificationText = source.subtitle
            if (notificationText != null) {
                // The subtitle is shown as a notification with no action; its test tag is the
                // basket tag plus "_notification".
                FlameNotification(
                    FlameNotificationData(
                        Modifier.padding(horizontal = v2theme.spacing.sizeSpacing04),
                        v2theme,
                        text = notificationText,
                        testTag = "${tag}_notification",
                    ),
                    ActionInfo.WithoutAction(v2theme.decisionColors.iconColor),
                )
            }

            // In the folded layout the divider comes before the total, and the expanded list item
            // puts it after.
            val totalAmount = source.basketInteraction
            if (totalAmount != null) {
                FlameDivider(
                    modifier = Modifier.padding(horizontal = v2theme.spacing.sizeSpacing04),
                )
                BasketTotalAmount(
                    v2theme = v2theme,
                    totalAmount = totalAmount,
                    isDiscreteMode = decoration.isDiscreteMode,
                    accessibilitySource = accessibilitySource,
                    tag = tag,
                )
            }

            // Caller content always renders last, below the total.
            source.contentLambda?.invoke()
        }
    }
}

/**
 * Milliseconds passed to delay() before focus is moved into the unfolded content.
 */
private const val FOCUS_REQUEST_DELAY = 333L
/**
 * Every basket image is drawn at this fixed 37 by 23 dp size.
 */
private val ImageWidth = 37.dp
private val ImageHeight = 23.dp

/**
 * Adds the basket to a lazy list. Keys are built from lazyListKey, so it must be unique among
 * baskets in the same list, since duplicate lazy keys are rejected. For example "cart" gives
 * "cart_topContent" and "cart_totalAmount". Only the top item exists while folded.
 */
fun LazyListScope.flameProductBasket(
    source: ProductBasketSource,
    decoration: ProductBasketDecoration,
    interactionSource: ProductBasketInteractionSource,
    accessibilitySource: ProductBasketAccessibilitySource,
    lazyListKey: String,
    modifier: Modifier,
    tag: String,
    v2theme: FlameTheme,
) {
    item(key = "${lazyListKey}_topContent", contentType = "BasketTopContent") {
        BasketTopContent(
            v2theme,
            source,
            decoration,
            interactionSource,
            accessibilitySource,
            tag,
            modifier,
        )
    }
    if (source.isVisible) {
        // While expanded, the source adds its own items directly to this scope, between the header
        // item and the total-amount item.
        source.onListScope.invoke(this)
        val totalAmount = source.basketInteraction
        if (totalAmount != null) {
            // This total row is followed by a divider, closing the expanded basket.
            item(key = "${lazyListKey}_totalAmount", contentType = "BasketTotalAmount") {
                Column(
                    modifier = Modifier
                        .padding(horizontal = v2theme.spacing.sizeSpacing04),
                    verticalArrangement = Arrangement.spacedBy(v2theme.spacing.sizeSpacing04),
                ) {
                    BasketTotalAmount(
                        v2theme,
                        totalAmount,
                        decoration.isDiscreteMode,
                        accessibilitySource,
                        tag,
                    )
                    FlameDivider()
                }
            }
        }
    }
}

/**
 * Row of up to imagesNumber product images plus an overflow badge. For example, with 5 images and
 * imagesNumber 3, three images show and the badge shows 2. With 2 images and imagesNumber 3, the
 * third slot is skipped by getOrNull and exceed is -1, so no badge appears.
 */
@Composable
private fun BasketCardList(
    v2theme: FlameTheme,
    images: List<FlameImage>,
    decoration: ProductBasketDecoration,
    tag: String,
    content: String? = null,
) {
    val exceed = images.size - decoration.imagesNumber
    Row(
        modifier = Modifier
            .padding(start = v2theme.spacing.sizeSpacing04),
        horizontalArrangement = Arrangement.spacedBy(v2theme.spacing.sizeSpacing02),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The images description goes on the inner row only, so the badge keeps its own
        // announcement.
        var imagesModifier: Modifier = Modifier
        if (content != null) {
            imagesModifier = imagesModifier.then(Modifier.semantics { contentDescription = content })
        }
        Row(
            modifier = imagesModifier,
            horizontalArrangement = Arrangement.spacedBy(v2theme.spacing.sizeSpacing02),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A slot is also left out when the image yields no painter, so fewer than imagesNumber
            // images can appear even when the list is long enough.
            repeat(decoration.imagesNumber) { i ->
                val painter = images.getOrNull(i)?.painter()
                if (painter != null) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(ImageWidth, ImageHeight)
                            .tag("${tag}_image"),
                        contentScale = ContentScale.Inside,
                    )
                }
            }
        }
        // Badge with the number of items that do not fit in the image row
        if (exceed > 0) {
            // The badge is announced as just the bare count string.
            val number = exceed.toString()
            val badgeAccessibilitySource = BadgeAccessibilityBuilder().apply {
                setContentDescription(number)
            }.build()
            val badgeData = BadgeDataBuilder().apply {
                setValue(exceed)
            }.build()
            FlameBadge(
                valueSource = badgeData,
                decoration = BadgeDecorationBuilder().apply {
                    setType(BadgeDecoration.BadgeType.Medium)
                    setTextFormat(BadgeDecoration.TextFormat.MORE_ITEMS)
                }.build(),
                accessibilitySource = badgeAccessibilitySource,
                badgeTag = "${tag}_badge",
                theme = v2theme,
            )
        }
    }
}



/**
 * Header row with the accent bar, title and optional chevron. It is clickable only when
 * showChevron is true, and each click requests the opposite of the current expanded value.
 */
@Composable
private fun BasketHeader(
    v2theme: FlameTheme,
    title: AnnotatedString,
    expanded: Boolean,
    interactionSource: ProductBasketInteractionSource,
    decoration: ProductBasketDecoration,
    accessibilitySource: ProductBasketAccessibilitySource,
    tag: String,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // True when TalkBack is reported as enabled; only then is focus moved after unfolding.
    val needsFocusToFocusedContent =
        LocalTalkBackProvider.current

    // Clickable is applied before padding, so the padded area also reacts to taps. Expanded
    // headers get horizontal padding and a larger top inset, while folded ones rely on the padding
    // of the surrounding Box. The semantics come after clickable, and focusable lets the merged
    // node take focus.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (decoration.showChevron) {
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = {
                            interactionSource.onHeaderClick(!expanded)
                            // With TalkBack on, move the focus into the content once it has been unfolded
                            if (!expanded && needsFocusToFocusedContent) {
                                // The wait gives the caller time to update the source and the list
                                // time to add the unfolded items, before the requester is asked
                                // for focus. Forced clearFocus drops the header's focus first, and
                                // nothing happens when no unfoldedFocusRequester was given.
                                scope.launch {
                                    delay(FOCUS_REQUEST_DELAY)
                                    focusManager.clearFocus(true)
                                    accessibilitySource.unfoldedFocusRequester?.requestFocus()
                                }
                            }
                        },
                    )
                } else Modifier
            )
            .padding(
                start = if (expanded) v2theme.spacing.sizeSpacing04 else 0.dp,
                top = if (expanded) v2theme.spacing.sizeSpacing03 else v2theme.spacing.sizeSpacing02,
                end = if (expanded) v2theme.spacing.sizeSpacing04 else 0.dp,
                bottom = v2theme.spacing.sizeSpacing03,
            )
            .applyHeaderSemantics(accessibilitySource, title, decoration, expanded)
            .focusable(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // IntrinsicSize.Min fixes the row height to its tallest child, so the vertical divider's
        // fillMaxHeight matches the title height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(v2theme.spacing.sizeSpacing02),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FlameVerticalDivider(
                Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(v2theme.borderRadius.sizeBorderRadius06)),
                v2theme.spacing.sizeSpacing02,
                v2theme.decisionColors.divider,
            )
            // The title is hidden from accessibility because the merged header description already
            // contains it.
            Text(
                text = title,
                modifier = Modifier
                    .tag("${tag}_title")
                    .hideSemantics(),
                color = v2theme.decisionColors.textColor(),
                style = v2theme.typography.headlineSmall(true),
            )
        }

        if (decoration.showChevron) {
            // Shows an up chevron when expanded and a down chevron when folded. Its tag is the
            // basket tag plus the mapper's name for that state, and it is hidden because the
            // header description covers the chevron.
            Icon(
                painter = painterResource(if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = v2theme.spacing.sizeSpacing04)
                    .tag("$tag${ChevronIconMapper.chevronIconName(expanded)}")
                    .hideSemantics(),
            )
        }
    }
}

/**
 * Top list item. When folded, the caller's modifier plus padding goes on the Box, and a back card
 * is layered under the front card for a stacked look.
 */
@Composable
private fun BasketTopContent(
    v2theme: FlameTheme,
    source: ProductBasketSource,
    decoration: ProductBasketDecoration,
    interactionSource: ProductBasketInteractionSource,
    accessibilitySource: ProductBasketAccessibilitySource,
    tag: String,
    modifier: Modifier = Modifier,
) {
    val expanded = source.isVisible
    val folded = !expanded
    Box(
        modifier = if (!expanded) {
            modifier.then(
                Modifier.padding(
                    horizontal = v2theme.spacing.sizeSpacing04,
                    vertical = v2theme.spacing.sizeSpacing03,
                ),
            )
        } else modifier,
    ) {
        val density = LocalDensity.current
        // Measured height of the front card, in dp. It starts at 0, so the back card has no height
        // until the first onGloballyPositioned callback stores the real size and recomposes.
        var myHeight by remember { mutableStateOf(0.dp) }
        // Stacked card drawn behind the folded basket, as tall as the front card
        if (!expanded) {
            // Drawn before the front card, so the front covers it. The sizeSpacing03 offset lets
            // its lower edge show below the front card. It is hidden from accessibility because it
            // only decorates.
            BasketCard(
                v2theme,
                source,
                Modifier
                    .height(myHeight)
                    .offset(y = v2theme.spacing.sizeSpacing03)
                    .hideSemantics(),
            )
        }

        // Reports its own size into myHeight on each placement, keeping the back card exactly as
        // tall as this card.
        BasketCard(
            v2theme,
            source,
            modifier = Modifier
                .onGloballyPositioned { coordinates -> myHeight = with(density) { coordinates.size.height.toDp() } },
            content = {
                Column(verticalArrangement = Arrangement.Top) {
                    // The header always shows; the folded summary is added beneath it only while
                    // folded.
                    Header(
                        source,
                        v2theme,
                        interactionSource,
                        decoration,
                        accessibilitySource,
                        tag,
                        modifier,
                    )
                    if (folded) {
                        FoldedContent(
                            source,
                            v2theme,
                            decoration,
                            tag,
                            accessibilitySource,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Passes the source's title and isVisible to BasketHeader. The caller's modifier is forwarded only
 * while expanded, and a folded header gets a bare Modifier.
 */
@Composable
private fun Header(
    source: ProductBasketSource,
    v2theme: FlameTheme,
    interactionSource: ProductBasketInteractionSource,
    decoration: ProductBasketDecoration,
    accessibilitySource: ProductBasketAccessibilitySource,
    tag: String,
    modifier: Modifier,
) {
    val expanded = source.isVisible
    val title = source.title
    BasketHeader(
        v2theme,
        title,
        expanded,
        interactionSource,
        decoration,
        accessibilitySource,
        tag,
        if (source.isVisible) Modifier.then(modifier) else Modifier,
    )
}

/**
 * Total label and amount in a FlowRow, so the figures wrap under the label when the width runs
 * out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BasketTotalAmount(
    v2theme: FlameTheme,
    totalAmount: ProductBasketFiguresSource,
    isDiscreteMode: Boolean,
    accessibilitySource: ProductBasketAccessibilitySource,
    tag: String,
) {
    // The empty semantics block exists only to merge the label and figures into one announcement.
    var amountModifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = v2theme.spacing.sizeSpacing04)
        .semantics(mergeDescendants = true) { }
    val description = accessibilitySource.discreteModeContentDescription
    // In discrete mode the amount is announced only through its own description
    val discreteDescription = if (description != null && isDiscreteMode) description else null
    if (discreteDescription != null) {
        // clearAndSetSemantics replaces everything the children would announce with the discrete
        // description.
        amountModifier = amountModifier.then(Modifier.clearAndSetSemantics { contentDescription = discreteDescription })
    }

    FlowRow(
        modifier = amountModifier,
        horizontalArrangement = FlameArrangement.spacedBy(v2theme.spacing.sizeSpacing04),
    ) {
        Text(
            text = totalAmount.title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .tag("${tag}_totalAmount"),
            color = v2theme.decisionColors.textColorDefault,
            style = v2theme.typography.bodyLargeDefault(true),
        )

        FlameFigures(
            content = totalAmount.figuresData,
            decoration = FiguresDecorationBuilder().apply {
                // Any style the source leaves null falls back to a default: MEDIUMB for character
                // size, and the DefaultFiguresDecoration values for currency style and digit
                // separators.
                setCharactersSizeStyle(totalAmount.charactersSizeStyle ?: FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                setCurrencyStyle(
                    totalAmount.currencyStyle
                        ?: DefaultFiguresDecoration.currencyStyle,
                )
                setDigitSeparators(
                    totalAmount.digitSeparators
                        ?: DefaultFiguresDecoration.digitSeparators,
                )
            }.build(),
            tagPrefix = "${tag}_totalAmountValue",
        )
    }
}
