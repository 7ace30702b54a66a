/*
 * Groups three lists of screen readers, named not allowed, enabled and installed, with value
 * equality over all three. Lists compare element by element in order, so the same readers in a
 * different order make two instances unequal, and the hash follows the same rule.
 */
package app.protection

/**
 * Stores various lists of screen readers.
 */
class ScreenReadersOnDevice(
    val notAllowed: ArrayList<*>,
    val enabled: ArrayList<*>,
    val installed: ArrayList<*>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenReadersOnDevice) return false

        if (notAllowed != other.notAllowed) return false
        if (enabled != other.enabled) return false
        if (installed != other.installed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notAllowed.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + installed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenReadersOnDevice(" +
                "notAllowed=$notAllowed, " +
                "enabled=$enabled, " +
                "installed=$installed" +
                ")"
    }
}
