/*
 * Value object built by ListItemDataBuilder.build(); it compares, hashes and prints all five
 * fields, so equal content gives equal instances.
 */
package contactlist

import java.util.Objects
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * The information displayed
 * on a contact list item.
 */
internal class FlameContactListItemData constructor(
    override val alias: AnnotatedString?,
    override val description: AnnotatedString,
    override val image: FlameImage?,
    override val logo: FlameImage?,
    override val name: AnnotatedString
): ListItemData
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // Requires the exact same runtime class, so other ListItemData implementations such as
        // EmptyListItemData never compare equal, even with identical fields.
        if (FlameContactListItemData::class.java != other?.javaClass) return false
        other as FlameContactListItemData
        // Nullable alias, image and logo compare equal when both sides are null.
        return alias == other.alias && description == other.description &&
            image == other.image && logo == other.logo && name == other.name
    }

    override fun hashCode(): Int = Objects.hash(alias, description, image, logo, name)

    override fun toString(): String =
        "FlameContactListItemData(alias=$alias, description=$description, image=$image, logo=$logo, name=$name)"
}
