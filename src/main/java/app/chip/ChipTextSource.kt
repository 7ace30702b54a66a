/*
 * Supplies a chip's text as a non-null AnnotatedString.
 */
package app.chip

import androidx.compose.ui.text.AnnotatedString

interface ChipTextSource {

    fun getText(): AnnotatedString
}
