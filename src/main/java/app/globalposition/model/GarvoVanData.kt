/*
 * Holds a list of entries plus two InternalNavigation values. All three are nullable and can be
 * assigned only inside the class, and instances compare by value over those three fields.
 */
package app.globalposition.model

import com.calnono.one.domain.common.navigation.InternalNavigation

class GarvoVanData {

    var list: List<Any>? = null
        private set

    var itemNavigation: InternalNavigation? = null
        private set

    var emptyNavigation: InternalNavigation? = null
        private set

    /**
     * Two instances are equal when list, itemNavigation and emptyNavigation all match by equals,
     * and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarvoVanData) return false

        if (list != other.list) return false
        if (itemNavigation != other.itemNavigation) return false
        if (emptyNavigation != other.emptyNavigation) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with every field null hashes to 0.
        var result = list?.hashCode() ?: 0
        result = 31 * result + (itemNavigation?.hashCode() ?: 0)
        result = 31 * result + (emptyNavigation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GarvoVanData(list=$list, itemNavigation=$itemNavigation, emptyNavigation=$emptyNavigation)"
    }

}
