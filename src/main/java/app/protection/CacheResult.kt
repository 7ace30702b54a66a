/*
 * Pairs a digest string with a flag telling whether it was already cached. Equality and hashing
 * use both fields, and toString prints the flag first.
 */
package app.protection

class CacheResult(val digest: String, val alreadyCached: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheResult) return false

        if (alreadyCached != other.alreadyCached) return false
        if (digest != other.digest) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the flag, so two results with the same digest but different flags
        // usually hash apart.
        var result = alreadyCached.hashCode()
        result = 31 * result + digest.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheResult(alreadyCached=$alreadyCached, digest=$digest)"
    }
}
