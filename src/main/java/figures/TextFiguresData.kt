/*
 * Immutable FiguresData2 whose equality, hash and string form depend only on its text.
 */
package figures

import java.util.Objects

internal class TextFiguresData(override val text: String) : FiguresData2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so null and other FiguresData2 types such as EmptyFiguresData
        // are never equal, even with identical text.
        if (TextFiguresData::class.java != other?.javaClass) return false
        other as TextFiguresData
        return text == other.text
    }

    override fun hashCode(): Int = Objects.hash(text)

    override fun toString(): String = "TextFiguresData(text=$text)"
}
