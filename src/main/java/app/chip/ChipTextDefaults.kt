/*
 * Fallback text source; its one AnnotatedString is created once and shared by every caller.
 */
package app.chip

import androidx.compose.ui.text.AnnotatedString

object ChipTextDefaults : ChipTextSource {

    private val text = AnnotatedString("")

    override fun getText(): AnnotatedString = text
}
