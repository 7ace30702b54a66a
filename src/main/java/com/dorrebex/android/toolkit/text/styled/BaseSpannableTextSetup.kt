package com.dorrebex.android.toolkit.text.styled

import android.text.Spannable
import android.text.style.CharacterStyle

class BaseSpannableTextSetup @JvmOverloads constructor(
    private val span: () -> CharacterStyle,
    private val flags: Int = 0,
    /**
     * When true the span covers the whole text, whatever range [setup] gets; by default only
     * the given range.
     */
    private val applyForWholeText: Boolean = false
) : SpannableSetup {

    override fun setup(string: Spannable, start: Int, end: Int) {
        // The span factory runs on every call so each range gets its own instance. A single span
        // object holds only one range per Spannable.
        if (applyForWholeText) string.setSpan(span.invoke(), 0, string.length, flags)
        else string.setSpan(span.invoke(), start, end, flags)
    }
}
