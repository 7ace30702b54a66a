/*
 * Draws one CardDetailItem as a row with a title and description column and, only when the item
 * carries an IconItem, an action link beside it. A FlowRow with SpaceBetween pushes the two
 * columns to opposite edges and moves the link onto a new line, spaced by rowSpacing, when the
 * width runs out. All spacing comes from FlameConfigState.getConfig(). Tapping the link sends the
 * row's description text to the icon's onClickIcon callback.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import accessibility.plainToAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.extension.orEmpty
import app.hyperlink.OneTextStyle
import app.ui.wrapper.FlameImage

@Composable
fun CvvPanDetail(item: CardDetailItem) {
    Column(
        modifier = Modifier.padding(vertical = FlameConfigState.getConfig().spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().spacing.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the text column at the start and the icon column at the end of the
        // same line; when both do not fit, the icon column wraps below.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().spacing.rowSpacing),
        ) {
            // mergeDescendants joins title and description into one accessibility node, so a
            // screen reader announces them as a single element.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title's plain string goes to tag together with titleTag.
                Text(
                    text = item.title.toAnnotatedString(),
                    modifier = Modifier
                        .tag(item.titleTag, item.title.toString()),
                    style = OneTextStyle.titleStyle(true)
                )
                // width(IntrinsicSize.Max) fixes the description at the width it needs without
                // wrapping, and fillMaxWidth then fills only that width. For the tag, a null
                // descriptionContentDescription falls back to the description text.
                Text(
                    text = item.description.toAnnotatedString(),
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .fillMaxWidth()
                        .tag(
                            item.descriptionTag,
                            item.descriptionContentDescription ?: item.description.toString()
                        ),
                    style = OneTextStyle.descriptionStyle(true)
                )
            }
            // Centers the icon column vertically within its FlowRow line, so the link lines up
            // with the middle of the two text lines.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no iconItem this column stays empty and no link is drawn.
                item.iconItem?.let { iconItem ->
                    val iconBuilder = ActionLinkIconBuilder().apply {
                        this.setIcon(FlameImage.Resource(iconItem.icon))
                        this.setPosition(IconPosition.LEFT)
                    }
                    val actionLinkData = ActionLinkDataBuilder().apply {
                        // supportingText may be null; the safe call skips the conversion and
                        // orEmpty supplies the fallback text.
                        this.setText(iconItem.supportingText?.plainToAnnotatedString().orEmpty())
                        this.setIcon(iconBuilder.build())
                        this.setTestTag(iconItem.tag)
                    }.build()
                    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
                        // The callback receives the visible description as a string, not
                        // descriptionContentDescription.
                        this.setOnClick({
                            iconItem.onClickIcon(item.description.toString())
                        })
                    }.build()
                    // The link gets its own content description, is marked important for
                    // accessibility and follows the user's font scale.
                    val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
                        this.setContentDescription(iconItem.contentDescription)
                        this.setImportantForAccessibility(true)
                        this.setFontScaling(true)
                    }.build()
                    // The builders are not remembered, so every recomposition builds the three
                    // parts again before they reach FlameActionLink.
                    FlameActionLink(
                        data = actionLinkData,
                        interaction = actionLinkInteraction,
                        accessibility = actionLinkAccessibility,
                    )
                }
            }
        }
    }
}
