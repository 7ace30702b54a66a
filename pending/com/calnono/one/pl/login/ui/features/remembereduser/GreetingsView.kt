/*
 * Shows a two-part headline. First comes a localized greeting in its own font, then the given name
 * in the regular font. Both parts are 34 sp, white and centered across the full width. The text
 * stops at two lines, and anything longer ends in an ellipsis.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import resources.StringIds
import textformat.formatAnnotatedString
import theme.FontIds
import app.theme2.FontFamilies

@Composable
fun GreetingsView(name: String) {
    // Names with a space or longer than 13 characters go on their own line
    val nameOffset = if (name.contains(" ") || name.length > 13) "\n" else " "
    // The spans are built first and then passed through formatAnnotatedString, and that result is
    // what Text displays.
    Text(
        formatAnnotatedString(
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontFamily = FontFamily(Font(FontIds.greetingFont)), fontSize = 34.sp)) {
                    append(stringResource(StringIds.greeting))
                }
                withStyle(style = SpanStyle(fontFamily = FontFamilies.regular(), fontSize = 34.sp, fontWeight = FontWeight.Normal)) {
                    // For example, "Anna" gives " Anna!" on the same line as the greeting. "Anna
                    // Maria" gives "\nAnna Maria!", so the name starts line two, and a name that
                    // still runs past line two is cut with an ellipsis.
                    append("$nameOffset$name!")
                }
            }
        ),
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.White,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TextStyle(lineHeight = 42.sp)
    )
}
