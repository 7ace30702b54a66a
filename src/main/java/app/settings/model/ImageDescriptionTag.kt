/*
 * Derives title, image and description strings from one type. For the same type, its title and
 * image equal those of ImageTitleTag.
 */
package app.settings.model

class ImageDescriptionTag(private val type: String) : ImageDescriptionItem {

    override val title: String
        get() = "pg_customize_title_$type"

    override val image: String
        get() = "pg_customize_image_$type"

    override val description: String
        get() = "pg_customize_description_$type"

    override fun toString(): String {
        return "PGCItemIHDTag(type=$type)"
    }

    /**
     * Only ImageDescriptionTag instances can be equal, compared by type, so an ImageTitleTag with
     * the same type is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageDescriptionTag) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
