/*
 * Draws a clickable outlined box that centres its content and clips it to the given shape. Repeat
 * clicks are dropped through a timestamp kept in TimestampHolder, which is shared by every caller
 * rather than held per button.
 */
package com.calnono.one.components.view.button

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import app.util.android.TimestampHolder

@Composable
fun OneOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.large,
    border: BorderStroke = ButtonDefaults.outlinedBorder,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable BoxScope.() -> Unit
) {
    // Border comes before clip and clickable, so the outline follows the shape and the click
    // ripple stays inside it; padding applied last is still inside the clickable area.
    Box(
        modifier = modifier
            .border(border, shape)
            .clip(shape)
            .clickable(role = Role.Button) {
                // Ignores clicks arriving within 450 ms of the last accepted one
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The comparison is strictly greater than 450: with the last accepted click at
                // 1000 ms, a click at 1450 is dropped and one at 1451 runs onClick.
                if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    onClick()
                }
            }
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
        content = content
    )
}
