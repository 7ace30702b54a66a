/*
 * Threat is an import alias for BaseHolder, which this class extends.
 */
package app.protection

import app.protection.BaseHolder as Threat

/**
 * A task hijacking threat of a package, with its own and other task hijacking items.
 */
public data class TaskHijackingThreat(
    val packageName: String,
    val ownTaskHijackingItems: ArrayList<Any?>,
    val otherTaskHijackingItems: ArrayList<Any?>
) : Threat() {
    /**
     * ArrayList equality is element-by-element and depends on order, so the same items in a
     * different order make two threats unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskHijackingThreat) return false
        if (packageName != other.packageName) {
            return false
        }
        if (ownTaskHijackingItems != other.ownTaskHijackingItems) {
            return false
        }
        if (otherTaskHijackingItems != other.otherTaskHijackingItems) {
            return false
        }
        return true
    }

    /**
     * Uses the same three fields as equals, packageName first, then the two lists, each step
     * multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + (ownTaskHijackingItems.hashCode())
        result = 31 * result + (otherTaskHijackingItems.hashCode())
        return result
    }

    /**
     * The string interpolates the list contents through each list's own toString, so its length
     * grows with the number of items.
     */
    override fun toString(): String {
        val name = packageName
        val ownItems = ownTaskHijackingItems
        val otherItems = otherTaskHijackingItems
        return "TaskHijackingThreat(packageName=$name, ownTaskHijackingItems=$ownItems, otherTaskHijackingItems=$otherItems)"
    }


}
