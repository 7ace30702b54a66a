/*
 * Derives amount, title and icon strings from one type string by adding fixed prefixes. Its title
 * and icon prefixes are the same ones DestinationTag uses.
 */
package app.settings.model

class FinancialTag(private val type: String) : AmountItem {

    override val amount: String
        get() = "pg_customize_amount_$type"

    override val title: String
        get() = "pg_customize_dest_title_$type"

    override val icon: String
        get() = "pg_customize_dest_icon_$type"

    override fun toString(): String {
        return "PGCItemFinTag(type=$type)"
    }

    /**
     * Only another FinancialTag with an equal type matches, so a DestinationTag with the same type
     * never equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinancialTag) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
