/*
 * Holds a mutable text, seeded from the given source or from ChipTextDefaults, and freezes it into
 * ChipTextData.
 */
package app.chip

import androidx.compose.ui.text.AnnotatedString

class ChipDataBuilder(chipTextSource: ChipTextSource? = null) {

    var text: AnnotatedString = chipTextSource?.getText() ?: ChipTextDefaults.getText()

    fun build(): ChipTextSource = ChipTextData(text)
}
