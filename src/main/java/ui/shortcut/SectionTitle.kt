/*
 * Draws a section title as start-aligned 20sp text in the section title colour. It is marked as a
 * heading so accessibility services can announce it as one.
 */
package ui.shortcut

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.theme2.FontFamilies
import app.hyperlink.OneTextStyle
import androidx.compose.ui.res.colorResource as ColorResolver
import androidx.compose.ui.unit.sp
import ui.resources2.ColorsPaletteIds

@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    isBold: Boolean = true
) {
    // The explicit fontSize and fontFamily win over the values in titleStyle, because Text
    // arguments take precedence over its style. isBold only reaches the text through titleStyle.
    Text(
        modifier = modifier.semantics {
            heading()
        },
        text = text,
        color = ColorResolver(ColorsPaletteIds.sectionTitleText),
        style = OneTextStyle.titleStyle(isBold),
        fontSize = 20.sp,
        fontFamily = FontFamilies.regularFontFamily,
        textAlign = TextAlign.Start
    )
}
