/*
 * Derives its title and image strings by appending its type to fixed prefixes.
 */
package app.settings.model

class ImageTitleTag(private val type: String) : ImageTitleItem {

    override val title: String
        get() = "pg_customize_title_$type"

    override val image: String
        get() = "pg_customize_image_$type"

    override fun toString(): String {
        return "PGCItemIHTag(type=$type)"
    }

    /**
     * Checks identity first, then class, then type, and this matches hashCode, which hashes only
     * type.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is ImageTitleTag) false
        else type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
