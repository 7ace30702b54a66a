/*
 * Draws one public-menu banner as a full-width, raised, rounded card, and tapping it passes the
 * item's action to the caller. The item supplies the background and icon drawables, the title and
 * the action. The theme supplies the spacing, corner radius, text style and title color. A Box
 * layers a cropped background image under a row holding the icon and title, centered vertically at
 * the start edge.
 */
package com.calnono.one.publicmenu.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.one.domain.accessibility.PublicMenuIDTag
import accessibility.tag
import accessibility.toAnnotatedString
import theme.FlameTheme

@Composable
fun PublicMenuBannerItems(
    theme: FlameTheme,
    item: PublicMenuBannerItem,
    onAction: (PublicMenuAction) -> Unit
) {
    // The end padding comes before clickable and the Surface's own drawing, so both the drawn card
    // and its touch area stop short of bannerEnd. The card is at least 70 dp tall and grows when
    // the title wraps.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 70.dp)
            .padding(end = theme.spacing.bannerEnd)
            .clickable {
                // No state is kept here; what a tap does is left entirely to the caller's
                // onAction.
                onAction(item.action)
            }
            .tag("cardViewBannerItem${PublicMenuIDTag.LABEL.CARD.tag}")
            .semantics(mergeDescendants = false) {
                // With merging off, the title stays a separate accessibility node instead of being
                // folded into the card, which is announced as a button.
                isTraversalGroup = false
                role = Role.Button
            },
        shape = RoundedCornerShape(theme.borderRadius.banner),
        elevation = 4.dp
    ) {
        Box(
            contentAlignment = Alignment.CenterStart
        ) {
            // matchParentSize takes the Box's size after the row is measured, so the row alone
            // sets the height and Crop fills it.
            Image(
                painter = painterResource(item.background),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .tag("mapBgPublicMenuBanner${PublicMenuIDTag.LABEL.BACKGROUND.tag}"),
                contentScale = ContentScale.Crop
            )
            Row(
                modifier = Modifier
                    .padding(start = theme.spacing.bannerContentStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .tag("iconPublicMenuBanner${PublicMenuIDTag.LABEL.ICON.tag}")
                )
                // The end padding keeps a long title from running to the card's edge when it
                // wraps.
                Text(
                    text = item.title.toAnnotatedString(),
                    modifier = Modifier
                        .padding(start = 10.dp, end = theme.spacing.bannerTitleEnd)
                        .tag("textPublicMenuBanner${PublicMenuIDTag.LABEL.TITLE.tag}"),
                    style = theme.callToAction.textStyle(true).copy(
                        color = theme.decisionColors.bannerTitle,
                        fontSize = 20.sp,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}
