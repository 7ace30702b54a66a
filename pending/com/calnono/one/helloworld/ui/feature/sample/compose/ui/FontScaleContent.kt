/*
 * Builds a font-scale demo screen. A label, a slider and two step buttons propose new scale values
 * through onValueChange, and the caller passes the chosen value back in as fontScale. From that
 * value and the current screen density the screen derives a Density that only the button content
 * block sees, so that block renders at the chosen scale while the headers keep the system scale.
 * ValueRow is a separate helper that lays out one key and value pair.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette

/**
 * @param fontScale El estado actual de la escala de fuente.
 * @param onValueChange La función a la que llama el composable cuando el usuario intenta cambiar la escala de fuente.
 **/
@Composable
fun UI(fontScale: Float, onValueChange: (Float) -> Unit) {
    val density = LocalDensity.current

    // Screen density with the selected font scale applied
    val derivedDensityState by remember(density, fontScale) {
        // Keyed on both inputs, so a new Density is built when either changes. Only fontScale is
        // replaced, so dp sizes stay fixed while sp text grows: with density 2.0 and fontScale
        // 1.5, 16.sp becomes 48 px instead of 32 px.
        derivedStateOf {
            Density(
                density = density.density,
                fontScale = fontScale
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the raw float times 100, so a scale of 1.25 displays as "125.0%".
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Font scaling: ${fontScale * 100}%",
                style = OneTextStyle.labelStyle()
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each button moves the scale by 0.25, the same spacing as the slider stops. The
                // value is only proposed; the screen changes once the caller passes it back as
                // fontScale.
                FloatingActionButton(
                    onClick = { onValueChange(fontScale - 0.25f) },
                    content = ComposeViewCollisionSingletons.instance.getIcon1Content()
                )

                // Seven steps split 1..3 into eight intervals, giving nine stops 0.25 apart: 1.0,
                // 1.25, and so on up to 3.0.
                Slider(
                    value = fontScale,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(1f),
                    valueRange = 1f..3f,
                    steps = 7
                )

                FloatingActionButton(
                    onClick = { onValueChange(fontScale + 0.25f) },
                    content = ComposeViewCollisionSingletons.instance.getIcon2Content()
                )
            }
        }

        Text(
            text = "Jetpack Compose",
            style = OneTextStyle.headerStyle()
        )

        // Only the content inside this provider reads the derived density; the headers before and
        // after it keep the ambient density.
        CompositionLocalProvider(
            LocalDensity provides derivedDensityState,
            content = ComposeViewCollisionSingletons.instance.getButtonContent()
        )

        Text(
            text = "Android Views",
            style = OneTextStyle.headerStyle()
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ValueRow(key: String, value: String) {
    // Places key and value at opposite ends of the row, and FlowRow moves the value to the next
    // line when both don't fit. Each text is cut with an ellipsis after two lines.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = key,
            color = AppColorPalette.color08,
            style = OneTextStyle.bodyStyle(true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Text(
            text = value,
            style = OneTextStyle.bodyStyle(true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
