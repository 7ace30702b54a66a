/*
 * Bundles icon data, accessibility, decoration, interaction, test tag and theme into a composable
 * function object. Invoking it renders a FlameIcon built from those values.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.runtime.Composable
import app.components.icon.FlameIcon
import app.components.icon.IconAccessibility
import app.components.icon.IconData
import app.components.icon.IconInteraction
import theme.FlameTheme

internal class TextInputIconContent(
    private val iconData: IconData,
    private val accessibility: TextFieldAccessibility,
    private val decoration: TextInputInternalDecoration,
    private val interaction: TextInputInteraction,
    private val testTag: String,
    private val theme: FlameTheme
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the left-icon content description and the left-icon click handler come from the
        // accessibility and interaction objects; the other arguments pass through unchanged.
        FlameIcon(
            IconAccessibility(accessibility.getIconLeftContentDescription()),
            iconData,
            decoration,
            IconInteraction(interaction.iconLeftOnClick),
            testTag,
            theme
        )
    }
}
