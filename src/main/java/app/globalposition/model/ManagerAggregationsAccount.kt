/*
 * Identifies an account by an international and an internal identification string, both private,
 * and compares instances by value over the pair.
 */
package app.globalposition.model

class ManagerAggregationsAccount(
    private val internationalIdentification: String,
    private val internalIdentification: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerAggregationsAccount) return false

        if (internationalIdentification != other.internationalIdentification) return false
        if (internalIdentification != other.internalIdentification) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * internationalIdentification.hashCode() +
        // internalIdentification.hashCode(), wrapping on Int overflow. For example, "a" (97) and
        // "b" (98) give 31 * 97 + 98 = 3105.
        var result = internationalIdentification.hashCode()
        result = 31 * result + internalIdentification.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagerAggregationsAccount(internationalIdentification=$internationalIdentification, internalIdentification=$internalIdentification)"
    }

}
