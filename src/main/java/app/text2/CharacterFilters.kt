/*
 * Input filter that strips disallowed characters from text entered into fields that use it.
 */
package app.text2

import android.text.InputFilter
import android.text.Spanned

object CharacterFilters {

    /**
     * filtering applied to user input
     */
    private val disallowedPattern = "[^a-zA-ZÀ-ž'.,!? 0-9]+".toRegex()


    /**
     * Sanitization happens here
     */
    private fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        // Every run outside letters, À-ž, digits, space, apostrophe, period, comma, ! and ? is
        // removed from source; the other arguments are ignored. For example, "a#b@c" becomes
        // "abc".
        return disallowedPattern.replace(source, "");
    }

    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        filter(
            source, start, end, dest, dstart, dend
        )
    }
}
