/*
 * Turns HTML into text using HtmlCompat's legacy parsing mode.
 */
package app.html

import androidx.core.text.HtmlCompat

class HtmlFormatter {

    fun toPlainText(html: String): String {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
