/*
 * Turns offer text into display text. Null input stays null, text with a simple lowercase tag is
 * parsed as HTML, and all other text goes through `LocalizedStrings.localizeText`. Anvil binds
 * `HtmlTextFormatter` as the `TextFormatter` in `AppScope`.
 */
package com.calnono.one.lanvodex.ui

import androidx.core.text.HtmlCompat
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.resources5.LocalizedStrings

@app.common.kotlin.ApiMarker
interface TextFormatter {

    fun formatText(text: String?): CharSequence?

    @ContributesBinding(AppScope::class)
    open class HtmlTextFormatter(
        private val stringLoader: LocalizedStrings,
    ) : TextFormatter {

        companion object {
            /**
             * Matches opening tags of lowercase letters only: "<b>" matches, while "<B>", "<br/>"
             * or a lone "</b>" do not.
             */
            private val tagPattern = """<[a-z]+>""".toRegex()
        }

        // Subclasses can override this to change the parse mode; compact mode is the default.
        protected open val htmlFlags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT

        override fun formatText(text: String?): CharSequence? =
            try {
                if (text == null) {
                    null
                } else if (containsMarkup(text)) {
                    HtmlCompat.fromHtml(text, htmlFlags)
                } else {
                    stringLoader.localizeText(text)
                }
            } catch (e: Throwable) {
                // Any exception from the parsing path falls back to plain localization of the same
                // text.
                stringLoader.localizeText(text)
            }

        protected fun containsMarkup(text: String) = text.contains(tagPattern)
    }
}
