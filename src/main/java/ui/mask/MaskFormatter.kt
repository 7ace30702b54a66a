/*
 * Applies a mask of '#' slots to text and keeps an EditText masked while the user types. applyMask
 * first removes separator characters, then walks the mask, copying literals and filling each '#'
 * with the next input character.
 */
package ui.mask

import android.widget.EditText

private val separatorPattern = Regex("[./() \\-,+]")

fun String.formatMasked(mask: String): String = applyMask(this, mask)

fun EditText.attachMask(mask: String, watcherListener: ResponseListener) {
    val textWatcher = MaskTextWatcher(mask, watcherListener, this)
    addTextChangedListener(textWatcher)
}

private fun applyMask(s: String, mask: String): String {
    val masked = s.replace(separatorPattern, "")
    val stringBuilder = StringBuilder("")
    val charArray = mask.toCharArray()
    var maskIndex = 0
    for (char in charArray) {
        // With '12' and the mask '##-##', the result is '12': a literal is copied only while input
        // remains, and the failed read at the next slot ends the loop.
        if (char != '#' && maskIndex < masked.length)
            stringBuilder.append(char)
        else {
            // Stops at the first mask slot that has no input character left
            try {
                stringBuilder.append(masked[maskIndex])
                maskIndex += 1
            } catch (e: Exception) {
                break
            }
        }
    }
    return stringBuilder.toString()
}
