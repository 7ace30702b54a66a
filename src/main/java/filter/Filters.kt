/*
 * Combines filters into one that is active whenever any of the given filters is active.
 */
package filter

fun anyOf(vararg filters: Filter2): Filter2 = Filter2 { anyMatch(filters) }

/**
 * Stops at the first active filter. With no filters it returns false.
 */
private fun anyMatch(filters: Array<out Filter2>): Boolean {
    var found = false
    for (filter in filters) {
        found = filter.isActive()
        if (found) {
            break
        }
    }

    return found
}
