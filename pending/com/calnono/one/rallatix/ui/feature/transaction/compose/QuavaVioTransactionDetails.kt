/*
 * Renders a vertical list of transaction detail entries and chooses how to draw each item by its
 * runtime subtype. A row item becomes a highlighted list entry with a label and a description. A
 * tag item becomes a plain label, then a FlameTag chip, then a full-width divider. Items of any
 * other QuavaVioDetailItem subtype draw nothing. Spacing, background and divider colour all come
 * from the theme, which is read once at the start, and a trailing spacer closes the column.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import quavavio.detail.QuavaVioDetailItem
import quavavio.detail.QuavaVioTransactionDetailsRowItem
import quavavio.detail.QuavaVioTransactionDetailsTagItem
import accessibility.toPlainString
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * Composable representing the saving product transaction details.
 *
 * @param items List of items to be displayed. Consists of [QuavaVioDetailItem].
 */
@Composable
fun QuavaVioTransactionDetails(items: List<QuavaVioDetailItem>) {
    // Read once per composition and reused for every padding, colour and border below.
    val oneTheme = FlameConfigState.getConfig()

    // Start and end use sectionPadding and top uses itemSpacing, with no bottom padding on the
    // column itself. Background comes after padding in the chain, so only the inner area is
    // coloured.
    Column(
        modifier = Modifier
            .padding(
                start = oneTheme.spacing().sectionPadding(),
                top = oneTheme.spacing().itemSpacing,
                end = oneTheme.spacing().sectionPadding()
            )
            .background(oneTheme.colors().background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An empty list draws only the trailing Spacer. The two type checks are separate ifs, and
        // an item that matches neither is skipped without drawing anything.
        items.forEach {
            if (it is QuavaVioTransactionDetailsRowItem) {
                // The label is highlighted. For the description, the screen-reader text falls back
                // to the shown value when valueContentDescription is null.
                ListItemHighlight(
                    modifier = Modifier.padding(
                        bottom = oneTheme.spacing().itemSpacing
                    ),
                    item = ListItemHighlightContentBuilder()
                        .setLabel(it.title.toString())
                        .setDescription(it.value.toString())
                        .build(),
                    attributes = ItemHighlightDecorationBuilder()
                        .setLabelHighlight(true)
                        .build(),
                    accessibility = HighlightAccessibilityBuilder()
                        .setLabelContentDescription(it.titleContentDescription.toString())
                        .setDescriptionContentDescription((it.valueContentDescription ?: it.value).toString())
                        .build(),
                    testTagPrefix = it.titleTag.toString()
                )
            }
            if (it is QuavaVioTransactionDetailsTagItem) {
                // The inner Column keeps the label and the tag together and gives them one shared
                // itemSpacing below.
                Column(
                    modifier = Modifier.padding(
                        bottom = oneTheme.spacing().itemSpacing
                    )
                ) {
                    // Unlike row items, this label is not highlighted and has no description.
                    ListItemHighlight(
                        item = ListItemHighlightContentBuilder()
                            .setLabel(it.title.toString())
                            .build(),
                        attributes = ItemHighlightDecorationBuilder()
                            .setLabelHighlight(false)
                            .build(),
                        accessibility = HighlightAccessibilityBuilder()
                            .setLabelContentDescription(it.titleContentDescription.toString())
                            .build(),
                        testTagPrefix = it.titleTag.toString()
                    )
                    // The tag text comes from toPlainString on the value rather than toString.
                    // stateByDefault is passed to withInfoIcon, font scaling is on, and titleTag
                    // serves as both this test tag and the label's test tag prefix.
                    FlameTag(
                        data = TagDataBuilder().setText(it.value.toPlainString()).build(),
                        modifier =
                        Modifier.padding(
                            top = oneTheme.spacing().elementSpacing()
                        ),
                        decoration = TagDecorationBuilder()
                            .withInfoIcon(it.stateByDefault).build(),
                        accessibility = TagAccessibilityBuilder()
                            .setFontScaling(true).build(),
                        tag = it.titleTag.toString()
                    )
                }
                // Drawn only after tag items and outside the inner Column, with sectionPadding
                // above it; row items get no divider.
                Divider(
                    modifier =
                    Modifier.padding(
                        top = oneTheme.spacing().sectionPadding()
                    )
                        .fillMaxWidth()
                        .height(1.dp),
                    color = oneTheme.borders().divider()
                )
            }
        }
        // Always drawn, even when items is empty, and adds elementSpacing below the last entry.
        Spacer(
            Modifier.padding(
                top = oneTheme.spacing().elementSpacing()
            )
        )
    }
}
