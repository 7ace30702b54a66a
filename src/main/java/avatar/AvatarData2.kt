/*
 * Immutable image-and-text pair produced by AvatarDataBuilder, compared by exact class, image and
 * text.
 */
package avatar

import app.ui.wrapper.FlameImage
import java.util.Objects

internal class AvatarData(
    override val image: FlameImage?,
    override val text: CharSequence
) : AvatarDataSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AvatarData
        // Text equality uses the CharSequence's own equals, so a String and a StringBuilder
        // holding the same characters are unequal.
        return image == other.image &&
            text == other.text
    }

    override fun hashCode(): Int {
        return Objects.hash(image, text)
    }

    override fun toString(): String {
        return "AvatarData(" +
            "image=$image, " +
            "text=$text" +
            ")"
    }
}
