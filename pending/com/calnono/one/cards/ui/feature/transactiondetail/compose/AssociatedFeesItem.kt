/*
 * Renders the associated-fees block of a transaction detail. It draws a label from the item's
 * title, then one or two tappable action links, each followed by a right-arrow icon, and closes
 * with a divider. The item supplies the link texts and click callbacks. The theme supplies every
 * color, text style and spacing value. The first link is always drawn; the second appears only
 * when the item carries both its text and its action.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.plainToAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import theme.FlameTheme as FlameThemeConfig
import icons.R
import app.card.transactiondetail.DetailItem

/**
 * When no theme is passed, the default argument calls FlameConfigState.getConfig() on each call of
 * this composable, so the current config is read at composition time.
 */
@Composable
fun AssociatedFeesItem(
    item: DetailItem.AssociatedFeesDetailItem,
    theme: FlameThemeConfig = FlameConfigState.getConfig()
) {
    // The column's top padding separates this block from whatever precedes it; each inner row adds
    // its own itemSpacing on top of that.
    Column(
        modifier = Modifier
            .tag(tag = "telbeRexAssociatedFees")
            .fillMaxWidth()
            .padding(top = theme.spacing.itemSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title is a resource-style reference resolved through StringLoader before being
            // converted, while the link texts below are already plain strings and go through
            // plainToAnnotatedString instead.
            Text(
                text = StringLoader.getString(item.title).toAnnotatedString(),
                modifier = Modifier.tag(tag = "transaction_label_associatedFees"),
                color = theme.decisionColors.labelText,
                style = theme.decisionTypography.label.invoke(true)
            )
        }
        // Both link rows carry this same tag, so a lookup by it matches two nodes whenever the
        // second link is shown.
        Row(
            modifier = Modifier
                .tag(tag = "transaction_link_nonSterlingTransactionFee")
                .padding(top = theme.spacing.itemSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click handler is item.firstAction passed straight through, and font scaling is
            // enabled so the link text follows the system text size.
            FlameActionLink(
                data = ActionLinkDataBuilder()
                    .setText(item.firstLinkActionText.plainToAnnotatedString())
                    .build(),
                modifier = Modifier.align(Alignment.CenterVertically),
                interaction = ActionLinkInteractionBuilder()
                    .setOnClick(item.firstAction)
                    .build(),
                accessibility = ActionLinkAccessibilityBuilder().setFontScaling(true)
                    .build(),
            )
            // Because size is applied before padding, the start padding sits inside the icon box
            // and shrinks the drawn image rather than adding space beside it; for example, an
            // iconSize of 24dp with an iconSpacing of 8dp leaves a 16dp-wide image.
            Image(
                painter = painterResource(R.drawable.icn_arrow_right_green),
                contentDescription = "",
                modifier = Modifier
                    .tag(tag = "oneIcnArrowRightGreen")
                    .size(theme.spacing.iconSize)
                    .padding(start = theme.spacing.iconSpacing)
                    .align(Alignment.CenterVertically)
            )
        }
        // The second link is shown only when both its text and its action are present
        if (item.secondLinkActionText != null && item.secondAction != null) {
            // Built the same way as the first row, but fed from the second text and action that
            // were checked just above.
            Row(
                modifier = Modifier
                    .tag(tag = "transaction_link_nonSterlingTransactionFee")
                    .padding(top = theme.spacing.itemSpacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                FlameActionLink(
                    data = ActionLinkDataBuilder()
                        .setText(item.secondLinkActionText.plainToAnnotatedString())
                        .build(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    interaction = ActionLinkInteractionBuilder()
                        .setOnClick(item.secondAction)
                        .build(),
                    accessibility = ActionLinkAccessibilityBuilder().setFontScaling(true)
                        .build(),
                )
                // The same size-then-padding order applies here, so this icon lines up with the
                // first row's icon.
                Image(
                    painter = painterResource(R.drawable.icn_arrow_right_green),
                    contentDescription = "",
                    modifier = Modifier
                        .tag(tag = "oneIcnArrowRightGreen")
                        .size(theme.spacing.iconSize)
                        .padding(start = theme.spacing.iconSpacing)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // Placed after the optional row, so the 1dp full-width line always closes the block
        // whether one or two links are drawn.
        Divider(
            modifier = Modifier
                .padding(top = theme.spacing.itemSpacing)
                .fillMaxWidth()
                .height(1.dp),
            color = theme.decisionColors.divider
        )
    }
}
