/*
 * Draws a padded, full-width panel that shows a counter above two equal buttons. The composable
 * holds no state. The caller passes in count and receives Dismiss and Count++ taps through the two
 * callbacks, so the number on screen changes only when the caller updates count and recomposes.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@Composable
fun ComposeDelegatedFragmentSample(
    count: Int,
    onDismiss: () -> Unit,
    onCountClick: () -> Unit
) {
    // spacedBy(24.dp) puts 24 dp between the text and the button row, matching the 24 dp padding
    // around the whole column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.backgroundColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(
            text = "Count = $count",
            style = OneTextStyle.bodyStyle()
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons carry weight(1f), so they split the row's width evenly after the 24 dp
            // gap between them.
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Secondary,
                text = "Dismiss",
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                enabled = true
            )
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Primary,
                text = "Count++",
                onClick = onCountClick,
                modifier = Modifier.weight(1f),
                enabled = true
            )
        }
    }
}
