/*
 * Groups a list of amortization-plan instalments with instalment counts, a reference index and
 * links, and gives the group value semantics over all five properties. Equality and hashing go
 * through the instalment list, so two groups match only when their lists hold equal instalments in
 * the same order, each compared by SelraZoPlanInstalment.equals.
 */
package app.loans.amortization

import com.calnono.one.domain.model.common.omni.LinksModel

class SelraZoPlanInstalments {

    var numberOfTotalInstalments: Int? = null

    var numberOfPaidInstalments: Int? = null

    var referenceIndexUpdatedBefore: Int? = null

    var instalments: List<SelraZoPlanInstalment>? = null

    var links: LinksModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelraZoPlanInstalments) return false

        if (numberOfTotalInstalments != other.numberOfTotalInstalments) return false
        if (numberOfPaidInstalments != other.numberOfPaidInstalments) return false
        if (referenceIndexUpdatedBefore != other.referenceIndexUpdatedBefore) return false
        if (instalments != other.instalments) return false
        if (links != other.links) return false

        return true
    }

    /**
     * Every property starts at null and null contributes 0, so a freshly built instance hashes to
     * 0: 31 times 0 plus 0 stays 0 at every step.
     */
    override fun hashCode(): Int {
        var result = numberOfTotalInstalments?.hashCode() ?: 0
        result = 31 * result + (numberOfPaidInstalments?.hashCode() ?: 0)
        result = 31 * result + (referenceIndexUpdatedBefore?.hashCode() ?: 0)
        result = 31 * result + (instalments?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelraZoPlanInstalmentsModel(" +
                "numberOfTotalInstalments=$numberOfTotalInstalments, " +
                "numberOfPaidInstalments=$numberOfPaidInstalments, " +
                "referenceIndexUpdatedBefore=$referenceIndexUpdatedBefore, " +
                "instalments=$instalments, " +
                "links=$links)"
    }
}
