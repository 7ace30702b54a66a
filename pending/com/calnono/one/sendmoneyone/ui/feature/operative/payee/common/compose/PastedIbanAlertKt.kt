/*
 * Draws a notice block: a row with an optional icon and a text, placed between two dashed
 * horizontal divider lines, stacked in a horizontally centered column. Row padding, text padding
 * and typography all come from the theme that is passed in, while the divider colour comes from
 * the fixed app palette. The component holds no state and takes no callbacks, so it only displays
 * content.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import app.common.view.getDrawableCompat
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import resources.R
import strings.StringResolver
import theme.FlameTheme

@Composable
fun PastedIbanAlert(
    modifier: Modifier = Modifier,
    theme: FlameTheme
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Dashed top separator
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // The line runs along the top edge, from x = 0 to the full canvas width, and its
            // stroke width is the 1dp canvas height. The dash pattern draws 10px and then leaves a
            // 5px gap, starting at phase 0.
            drawLine(
                color = AppColorPalette.dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            )
        }
        Row(
            modifier = Modifier
                .padding(vertical = theme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon depends on the drawable lookup. If the lookup returns null, no image is
            // drawn and the row holds only the text.
            getDrawableCompat(LocalContext.current, DrawableIds.alertIcon)?.let {
                // A null content description leaves the icon out of accessibility, so the text
                // alone carries the message.
                Image(
                    painter = FlameImage.DrawableImage(it).painter,
                    contentDescription = null,
                    modifier = Modifier.size(size = 48.dp)
                )
            }
            // The start padding sits between the icon and the text. It still applies when the icon
            // is missing.
            Text(
                modifier = Modifier
                    .padding(
                        start = theme.spacing.medium
                    ),
                text = StringResolver.resolve(R.string.nidoel_common_letter_x_substract_text),
                style = theme.decisionTypography.body(true)
            )
        }
        // Dashed bottom separator
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // Same pattern as the top separator, so the block is framed by two matching dashed
            // lines.
            drawLine(
                color = AppColorPalette.dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            )
        }
    }
}
