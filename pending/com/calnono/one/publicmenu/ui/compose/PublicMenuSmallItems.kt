/*
 * Renders one small menu entry as an elevated card with rounded corners, holding a row with a
 * tinted icon and the item's title. The font scaling flag is read once at the top. That single
 * value picks the card height, the click helper and the semantics helper, so the three always
 * agree. Each click helper passes item.action unchanged to the caller's onItemClick. Each
 * semantics helper marks the card as an unselected button, so both branches behave the same today.
 */
package com.calnono.one.publicmenu.ui.compose

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.one.domain.accessibility.PublicMenuIDTag
import theme.FlameTheme
import app.common.view.isFontScalingEnabledComposable

@Composable
fun PublicMenuSmallItems(
    theme: FlameTheme,
    item: PublicMenuSmallItem,
    onItemClick: (PublicMenuAction) -> Unit
) {
    // This flag is read once per composition and reused below, so size, click and semantics never
    // disagree within one frame.
    val isFontScalingEnabled = isFontScalingEnabledComposable()
    // With font scaling on, the height follows the content, so larger text can grow the card. With
    // it off, the card is fixed at 73dp.
    val customSize = if (isFontScalingEnabled) {
        Modifier
            .fillMaxWidth()
    } else {
        Modifier
            .fillMaxWidth()
            .height(73.dp)
    }
    // Padding comes before clickable in the modifier chain, so the padded gap at the top and end
    // is not part of the touch area.
    Surface(
        modifier = customSize
            .padding(top = theme.spacing.itemSpacing, end = theme.spacing.itemSpacing)
            .clickable {
                if (isFontScalingEnabled) {
                    onBannerClick(onItemClick, item)
                } else {
                    onSmallItemClick(onItemClick, item)
                }
            }
            .tag("cardViewSmallItem${PublicMenuIDTag.LABEL.CARD.tag}")
            .semantics {
                if (isFontScalingEnabled) {
                    setBannerSemantics()
                } else {
                    setSmallItemSemantics()
                }
            },
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes the icon decorative, so screen readers rely on the
            // title text.
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = theme.spacing.iconSpacing)
                    .tag("iconPublicMenuSmall${PublicMenuIDTag.LABEL.ICON.tag}"),
                colorFilter = ColorFilter.tint(theme.decisionColors.iconTint)
            )
            Text(
                text = item.title.toAnnotatedString(),
                modifier = Modifier
                    .padding(start = theme.spacing.textSpacing())
                    .tag("textPublicMenuSmall${PublicMenuIDTag.LABEL.TITLE.tag}"),
                style = theme.decisionTypography.itemTitleStyle(true)
            )
        }
    }
}

/**
 * This helper is used when font scaling is on.
 */
private fun onBannerClick(
    onItemClick: (PublicMenuAction) -> Unit,
    item: PublicMenuSmallItem
) {
    onItemClick(item.action)
}

/**
 * The card is announced as a button that is not selected.
 */
private fun SemanticsPropertyReceiver.setBannerSemantics() {
    selected = false
    role = Role.Button
}

/**
 * This helper is used when font scaling is off, and it forwards the same action as onBannerClick.
 */
private fun onSmallItemClick(
    onItemClick: (PublicMenuAction) -> Unit,
    item: PublicMenuSmallItem
) {
    onItemClick(item.action)
}

private fun SemanticsPropertyReceiver.setSmallItemSemantics() {
    selected = false
    role = Role.Button
}
