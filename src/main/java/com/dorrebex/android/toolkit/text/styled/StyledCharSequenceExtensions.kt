package com.dorrebex.android.toolkit.text.styled

import android.text.SpannableString
import androidx.annotation.StyleRes
import com.dorrebex.android.toolkit.ContextProvider

/**
 * This interface provides an extension function to [CharSequence], that can be used
 * to create spans with selected [Context] when the component that provides the [Context] implements
 * this interface.
 */
interface StyledCharSequenceExtensions : ContextProvider {

    /**
     * Creates [TextAppearanceSpan] for concrete [CharSequence]. To handle [Context] this function
     * uses [withTextAppearanceSpan].
     */
    fun CharSequence.withTextAppearanceSpan(@StyleRes appearance: Int): SpannableString = this.withTextAppearanceSpan(
        context = context,
        appearance = appearance
    )

}
