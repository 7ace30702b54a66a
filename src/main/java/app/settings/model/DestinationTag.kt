/*
 * Builds its title and icon strings by appending one type string to fixed prefixes, so a tag is
 * defined entirely by its type.
 */
package app.settings.model

class DestinationTag(private val type: String) : DestinationItem {

    /**
     * For type "home" this gives "pg_customize_dest_title_home", and the string is rebuilt on
     * every read.
     */
    override val title: String
        get() = "pg_customize_dest_title_$type"

    override val icon: String
        get() = "pg_customize_dest_icon_$type"

    override fun toString(): String {
        return "PGCItemDestTag(type=$type)"
    }

    /**
     * Equality and hashCode use only type, so two tags built from the same type match as set
     * entries or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestinationTag) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

}
