/*
 * Renders one transaction-category section as a full-width column: a row with an optional icon and
 * the category name, an optional edit link, and a closing divider. All spacing, typography and
 * colours are read from FlameConfigState.current, so the layout follows whatever theme
 * configuration is in scope. Every element's test tag is derived from item.testTag, except the
 * edit link, which uses a fixed automation tag.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import accessibility.testTag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import app.card.transactiondetail.DetailItem
import icons.R
import app.ui.wrapper.FlameImage

@Composable
fun CardTransactionCategory(item: DetailItem.CardTransactionCategoryDetailItem) {
    Column(
        modifier = Modifier
            .testTag(item.testTag)
            .fillMaxWidth()
            .padding(top = FlameConfigState.current.spacing.sectionTop)
    ) {
        // Both children of this row are conditional, so the row can be empty while the column
        // still keeps its top padding and divider.
        Row {
            // run makes the icon the receiver, so painter() is called on it. A null icon skips the
            // Image entirely, so the name then starts with no gap before it.
            item.icon?.run {
                val startPadding = FlameConfigState.current.spacing.itemGap
                val iconSize = FlameConfigState.current.spacing.iconSize
                // The null content description marks the icon as decorative for accessibility.
                // Child tags append a suffix to the section tag, so "category" becomes
                // "categoryIcon" here and "categoryName" for the text.
                Image(
                    painter = painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("${item.testTag}Icon")
                        .padding(end = startPadding)
                        .size(iconSize)
                        .align(Alignment.CenterVertically)
                )
            }
            // with makes combinedCategory the receiver. A blank value (empty or whitespace-only)
            // emits no Text, so no empty node carrying the Name tag appears.
            with(item.combinedCategory) {
                if (this.isNotBlank()) {
                    Text(
                        modifier = Modifier.testTag("${item.testTag}Name"),
                        text = this,
                        style = FlameConfigState.current.typography.bodyStyle.invoke(true)
                    )
                }
            }
        }
        // The edit link appears only while this flag is true. Its click runs item.action directly.
        if (item.editCategoryIsEnabled) {
            FlameActionLink(
                modifier = Modifier.padding(top = FlameConfigState.current.spacing.itemGap),
                actionLinkData = ActionLinkDataBuilder().apply {
                    text = item.linkActionText.toAnnotatedString()
                    icon = ActionLinkIconBuilder().apply {
                        icon = FlameImage.Resource(R.drawable.ic_edit)
                        position = IconPosition.LEFT
                    }.build()
                }.build(),
                interaction = ActionLinkInteractionBuilder().apply {
                    onClick = item.action
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    isScalable = true
                }.build(),
                automationTag = "generic_button_editCategory",
            )
        }
        // The divider is drawn unconditionally, so every section ends with one regardless of the
        // icon, name or edit flag.
        Divider(
            modifier = Modifier
                .padding(top = FlameConfigState.current.spacing.dividerTop)
                .fillMaxWidth()
                .width(1.dp),
            color = FlameConfigState.current.colors.dividerColor
        )
    }
}
