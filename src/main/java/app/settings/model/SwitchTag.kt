/*
 * Derives its tag and title strings for SwitchItem2 by appending its type to fixed prefixes.
 */
package app.settings.model

class SwitchTag(private val type: String) : SwitchItem2 {

    /**
     * For type "x", tag is "pg_customize_switch_tag_x".
     */
    override val tag: String
        get() = "pg_customize_switch_tag_$type"

    override val title: String
        get() = "pg_customize_switch_title_$type"

    override fun toString(): String {
        return "PGCItemSwitchTag(type=$type)"
    }


    /**
     * Equality and hashCode depend only on type, so equal tags always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchTag) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
