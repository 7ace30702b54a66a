/*
 * Marks search hits in a MarkedTextView: the text and query are accent-stripped, each query word
 * is matched case-insensitively as literal text, and each hit gets a background span.
 */
package app.common.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import com.calnono.one.presentation.view.text.MarkedTextView
import util.extensions.stripAccents

private fun Context.highlightColor(): Int =
        ContextCompat.getColor(this, ColorIds.highlight)

/**
 * Escaping treats the query literally, so "a.b" never matches "axb".
 */
private fun searchPattern(search: String): Regex =
        Regex(Regex.escape(search), RegexOption.IGNORE_CASE)

/**
 * Highlights every whitespace-separated word of [search] found in [text] and
 * sets the result on this view. Matching ignores case and accents.
 */
fun MarkedTextView.highlightMatches(text: CharSequence, search: String) {
    val attributedText = SpannableString(text)
    // Matches are searched in this stripped copy; their ranges index the unstripped spannable.
    val stripSearch = text.toString().stripAccents()
    search.stripAccents().splitWords().forEach { word ->
        searchPattern(word).findAll(stripSearch).forEach { result ->
            attributedText.setSpan(
                    BackgroundColorSpan(context.highlightColor()),
                    result.range.first,
                    result.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
    setText(attributedText)
}

/**
 * Runs of whitespace separate words, so "a  b" gives [a, b].
 */
private fun String.splitWords(): List<String> = split("\\s+".toRegex())
