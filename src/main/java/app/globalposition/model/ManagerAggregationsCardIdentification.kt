/*
 * Wraps a single internal identification string and compares instances by value over it.
 */
package app.globalposition.model

class ManagerAggregationsCardIdentification(private val internalIdentification: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerAggregationsCardIdentification) return false

        if (internalIdentification != other.internalIdentification) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the string's own hash, so it stays consistent with equals, which compares only that
        // string.
        return internalIdentification.hashCode()
    }

    override fun toString(): String {
        return "ManagerAggregationsCardIdentification(internalIdentification=$internalIdentification)"
    }

}
