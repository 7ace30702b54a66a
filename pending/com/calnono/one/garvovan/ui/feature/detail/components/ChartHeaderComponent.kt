/*
 * Draws a full-width header row with a title on the left and an expand/collapse icon on the right,
 * and adds a divider only while expanded. The caller owns the expanded flag: tapping the icon
 * passes the current value to onClick, and the header redraws only when the caller recomposes it
 * with a new flag. Two private helpers pick the accessibility action label and the state
 * description from the same flag, so both change together with the icon image.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import accessibility.automation
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.image.ImageResources
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import resources6.DrawableIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun ChartHeaderComponent(
    expanded: Boolean,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = false) {}
    ) {
        // Both columns use weight 1f, so each gets half of the row width, and fillMaxWidth fills
        // only that half.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f)
        ) {
            Text(
                text = StringLoader.getString(ResourceIds2.chartHeaderTitle).toAnnotatedString(),
                style = OneTextStyle.titleStyle(true),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .automation(
                        "chartHeaderTitle",
                        StringLoader.getString(ResourceIds2.chartHeaderTitle).toString()
                    )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f)
        ) {
            // Both labels are worked out from expanded on each recomposition, so they always match
            // the icon that is drawn.
            val stateLabel = getStateClick(expanded)
            val onClickLabel = getActionClick(expanded)

            // The click reports the value before the tap, for example true when the user
            // collapses. With enabled false the icon is still drawn but ignores clicks.
            Image(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 16.dp, end = 16.dp)
                    .size(24.dp)
                    .clickable(
                        enabled = enabled,
                        onClickLabel = onClickLabel,
                        onClick = { onClick(expanded) },
                    )
                    .automation(
                        "chartHeaderIcon",
                        StringLoader.getString(ResourceIds2.chartHeaderIconDescription).toString()
                    )
                    .semantics {
                        // With expanded true this is the expanded-state text; otherwise it is the
                        // collapsed-state text.
                        stateDescription = stateLabel
                    },
                painter = ImageResources.painterResource(if (expanded) DrawableIds.expandedIcon else DrawableIds.collapsedIcon),
                contentDescription = StringLoader.getString(ResourceIds2.chartHeaderIconDescription).toString()
            )
        }
    }
    // The divider is emitted after the Row rather than inside it, so where it appears depends on
    // the caller's layout.
    if (expanded) {
        Divider(color = AppColorPalette.dividerColor)
    }
}

// Label announced for the click action on the header icon
@Composable
private fun getActionClick(
    expanded: Boolean
): String {
    // The action names what a tap will do, so an expanded header offers collapse. The loaded text
    // is turned into a String for onClickLabel.
    return if (expanded) {
        StringLoader.getString(ResourceIds2.collapseActionLabel)
    } else {
        StringLoader.getString(ResourceIds2.expandActionLabel)
    }.toString()
}

// State description announced for the header icon
@Composable
private fun getStateClick(
    expanded: Boolean
): String {
    // Unlike the action label, this describes the current state, so expanded gives the expanded
    // label.
    return if (expanded) {
        StringLoader.getString(ResourceIds2.expandedStateLabel)
    } else {
        StringLoader.getString(ResourceIds2.collapsedStateLabel)
    }.toString()
}
