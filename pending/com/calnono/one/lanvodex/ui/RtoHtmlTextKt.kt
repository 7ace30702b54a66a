/*
 * Renders a string as Compose Text. Text containing a lowercase tag is parsed as HTML, and other
 * text goes through StringLoader. If either conversion throws, the text is loaded with
 * StringLoader.getString instead.
 */
package com.calnono.one.lanvodex.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
internal fun RtoHtmlText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    style: TextStyle,
    color: Color = Color.Unspecified,
    theme: FlameTheme
) {
    // Matches only opening tags made of lowercase letters, such as <b> or <li>. Closing tags,
    // uppercase tags and tags with attributes do not match on their own.
    val htmlTagsPattern = "<[a-z]+>".toRegex()

    val content = try {
        when{
            htmlTagsPattern.containsMatchIn(text) -> {
                // Prefix every list item with a bullet
                val unorderedList = "<li>"
                val uLWithBullets = unorderedList + "\u2022 "
                // Only the exact lowercase <li> is rewritten, so "<li>Fast</li>" becomes "<li>•
                // Fast</li>". An <li> that has attributes is left unchanged.
                val updatedText = text.replace(unorderedList, uLWithBullets)
                // Links take the theme's link color and have no underline.
                AnnotatedString.fromHtml(
                    htmlString = updatedText,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = theme.decisionColors.linkColor(),
                            textDecoration = TextDecoration.None
                        )
                    )
                )
            }
            else -> {
                StringLoader.toAnnotatedString(text)
            }
        }
    } catch (e: Throwable) {
        StringLoader.getString(text)
    }

    Text(
        text = content,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style
    )
}
