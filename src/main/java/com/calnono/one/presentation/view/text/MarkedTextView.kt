package com.calnono.one.presentation.view.text

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds

/**
 * A text view that marks the words of a search in its text (FAQ answers, search results) and hands
 * taps on its links to the screen: web links to setOnLinkClick, any other address (app deep links)
 * to setOnDeeplinkClick. A link with no handler opens as usual.
 */
class MarkedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onLinkClick: ((String) -> Unit)? = null
    private var onDeeplinkClick: ((String) -> Unit)? = null

    /**
     * Shows [text] with every whitespace-separated word of [searchedText] marked wherever it occurs,
     * ignoring case.
     */
    fun highlightText(text: CharSequence, searchedText: String) {
        val marked = SpannableString(text)
        val source = text.toString()
        val color = ContextCompat.getColor(context, ColorIds.highlight)
        searchedText.split(WHITESPACE).filter { it.isNotEmpty() }.forEach { word ->
            Regex(Regex.escape(word), RegexOption.IGNORE_CASE).findAll(source).forEach { match ->
                marked.setSpan(
                    BackgroundColorSpan(color),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(marked)
    }

    fun setOnLinkClick(onLinkClick: (String) -> Unit) {
        this.onLinkClick = onLinkClick
        movementMethod = LinkClickMovementMethod
    }

    fun setOnDeeplinkClick(onDeeplinkClick: (String) -> Unit) {
        this.onDeeplinkClick = onDeeplinkClick
        movementMethod = LinkClickMovementMethod
    }

    /**
     * Returns false when no handler takes the address, so the link opens by itself.
     */
    private fun handleLink(url: String): Boolean {
        val isWebLink = url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
        val handler = (if (isWebLink) onLinkClick else onDeeplinkClick) ?: return false
        handler(url)
        return true
    }

    private object LinkClickMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && widget is MarkedTextView) {
                val offset = widget.getOffsetForPosition(event.x, event.y)
                val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (link != null && widget.handleLink(link.url)) return true
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    private companion object {
        val WHITESPACE = "\\s+".toRegex()
    }
}
