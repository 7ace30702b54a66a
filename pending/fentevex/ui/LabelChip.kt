/*
 * Draws a small outlined tag: a row with a 1dp, 4dp-rounded border in the chip colour, holding the
 * text in upper case and, when an icon resource is given, a 12dp icon followed by a spacer. The
 * icon's presence decides the text's end padding.
 */
package fentevex.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import java.util.Locale
import androidx.annotation.DrawableRes

@Composable
fun LabelChip(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int? = null
) {
    Row(
        modifier = modifier
            .border(
                border = BorderStroke(1.dp, (AppColorPalette.labelChipColor)),
                shape = RoundedCornerShape(4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an icon, the end padding drops from 8dp to 4dp. The icon's trailing 8dp spacer then
        // supplies the outer margin, so the right edge keeps 8dp either way. Locale.ROOT keeps the
        // upper-casing free of device-locale case rules.
        Text(
            modifier = Modifier
                .padding(
                    start = 8.dp, top = 4.dp, end = if (iconRes == null) 8.dp else 4.dp, bottom = 4.dp
                ),
            text = text.uppercase(Locale.ROOT),
            color = AppColorPalette.labelChipColor,
            style = OneTextStyle.labelStyle(),
        )
        // A null iconRes adds nothing after the text. The image has no content description, so
        // accessibility services announce only the text.
        iconRes?.let { resId ->
            Image(
                modifier = Modifier.size(12.dp),
                painter = painterResource(resId),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
