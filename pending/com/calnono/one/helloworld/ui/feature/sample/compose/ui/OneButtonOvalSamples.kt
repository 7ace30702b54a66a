/*
 * Renders a scrollable preview of oval FlameButtons. Each ButtonColors variant from
 * ButtonVariantsProvider gets a labelled block showing every button size. Two extra blocks follow,
 * built from the first variant: one with the buttons disabled and one with a black border.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.FlameButton

/**
 * Draws one button per size, stacked vertically, with a no-op click handler; enabled and border
 * are passed unchanged to every button.
 */
@Composable
fun OneButtonOvalSample(
    buttonColors: ButtonColors,
    enabled: Boolean = true,
    border: BorderStroke? = null
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)) {

        // The order of this list sets the top-to-bottom order of the buttons.
        listOf(
            ButtonSize.LargeButtonSize,
            ButtonSize.MediumButtonSize,
            ButtonSize.CompactButtonSize
        ).forEach { buttonSize ->
            FlameButton(
                buttonColors = buttonColors,
                buttonSize = buttonSize,
                // Each size gets its own icon
                icon = FlameImage.Vector(
                    when (buttonSize) {
                        // Any size other than Large or Medium, including Compact, falls to the
                        // else branch.
                        ButtonSize.LargeButtonSize -> m0.d_2.a(k0.b_2.a.a())
                        ButtonSize.MediumButtonSize -> m0.a_2.a(k0.b_2.a.a())
                        else -> m0.k_2.a(k0.b_2.a.a())
                    }
                ),
                onClick = {},
                enabled = enabled,
                border = border
            )
        }
    }
}

/**
 * Collects all samples into one LazyColumn, so the rows are composed only as they scroll into
 * view.
 */
@Composable
fun OneButtonOvalSamples() {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The label, spacer and buttons share one item, so they stay together as a single lazy
        // row.
        ButtonVariantsProvider().values.toList().forEach { buttonColors ->
            item {
                Text(
                    text = buttonColors::class.java.simpleName,
                    style = OneTextStyle.textStyle()
                )
                Spacer(modifier = Modifier.height(4.dp))
                OneButtonOvalSample(buttonColors = buttonColors)
            }
        }
        // first() throws if the provider yields no values.
        item {
            OneButtonOvalSample(
                buttonColors = ButtonVariantsProvider().values.first(),
                enabled = false
            )
        }
        item {
            OneButtonOvalSample(
                buttonColors = ButtonVariantsProvider().values.first(),
                border = BorderStroke(1.dp, Color.Black)
            )
        }
    }
}
