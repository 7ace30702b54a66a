/*
 * Mutable state of one expandable fund group, compared by value over all three fields.
 */
package app.funds2

import com.calnono.one.funds.ui.feature.home.bottomcontent.FundHomeGroupType

internal class FundsExpandableParentItem(
    val type: FundHomeGroupType,
    var isExpanded: Boolean = false,
    var isVisible: Boolean = true
) {
    override fun equals(other: Any?): Boolean = other is FundsExpandableParentItem &&
            type == other.type &&
            isExpanded == other.isExpanded &&
            isVisible == other.isVisible
    
    /**
     * Combines type, isExpanded and isVisible with the usual multiplier of 31. Because both flags
     * are var, toggling one changes the hash, so an item must not be changed while it is stored in
     * a hash-based set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String = "FundsExpandableParentItem(type=$type, expanded=$isExpanded, visible=$isVisible)"
}
