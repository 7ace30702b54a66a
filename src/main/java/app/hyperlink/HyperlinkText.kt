/*
 * Turns text containing {{LINK:target}}text{{/LINK}} markup into clickable Compose text that opens
 * each link's target. parseLinkText first strips the markup into a LinkParsedText holding the
 * visible text plus parallel lists of link texts and targets. HyperlinkText loads the visible text
 * through StringLoader, finds each link text in it, then styles it and tags it with a "URL"
 * annotation carrying its target. A click reads the annotation at the tapped offset and passes its
 * target to the URI handler.
 */
package app.hyperlink

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.ColorTokens

@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    sequence: CharSequence,
    textStyle: TextDecoration = TextDecoration.Underline,
    textColor: Color = Color(ColorTokens.linkColor)
) {

    val linkParsedText: LinkParsedText = parseLinkText(sequence)

    val text = StringLoader.getString(linkParsedText.cleanText)

    val annotatedString = buildAnnotatedString {
        append(text)
        linkParsedText.listLinks.withIndex().forEach { item ->
            val range = text.indexOf(item.value).let {
                it to it + item.value.length
            }

            val style = SpanStyle(
                color = textColor, textDecoration = textStyle
            )

            addStyle(style = style, start = range.first, end = range.second)
            // The target is taken by the same index as the link text, which relies on extractLinks
            // adding to both lists in step.
            addStringAnnotation(
                tag = "URL", annotation = linkParsedText.listTargets[item.index], range.first, range.second
            )
        }
        addStyle(
            style = FlameConfigState.getConfig().typography.body(true).toSpanStyle(),
            start = 0,
            end = text.length
        )
    }
    val uriHandler = LocalUriHandler.current

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                uriHandler.openUri(it.item)
            }
        }
    )


}

/**
 * Strips `{{LINK:target}}text{{/LINK}}` markup from [text], appending the visible text to [cleanText]
 * and collecting each target and its link text.
 */
private fun extractLinks(
    text: CharSequence,
    cleanText: String,
    tempTargets: MutableList<String>,
    tempLinks: MutableList<String>
): String {
    val parts = text.split("{{LINK:")
    var result = cleanText + parts[0]
    for (part in parts.subList(1, parts.size)) {
        if (part.contains("{{/LINK}}")) {
            // Example: part "t}}docs{{/LINK}} now" gives target "t" and link text "docs", and
            // appends "docs now" to the result.
            val pieces = part.split("}}", limit = 2)
            tempTargets.add(pieces[0].replace("\u201d", ""))
            tempLinks.add(pieces[1].split("{{/LINK}}")[0])
            result += pieces[1].replace("{{/LINK}}", "")
            continue
        }
        // With no closing tag, everything after the first "}}" becomes link text.
        if (part.contains("}}")) {
            val pieces = part.split("}}", limit = 2)
            tempTargets.add(pieces[0].replace("\u201d", ""))
            tempLinks.add(pieces[1])
            result += pieces[1]
            continue
        }
        result += part
    }
    return result
}

fun parseLinkText(text: CharSequence): LinkParsedText {
    val listLinks = ArrayList<String>()
    val listTargets = ArrayList<String>()
    // Text without an opening tag skips extraction and leaves both lists empty.
    val cleanText = if (text.contains("{{LINK:")) extractLinks(text, "", listTargets, listLinks) else text.toString()
    return LinkParsedText(cleanText, listLinks, listTargets)
}
