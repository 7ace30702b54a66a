/*
 * Holds a mutable list of entries and two InternalNavigation values, and compares them by value
 * over all three. Both navigation fields are lateinit, so equals, hashCode and toString throw
 * UninitializedPropertyAccessException until both are assigned inside the class.
 */
package app.globalposition.model

import com.calnono.one.domain.common.navigation.InternalNavigation

class LanviLixData {

    var list: MutableList<Any>? = null
        private set

    lateinit var itemNavigation: InternalNavigation
        private set

    lateinit var emptyNavigation: InternalNavigation
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanviLixData) return false

        if (list != other.list) return false
        if (itemNavigation != other.itemNavigation) return false
        if (emptyNavigation != other.emptyNavigation) return false

        return true
    }

    override fun hashCode(): Int {
        // Only list may be null, and a null list starts the hash at 0.
        var result = list?.hashCode() ?: 0
        result = 31 * result + itemNavigation.hashCode()
        result = 31 * result + emptyNavigation.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanviLixData(list=$list, itemNavigation=$itemNavigation, emptyNavigation=$emptyNavigation)"
    }

}
