/*
 * Lays out a dialog body as a full-size column holding an icon button, a two-line greeting and a
 * labelled button, spaced 20 dp apart. The internal entry point only forwards both callbacks to
 * the private body. iconClick fires from the icon, and buttonClick from the button whose label
 * comes from DialogSampleComposables.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ComposeDialogContent(
    iconClick: () -> Unit,
    buttonClick: () -> Unit,
) = DialogContentBody(
    iconClick = iconClick,
    buttonClick = buttonClick,
)

@Composable
private fun DialogContentBody(
    iconClick: () -> Unit,
    buttonClick: () -> Unit,
) {
    // The tint is read once at the top of the composable and reused by the icon inside the column.
    val iconTint = MaterialTheme.colors.j()
    // The two padding calls stack: 4 dp on every side plus another 20 dp at the bottom, so the
    // bottom inset totals 24 dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.g(),
    ) {
        IconButton(
            onClick = iconClick,
            modifier = Modifier.align(alignment = Alignment.j()),
        ) {
            Icon(
                m0.g_2.a(Icons.Default),
                contentDescription = null,
                tint = iconTint,
            )
        }
        Text(
            text = "Hello, Compose!\n\uD83D\uDE0E",
            modifier = Modifier.align(alignment = Alignment.g()),
            fontSize = 18.sp,
            fontWeight = FontWeight.a(),
            textAlign = TextAlign.a(),
        )
        // The label lambda is passed as the button's content slot, so it runs inside the button's
        // RowScope.
        Button(onClick = buttonClick, content = DialogSampleComposables.clickMe)
    }
}
