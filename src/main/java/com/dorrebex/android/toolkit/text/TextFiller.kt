/*
 * Puts text derived from a data item into a TextView. The constructors hand the extractor and the
 * visibility rule to BaseTextFiller, and setText assigns the text directly.
 */
package com.dorrebex.android.toolkit.text

import android.widget.TextView

class TextFiller<T> : BaseTextFiller<T, TextView> {

    constructor(
            content: TextView?,
            textExtractor: (T, TextView) -> CharSequence?,
            visibilityProvider: ((T, CharSequence?) -> Boolean)?) :
            super(content, textExtractor, visibilityProvider)

    /**
     * Adapts a data-only extractor to the two-argument form, ignoring the view argument.
     */
    constructor(content: TextView?, textExtractor: (T) -> CharSequence?, visibilityProvider: ((T, CharSequence?) -> Boolean)?) :
            this(content, { data, _ -> textExtractor(data) }, visibilityProvider)

    override fun setText(text: CharSequence?, data: T, content: TextView) {
        content.text = text
    }

}
