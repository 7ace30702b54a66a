/*
 * Shows two text samples stacked in a padded column: one renders a Spanned string built with
 * nested bold, scale, superscript and underline spans, and one pairs a Switch with BlurTextImpl so
 * the switch decides whether the text is blurred. ComposeTextSamples is the only public entry
 * point, and the two samples share no state.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import accessibility.toAnnotatedString
import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.core.text.superscript
import androidx.core.text.underline
import com.calnono.one.ui.compose.text.BlurTextImpl
import typography.TextVariant

@Composable
private fun BlurTextSample() {
    // Remembered state survives recomposition, so each toggle recomposes the Row and passes the
    // new value to BlurTextImpl.
    var blured by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked value is driven only by blured, so this callback must write it back or the
        // Switch would never move.
        Switch(checked = blured, onCheckedChange = { blured = it })

        BlurTextImpl(
            text = "This is an example of a blurred text using BlurText",
            TextVariant.BODY,
            isBlurredState = blured,
        )
    }
}

@Composable
fun ComposeTextSamples() = Column(
    modifier = Modifier.padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(20.dp)
) {
    // Call order sets the vertical order, with the spanned sample above the blur sample and 20dp
    // between them.
    SpannedTextSample()
    BlurTextSample()
}

@Composable
private fun SpannedTextSample() {
    val spanned: Spanned = buildSpannedString {
        append("This is an example of the ")
        bold {
            append("Text")
            // Nested inside bold, the "1" is bold, raised, and drawn at 0.6 of the surrounding
            // size.
            scale(0.6f) {
                superscript { append("1") }
            }
            append(" Composable")
        }
        append(" that uses Spanned strings.")
        append('\n')
        // Every append in this block is scaled to 0.8, and the underline stacks on top of that
        // scale.
        scale(0.8f) {
            append("1. Keep in mind that this is a ")
            underline {
                append("work in progress")
            }
            append(" and not every Span is supported.")
        }
    }

    // The Spanned value is converted to an AnnotatedString here before Text draws it.
    Text(
        text = spanned.toAnnotatedString(),
        modifier = Modifier.padding(horizontal = 20.dp)
    )
}
