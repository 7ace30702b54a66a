/*
 * Immutable TagData built by TagDataBuilder; it stores all four values and defines equality,
 * hashing and toString over them.
 */
package tag

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.wrapper.FlameImage
import java.util.Objects

internal class TagDataImpl(
    override val icon: FlameImage?,
    private val maxLines: Int?,
    override val text: AnnotatedString?,
    private val textAlign: TextAlign
) : TagData {

    override fun maxLines(): Int? =
        maxLines

    override fun textAlign(): TextAlign =
        textAlign

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes TagDataDefault, and any other TagData, unequal to this class
        // whatever their values.
        if (other == null || this::class != other::class) return false

        other as TagDataImpl

        // Two instances are equal only when icon, maxLines, text and textAlign all match, with
        // null equal to null for the nullable ones; icon uses FlameImage's own equals.
        return (icon == other.icon) &&
            (maxLines() == other.maxLines()) &&
            (text == other.text) &&
            (textAlign() == other.textAlign())
    }

    /**
     * textAlign is hashed by its value, consistent with the comparison in equals.
     */
    override fun hashCode(): Int =
        Objects.hash(icon, maxLines(), text, textAlign())

    override fun toString(): String =
        "TagData(" +
            "icon=$icon, " +
            "maxLines=${maxLines()}, " +
            "text=$text, " +
            "textAlign=${textAlign()})"

}
