/*
 * Wraps one AnnotatedString behind ChipTextSource, with equality and hashing based only on that
 * text, so two instances with equal text can stand in for each other as map or set keys.
 */
package app.chip

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class ChipTextData(
    private val text: AnnotatedString
) : ChipTextSource {

    override fun getText(): AnnotatedString = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ChipTextData::class.java != other?.javaClass) return false
        other as ChipTextData
        return getText() == other.getText()
    }

    override fun hashCode(): Int = Objects.hash(getText())

    /**
     * The label reads ChipData rather than the class name.
     */
    override fun toString(): String = "ChipData(" + "text=${getText()}" + ")"
}
