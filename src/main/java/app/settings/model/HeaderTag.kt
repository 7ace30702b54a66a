/*
 * Derives its item, title and description strings by appending its type to fixed prefixes.
 */
package app.settings.model

class HeaderTag(private val type: String) : HeaderItem {

    /**
     * For type "a", item is "pg_customize_header_item_a" and title is
     * "pg_customize_header_item_title_a".
     */
    override val item: String
        get() = "pg_customize_header_item_$type"

    override val title: String
        get() = "pg_customize_header_item_title_$type"

    override val description: String
        get() = "pg_customize_header_item_description_$type"


    /**
     * Equality and hashCode both depend only on type, which keeps them consistent for hash-based
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderTag) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "PGCItemViewPagerTag(type=$type)"
    }

}
