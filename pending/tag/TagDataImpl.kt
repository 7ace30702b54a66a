package tag

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Value object for tag content; equals, hashCode and toString cover all four fields.
 */
internal class TagDataImpl(
    override val icon: FlameImage?,
    private val maxLines: Int?,
    override val text: AnnotatedString?,
    private val textAlign: Int
) : TagData {

    override fun maxLines(): Int? =
        maxLines

    override fun textAlign(): Int =
        textAlign

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so an instance never equals TagDataDefault.
        if (other == null || this::class != other::class) return false

        other as TagDataImpl

        // textAlign is compared with i_2.k rather than ==.
        return (icon == other.icon) &&
            (maxLines() == other.maxLines()) &&
            (text == other.text) &&
            androidx.compose.ui.text.style.TextAlign.k(textAlign(), other.textAlign())
    }

    /**
     * textAlign is hashed through i_2.h, to stay consistent with the i_2.k comparison in equals.
     */
    override fun hashCode(): Int =
        Objects.hash(icon, maxLines(), text, androidx.compose.ui.text.style.TextAlign.h(textAlign()))

    override fun toString(): String =
        "TagData(" +
            "icon=$icon, " +
            "maxLines=${maxLines()}, " +
            "text=$text, " +
            "textAlign=${androidx.compose.ui.text.style.TextAlign.m(textAlign())})"

}
