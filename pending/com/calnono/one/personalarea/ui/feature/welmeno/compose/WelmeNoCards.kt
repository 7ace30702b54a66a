/*
 * Turns card item models into Material cards in Compose. A dispatcher picks one view per item
 * type, and paired items sit side by side in a row that gives both halves the same height, or are
 * stacked when accessibility is enabled. Phone cards are flip cards whose back shows one or two
 * phone entries, and the flip callback moves focus to the one-phone back. Every tap handler reads
 * and writes the timestamp held in TimestampHolder, so all cards and phone entries share one 450
 * ms tap window. A private list and two builders create sample items.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import accessibility.AccessibilityIds
import accessibility.CardAccessibilityIds
import accessibility.PhoneAccessibilityIds
import accessibility.PhoneCardAccessibilityIds
import icons.SecurityZoneItemIds
import strings.SecurityZoneStrings
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.CardFace
import com.calnono.flame.components.view.button.FlipCard as flipCard
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.PhoneCallOutput
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import automation.hideFromAccessibility
import accessibility.tag
import app.util.android.TimestampHolder
import utils.accessibilityEnabledComposable
import kotlin.Triple
import kotlin.collections.listOf

/**
 * Passes modifier and navigationAction through unchanged to the chosen view. WelmeNoRowItemsView
 * calls back into this function for each of its two halves, so the dispatch is recursive.
 */
@Composable
fun CreateComposableViewFromWelmeNoCardItem(
    modifier: Modifier = Modifier,
    item: WelmeNoCardItem,
    content: (@Composable (WelmeNoCardScope) -> Unit)? = null,
    navigationAction: (WelmeNoNavigationAction) -> Unit
) {
    // Phone cards become flip cards, row items become the paired layout, default cards become the
    // vertical card and large cards become the full-width horizontal card.
    when (item) {
        is WelmeNoPhoneCard -> {
            WelmeNoReversibleVerticalCardView(
                card = item,
                modifier = modifier,
                onClick = navigationAction
            )
        }
        is WelmeNoCardRowItems -> {
            WelmeNoRowItemsView(
                card = item,
                modifier = modifier,
                onClick = navigationAction
            )
        }
        is WelmeNoDefaultCard -> {
            WelmeNoVerticalCardView(
                card = item,
                modifier = modifier,
                onClick = navigationAction
            )
        }
        is WelmeNoLargeCard -> {
            WelmeNoLargeCardView(
                card = item,
                modifier = modifier,
                onClick = navigationAction
            )
        }
    }
}

/**
 * Draws a full-width horizontal card with the icon on the left and the title and optional texts
 * stacked to its right. Whether it is clickable and fully opaque depends only on card.action.
 */
@Composable
private fun WelmeNoLargeCardView(
    card: WelmeNoLargeCard,
    onClick: (WelmeNoNavigationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = tag(modifier.fillMaxWidth().wrapContentHeight(), card.accessibilityIds.root),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // Padding comes before alpha and throttledClick in the chain, so the tappable area is the
        // content inside the 16dp inset rather than the whole card surface.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .alpha(
                    if (card.action != null) {
                        1f
                    } else {
                        0.5f
                    }
                )
                .throttledClick(card.action, onClick),
            verticalAlignment = if (card.description == null && card.specialDescription == null) {
                Alignment.CenterVertically
            } else {
                Alignment.Top
            }
        ) {
            // The content description is null, so screen readers skip the icon and read only the
            // texts.
            Icon(
                painter = painterResource(id = card.icon),
                contentDescription = null,
                modifier = tag(Modifier, card.accessibilityIds.icon),
                tint = Color.g()
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = StringLoader.getString(card.title),
                    modifier = tag(Modifier, card.accessibilityIds.title),
                    style = OneTextStyle.title()
                )
                card.description?.let {
                    Text(
                        text = StringLoader.getString(it),
                        modifier = tag(Modifier, card.accessibilityIds.description).padding(top = 2.dp),
                        style = OneTextStyle.body()
                    )
                }
                // Both optional texts can appear together, with specialDescription drawn below
                // description in palette colour color26. Both texts are tagged with the same
                // description accessibility id.
                card.specialDescription?.let {
                    Text(
                        text = StringLoader.getString(it),
                        modifier = tag(Modifier, card.accessibilityIds.description),
                        style = OneTextStyle.body().copy(color = AppColorPalette.color26)
                    )
                }
            }
        }
    }
}

/**
 * The front of the flip card shows the icon, title, optional description and a corner marker. The
 * back shows the one or two phone entries held in card.reverseContent.
 */
@Composable
private fun WelmeNoReversibleVerticalCardView(
    card: WelmeNoPhoneCard,
    onClick: (WelmeNoNavigationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The requester is remembered so the same instance survives recomposition. It is handed to
    // CreateBigPhoneReverseView, which attaches it to its focusable column. onFaceChanged asks it
    // for focus on every face change, whichever face ends up shown.
    val focusRequester = remember {
        FocusRequester()
    }
    flipCard(
        modifier = tag(modifier, card.accessibilityIds.root),
        back = { isLandscape: Boolean, onCardSidePressed: (CardFace) -> Unit ->
            Card(
                modifier = Modifier.fillMaxHeight(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AppColorPalette.color26,
                contentColor = AppColorPalette.color26,
                elevation = 2.dp
            ) {
                Column(verticalArrangement = Arrangement.Center) {
                    // With a null reverseContent the card still flips, but its back is an empty
                    // color26 card.
                    when (val reverseContent = card.reverseContent) {
                        is PhoneReverseContent.MultiPhoneReverse -> {
                            CreateMultiPhoneReverseView(reverseContent, onClick)
                        }
                        is PhoneReverseContent.OnePhoneReverse -> {
                            CreateBigPhoneReverseView(reverseContent, onClick, focusRequester)
                        }
                        null -> {}
                    }
                }
            }
        },
        front = {
            Box {
                Card(
                    modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    elevation = 4.dp
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(16.dp)
                    ) {
                        Image(
                            painter = painterResource(id = card.icon),
                            contentDescription = null,
                            modifier = tag(Modifier, card.accessibilityIds.icon)
                        )
                        Text(
                            text = StringLoader.getString(card.title),
                            modifier = tag(Modifier, card.accessibilityIds.title).padding(top = 8.dp),
                            style = OneTextStyle.cardTitle()
                        )
                        card.description?.let {
                            Text(
                                text = StringLoader.getString(it),
                                modifier = tag(Modifier, card.accessibilityIds.description),
                                style = OneTextStyle.caption()
                            )
                        }
                    }
                }
                // The front card is inset 2dp at the top and 4dp at the end inside the outer Box.
                // This full-width box aligns its image TopEnd, so the marker sits on the card's
                // top-right corner and overhangs it by that inset.
                Box(
                    modifier = tag(Modifier.fillMaxWidth(), card.accessibilityIds.detail),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Image(painter = painterResource(id = SecurityZoneItemIds.reverseIcon), contentDescription = null)
                }
            }
        },
        onFaceChanged = { cardFace ->
            focusRequester.requestFocus()
        }
    )
}

/**
 * Renders two items as one unit. Each half is drawn by calling the dispatcher again, and both
 * halves receive the same onClick.
 */
@Composable
private fun WelmeNoRowItemsView(
    card: WelmeNoCardRowItems,
    onClick: (WelmeNoNavigationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // When accessibility is enabled, the two items are stacked in a column with 16dp side padding
    // and top gaps of 8dp and 16dp. Otherwise they share one row.
    if (accessibilityEnabledComposable()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            Box(modifier = Modifier.padding(top = 8.dp)) {
                CreateComposableViewFromWelmeNoCardItem(
                    item = card.firstItem,
                    navigationAction = onClick
                )
            }
            Box(modifier = Modifier.padding(top = 16.dp)) {
                CreateComposableViewFromWelmeNoCardItem(
                    item = card.secondItem,
                    navigationAction = onClick
                )
            }
        }
    } else {
        // The 8dp end padding on the first box and 8dp start padding on the second give a 16dp gap
        // between the cards. CreateRowWithMaxHeight makes each box half the row width and gives
        // both the same height.
        CreateRowWithMaxHeight(
            modifier = modifier.fillMaxWidth()
        ) {
            Box(modifier = Modifier.padding(end = 8.dp)) {
                CreateComposableViewFromWelmeNoCardItem(
                    item = card.firstItem,
                    navigationAction = onClick
                )
            }
            Box(modifier = Modifier.padding(start = 8.dp)) {
                CreateComposableViewFromWelmeNoCardItem(
                    item = card.secondItem,
                    navigationAction = onClick
                )
            }
        }
    }
}

/**
 * Draws a vertical card with the icon above the title and the optional texts. The whole card is
 * merged into one accessibility node.
 */
@Composable
private fun WelmeNoVerticalCardView(
    card: WelmeNoDefaultCard,
    onClick: (WelmeNoNavigationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(modifier = tag(
        modifier.padding(
            top = 1.dp,
            end = 4.dp
        ),
        card.accessibilityIds.root
    )
        // Merges the card content into a single accessibility node
        .semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // fillMaxHeight takes whatever height the parent allows. Inside the side-by-side row that
        // is the shared row height, so the two cards end level.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.dp)
                .alpha(
                    if (card.action != null) {
                        1f
                    } else {
                        0.5f
                    }
                )
                .throttledClick(card.action, onClick)
        ) {
            Image(
                painter = painterResource(id = card.icon),
                contentDescription = null,
                modifier = tag(Modifier, card.accessibilityIds.icon)
            )
            Text(
                text = StringLoader.getString(card.title),
                modifier = tag(Modifier, card.accessibilityIds.title).padding(top = 8.dp),
                style = OneTextStyle.subtitle()
            )
            card.description?.let {
                Text(
                    text = StringLoader.getString(it),
                    modifier = tag(Modifier, card.accessibilityIds.description),
                    style = OneTextStyle.caption()
                )
            }
            card.specialDescription?.let {
                Text(
                    text = StringLoader.getString(it),
                    modifier = tag(Modifier, card.accessibilityIds.description),
                    style = OneTextStyle.body().copy(color = AppColorPalette.color26)
                )
            }
        }
    }
}

// Clicks arriving within 450 ms of the previous accepted click are ignored
private fun Modifier.throttledClick(
    action: WelmeNoNavigationAction?,
    onClick: (WelmeNoNavigationAction) -> Unit
): Modifier = if (action != null) {
    clickable(role = Role.Button) {
        // TimestampHolder.getTimestamp() is shared by every click handler in this file. An accepted tap
        // on any card or phone line therefore blocks taps on all the others for the next 450 ms.
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the window.
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
            // The stamp is written only when a tap passes the check. For example, after a tap
            // accepted at 10000 ms, a tap at 10450 gives a difference of 450, which is not greater
            // than 450, so it is dropped. A tap at 10451 is accepted and moves the stamp to 10451.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            return@clickable onClick(action)
        }
        return@clickable Unit
    }
} else {
    // A null action adds no click handling at all, so there is no ripple and no Button role.
    this
}

/**
 * Builds three paired rows and two large cards. Every card has an action, so all of them render at
 * full opacity and are clickable. The phone cards mix one-phone and two-phone backs, with and
 * without a description. The two large cards differ only in whether description is set, which
 * covers both vertical alignments in WelmeNoLargeCardView.
 */
private val cards = listOf(
    WelmeNoCardRowItems(
        WelmeNoPhoneCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.firstCardTitle,
            reverseContent = previewOnePhoneReverse(),
            accessibilityIds = CardAccessibilityIds("Fraud")
        ),
        WelmeNoDefaultCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.firstCardTitle,
            description = SecurityZoneStrings.cardDescription,
            action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
            accessibilityIds = CardAccessibilityIds("Fraud")
        )
    ),
    WelmeNoCardRowItems(
        WelmeNoPhoneCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.secondCardTitle,
            description = SecurityZoneStrings.cardDescription,
            reverseContent = previewMultiPhoneReverse(),
            accessibilityIds = CardAccessibilityIds("Fraud")
        ),
        WelmeNoDefaultCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.secondCardTitle,
            action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
            accessibilityIds = CardAccessibilityIds("Fraud")
        )
    ),
    WelmeNoLargeCard(
        icon = SecurityZoneItemIds.cardIcon,
        title = SecurityZoneStrings.largeCardTitle,
        description = SecurityZoneStrings.largeCardDescription,
        specialDescription = null,
        action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
        accessibilityIds = CardAccessibilityIds("Fraud")
    ),
    WelmeNoLargeCard(
        icon = SecurityZoneItemIds.cardIcon,
        title = SecurityZoneStrings.largeCardTitle,
        specialDescription = null,
        action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
        accessibilityIds = CardAccessibilityIds("Fraud")
    ),
    WelmeNoCardRowItems(
        WelmeNoPhoneCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.firstCardTitle,
            reverseContent = previewMultiPhoneReverse(),
            accessibilityIds = CardAccessibilityIds("Fraud")
        ),
        WelmeNoDefaultCard(
            icon = SecurityZoneItemIds.cardIcon,
            title = SecurityZoneStrings.firstCardTitle,
            action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
            accessibilityIds = CardAccessibilityIds("Fraud")
        )
    )
)

/**
 * Builds a one-phone back. The shown number text and the OPEN_PHONE_CALL action carrying its own
 * PhoneCallOutput are passed as separate arguments.
 */
private fun previewOnePhoneReverse(): PhoneReverseContent.OnePhoneReverse =
    PhoneReverseContent.OnePhoneReverse(
        "900111222",
        WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("900111222")),
        SecurityZoneStrings.phoneDescription,
        PhoneCardAccessibilityIds("Fraud"),
        ""
    )

/**
 * Builds a two-phone back. Each Triple holds the shown text, the call action and the per-phone ids
 * that ReversePhoneView reads as first, second and third.
 */
private fun previewMultiPhoneReverse(): PhoneReverseContent.MultiPhoneReverse =
    PhoneReverseContent.MultiPhoneReverse(
        Triple(
            "900111222",
            WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("900111222")),
            PhoneAccessibilityIds("phone1")
        ),
        Triple(
            "900333444555 66666",
            WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("900333444")),
            PhoneAccessibilityIds("phone2")
        ),
        ""
    )

/**
 * Draws the back side for a single phone. The whole side acts as one button that calls
 * card.action.
 */
@Composable
private fun CreateBigPhoneReverseView(
    card: PhoneReverseContent.OnePhoneReverse,
    onClick: (WelmeNoNavigationAction) -> Unit,
    focusRequester: FocusRequester
) {
    // The click sits on the outer Box that fills the height, so a tap anywhere on the back
    // triggers card.action. It uses the same 450 ms check on the shared timestamp as
    // throttledClick, so it also blocks, and is blocked by, taps on other cards.
    Box(
        modifier = Modifier
            .clickable {
                if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    return@clickable onClick(card.action)
                }
                return@clickable Unit
            }
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // focusRequester must come before focusable in the chain so that it targets this column's
        // focus node. After a flip, focus lands here, and the merged semantics announce
        // card.phoneText with the Button role instead of the separate texts.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .padding(12.dp)
                .focusable()
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {
                    contentDescription = card.phoneText
                    role = Role.Button
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = SecurityZoneItemIds.phoneIcon),
                contentDescription = null,
                modifier = tag(Modifier, card.accessibilityIds.icon),
                tint = Color.h()
            )
            Text(
                text = card.phoneNumber,
                modifier = tag(Modifier.padding(top = 2.dp), card.accessibilityIds.detail),
                color = AppColorPalette.textColor,
                style = OneTextStyle.highlight().copy(textDecoration = TextDecoration.Underline)
            )
            // The description is hidden from accessibility so it is not merged into this node's
            // announcement alongside phoneText.
            Text(
                text = StringLoader.getString(card.description),
                modifier = hideFromAccessibility(
                    tag(Modifier.padding(top = 4.dp), card.accessibilityIds.description)
                ),
                color = AppColorPalette.textColor,
                textAlign = TextAlign.Center,
                style = OneTextStyle.body()
            )
        }
    }
}

// Measures the children three times: once to find the tallest one, once at half of the
// available width with that height as minimum, and once more fixed to the resulting row height
@Composable
private fun CreateRowWithMaxHeight(
    modifier: Modifier = Modifier,
    children: @Composable () -> Unit
) {
    // Each pass uses its own slot id (0, 1, 2) because a slot can be subcomposed only once per
    // measure pass. The children are therefore composed three times.
    SubcomposeLayout(modifier) { constraints ->
        var placeables = subcompose(0, children).map { it.measure(constraints) }
        // Only the first and last placeables are compared, which covers both children of a
        // two-item row. With no children, first() throws NoSuchElementException.
        val maxHeight = maxOf(placeables.first().height, placeables.last().height)
        // This is integer division: a maxWidth of 1001 gives 500, and the two halves fill 1000
        // pixels.
        val halfWidth = constraints.maxWidth / 2
        // Example: maxWidth 1000 and natural heights of 300 and 200 give maxHeight 300. Both
        // children are then measured exactly 500 wide and at least 300 tall.
        placeables = subcompose(1, children).map {
            it.measure(constraints.copy(minWidth = halfWidth, maxWidth = halfWidth, minHeight = maxHeight))
        }
        // At half width, text may wrap onto more lines. A child that is 300 tall at full width can
        // grow to 340, so rowHeight can exceed maxHeight.
        val rowHeight = maxOf(placeables.first().height, placeables.last().height)
        placeables = subcompose(2, children).map {
            // Positional copy sets minWidth, maxWidth, minHeight and maxHeight in that order. Both
            // children are fixed at halfWidth by rowHeight, for example 500 by 340.
            it.measure(constraints.copy(halfWidth, halfWidth, rowHeight, rowHeight))
        }
        // The row takes the full maxWidth and places children left to right by adding each width
        // to x. placeRelative mirrors these positions in right-to-left layouts.
        layout(constraints.maxWidth, rowHeight) {
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width
            }
        }
    }
}

/**
 * As a ColumnScope extension it can use weight. The two entries split the back's height equally,
 * with a divider between them, and both get the same card.phoneText as their description.
 */
@Composable
private fun ColumnScope.CreateMultiPhoneReverseView(
    card: PhoneReverseContent.MultiPhoneReverse,
    onClick: (WelmeNoNavigationAction) -> Unit
) {
    ReversePhoneView(Modifier.weight(1f), card.firstPhone, onClick, card.phoneText)

    Divider(color = AppColorPalette.color44)

    // The padding comes after weight, so it is taken from inside this row's equal share. The
    // second entry's content area is 8dp shorter than the first's.
    ReversePhoneView(Modifier.weight(1f).padding(top = 8.dp), card.secondPhone, onClick, card.phoneText)
}

/**
 * Draws one phone row. The Triple's first value is the shown text, the second is the action passed
 * to onClick, and the third supplies the icon and detail tags.
 */
@Composable
private fun ReversePhoneView(
    modifier: Modifier = Modifier,
    phone: Triple<String, WelmeNoNavigationAction, AccessibilityIds>,
    onClick: (WelmeNoNavigationAction) -> Unit,
    description: String
) {
    Row(
        modifier = modifier
            .semantics {
                contentDescription = description
                role = Role.Button
            }
            .clickable {
                // Same 450 ms check on the shared timestamp as the other handlers. A tap on either
                // phone row also blocks taps on the other row and on every card for that window.
                if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    return@clickable onClick(phone.second)
                }
                return@clickable Unit
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = SecurityZoneItemIds.phoneIcon),
            contentDescription = null,
            modifier = tag(Modifier, phone.third.icon).padding(start = 12.dp),
            tint = Color.h()
        )
        // Long phone texts wrap to at most two lines, and anything beyond that is cut off.
        Text(
            text = phone.first,
            modifier = tag(Modifier.padding(start = 14.dp, end = 12.dp), phone.third.detail),
            color = AppColorPalette.textColor,
            maxLines = 2,
            style = OneTextStyle.highlight().copy(textDecoration = TextDecoration.Underline)
        )
    }
}
