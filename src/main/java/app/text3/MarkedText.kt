/*
 * Turns a string into styled text: when markedText is present, TextHighlighter highlights it; when
 * it is null or empty, the text stays plain.
 */
package app.text3

import accessibility.plainToAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.TextHighlighter

fun String.toAnnotatedString(markedText: String?): AnnotatedString = when {
    markedText.isNullOrEmpty() -> plainToAnnotatedString(this)
    else -> TextHighlighter.highlightText(this, markedText)
}
