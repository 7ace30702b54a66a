package com.dorrebex.android.toolkit.text.styled

import android.text.Spannable
import android.text.style.CharacterStyle

class BaseSpannableTextSetup @JvmOverloads constructor(
    private val span: () -> CharacterStyle,
    private val flags: Int = 0
) : SpannableSetup {

    override fun setup(string: Spannable, start: Int, end: Int) {
        // The span factory runs on every call so each range gets its own instance. A single span
        // object holds only one range per Spannable.
        string.setSpan(span.invoke(), start, end, flags)
    }
}
