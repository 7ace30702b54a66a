/*
 * Holds the display state of one account's carousel entry: balances, rates, dates, and flags for
 * selection, scrolling, sharing and visibility. equals, hashCode and toString are written by hand
 * over all nineteen constructor properties, in declaration order, so they behave like a data
 * class's. Several properties are var, and because those take part in equals and hashCode,
 * changing one changes how the item compares and hashes.
 */
package rallatix.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.rallatix.QuavaVioSubType
import filteritems.CarouselItem

/**
 * alias defaults to an empty string, not null, and the two are distinct values for equals.
 */
class RallaTixCarouselItem(
    override val id: String,
    val accountId: String,
    val identification: String,
    val alias: String? = "",
    val balance: AmountModel,
    val interestRate: Pair<Int, CharSequence>? = null,
    val interestRateURL: String? = null,
    val subType: QuavaVioSubType? = null,
    val balanceIncludingPending: Pair<Int, AmountModel>? = null,
    val availableBalance: AmountModel? = null,
    val contributionToDate: AmountModel? = null,
    val contributionRemaining: AmountModel? = null,
    var pendingBalance: Pair<Int, AmountModel>? = null,
    var maturityDate: Pair<Int, CharSequence>? = null,
    var isSelected: Boolean = false,
    var isScrolling: Boolean = false,
    var shareButtonEnabled: Boolean = true,
    var statusTag: CharSequence? = null,
    val isHidden: Boolean? = null,
) : CarouselItem, Identifiable {

    /**
     * Mutable flags such as isSelected and isScrolling count here, so an item compares unequal to
     * a copy taken before one of them changed. It must not be mutated while it is a key in a
     * hash-based set or map. CharSequence values are compared with the concrete type's equals, so
     * two implementations holding the same text may differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RallaTixCarouselItem) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (identification != other.identification) return false
        if (alias != other.alias) return false
        if (balance != other.balance) return false
        if (interestRate != other.interestRate) return false
        if (interestRateURL != other.interestRateURL) return false
        if (subType != other.subType) return false
        if (balanceIncludingPending != other.balanceIncludingPending) return false
        if (availableBalance != other.availableBalance) return false
        if (contributionToDate != other.contributionToDate) return false
        if (contributionRemaining != other.contributionRemaining) return false
        if (pendingBalance != other.pendingBalance) return false
        if (maturityDate != other.maturityDate) return false
        if (isSelected != other.isSelected) return false
        if (isScrolling != other.isScrolling) return false
        if (shareButtonEnabled != other.shareButtonEnabled) return false
        if (statusTag != other.statusTag) return false
        if (isHidden != other.isHidden) return false
        return true
    }

    /**
     * Folds the same properties that equals checks, in the same order and with multiplier 31, so
     * equal items hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + identification.hashCode()
        // A null property adds 0, and so does "", since an empty String hashes to 0. As a result,
        // alias null and alias "" give the same hash although equals tells them apart.
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + balance.hashCode()
        result = 31 * result + (interestRate?.hashCode() ?: 0)
        result = 31 * result + (interestRateURL?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (balanceIncludingPending?.hashCode() ?: 0)
        result = 31 * result + (availableBalance?.hashCode() ?: 0)
        result = 31 * result + (contributionToDate?.hashCode() ?: 0)
        result = 31 * result + (contributionRemaining?.hashCode() ?: 0)
        result = 31 * result + (pendingBalance?.hashCode() ?: 0)
        result = 31 * result + (maturityDate?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false. Four more
        // multiply-by-31 steps follow this line, so turning isSelected from false to true lowers
        // the result by 6 × 31^4 = 5,541,126, with wrapping.
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isScrolling.hashCode()
        result = 31 * result + shareButtonEnabled.hashCode()
        result = 31 * result + (statusTag?.hashCode() ?: 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        return result
    }

    /**
     * Nulls print as null, and CharSequence values print through their own toString.
     */
    override fun toString(): String =
        "RallaTixCarouselItem(id=$id, accountId=$accountId, " +
            "identification=$identification, alias=$alias, " +
            "balance=$balance, interestRate=$interestRate, interestRateURL=$interestRateURL, " +
            "subType=$subType, balanceIncludingPending=$balanceIncludingPending, " +
            "availableBalance=$availableBalance, " +
            "contributionToDate=$contributionToDate, contributionRemaining=$contributionRemaining, " +
            "pendingBalance=$pendingBalance, " +
            "maturityDate=$maturityDate, isSelected=$isSelected, isScrolling=$isScrolling, " +
            "shareButtonEnabled=$shareButtonEnabled, " +
            "statusTag=$statusTag, " +
            "isHidden=$isHidden)"
}
