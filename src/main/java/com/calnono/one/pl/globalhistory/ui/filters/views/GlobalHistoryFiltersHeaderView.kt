/*
 * Draws the header row of the global history filters, with a title at the start and, on the same
 * row, an optional clear action link pushed to the end. The link is assembled from separate data,
 * accessibility and interaction builders, each built before being passed to the link. The title
 * text and the click callback come from the caller, and the link also sends a log message when it
 * is used.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.logging3.Logger2 as Logger
import resources.R

@Composable
fun GlobalHistoryFiltersHeaderView(
    text: String,
    enabled: Boolean,
    onClearClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier.fillMaxWidth().padding(
                vertical = FlameConfigState.getConfig().spacing().medium,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The title style comes from the shared theme config, read from the global config state
        // each time this composes.
        Text(
            text = text,
            style = FlameConfigState.getConfig().typography().titleStyle(true),
        )
        // The link appears only when enabled is false, which is the opposite condition from the
        // one the buttons view uses to show its clear button.
        if (!enabled) {
            val linkData = ActionLinkDataBuilder()
            linkData.setText(StringLoader.getString(R.string.history_global_filters_button_clear))
            val data = linkData.build()
            val linkAccessibility = ActionLinkAccessibilityBuilder()
            // Font scaling is turned on so the link text follows the user's system font size.
            linkAccessibility.setFontScaling(true)
            val accessibility = linkAccessibility.build()
            val linkInteraction = ActionLinkInteractionBuilder()
            // The caller's callback runs before the log message is sent, so if the callback
            // throws, no message is logged.
            linkInteraction.setOnClick {
                onClearClick.invoke()
                Logger.sendMessage("[Global history] Clear filter action link used")
            }
            val interaction = linkInteraction.build()
            FlameActionLink(
                data = data,
                accessibility = accessibility,
                interaction = interaction,
            )
        }
    }
}
