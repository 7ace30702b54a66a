/*
 * Renders one BadgeData as a FlameTag, using builders to set its text, its decoration type and its
 * accessibility settings before passing the built objects to the tag.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.history.ui.BadgeData
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

@Composable
fun GlobalHistoryItemBadgeView(
    modifier: Modifier = Modifier,
    badge: BadgeData
) {
    FlameTag(
        data = TagDataBuilder().apply {
            // Resolves the badge's string resource at composition.
            this.setText(StringLoader.getString(badge.textRes))
            // A single line keeps long labels from growing the tag's height.
            this.setMaxLines(1)
            this.setTextAlign(TextAlign.Center)
        }.build(),
        modifier = modifier,
        decoration = TagDecorationBuilder().apply {
            // The badge type alone chooses the tag's decoration.
            this.setType(badge.type)
        }.build(),
        accessibility = TagAccessibilityBuilder().apply {
            // Lets the label follow the system font scale.
            this.setFontScaling(true)
        }.build()
    )
}
