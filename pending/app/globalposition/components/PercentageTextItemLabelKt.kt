/*
 * Renders a row with a localized percentage label at the start and the caller's value at the end,
 * both sized 16dp through the current density and differing only in palette colour and font
 * family.
 */
package app.globalposition.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.FontFamilies
import palette.ColorPalette
import strings.StringIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun PercentageTextItemLabel(percentage: String) {
    Row(
        modifier = Modifier
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Converting 16.dp with toSp divides by the font scale, so the label keeps the same pixel
        // height when the user enlarges system text.
        Text(
            text = StringLoader.getString(StringIds.percentageLabel),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = ColorPalette().labelColor,
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontFamily = FontFamilies.regularFontFamily
            )
        )
        // Weight 1f makes the spacer take all the width left after both texts, which keeps the
        // value flush right.
        Spacer(modifier = Modifier.weight(1f))
        // With percentage "12.5" the text looked up is "12.5 %".
        Text(
            text = StringLoader.getString("$percentage %"),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = ColorPalette().valueColor,
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontFamily = FontFamilies.boldFontFamily
            )
        )
    }
}
