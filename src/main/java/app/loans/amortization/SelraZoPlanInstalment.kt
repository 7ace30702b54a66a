/*
 * Holds one instalment of an amortization plan as a mutable bean whose properties are set after
 * construction, and gives it value semantics. equals, hashCode and toString all cover the same
 * fifteen properties in the same order, so instances with identical values compare equal and hash
 * alike. Nothing here validates the values or relates them to each other.
 */
package app.loans.amortization

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.AmountModel as InstalmentAmount
import com.calnono.one.domain.model.common.omni.AccountIdentificationModel
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanMovementCodeType
import app.loan.LoanBalanceModel
import java.util.Date

class SelraZoPlanInstalment : Identifiable {

    /**
     * The only non-null property, which is why hashCode starts from its hash directly while every
     * other property is null-checked.
     */
    override var id : String = ""

    var movementCode: SelraZoPlanMovementCodeType? = null

    var movementDescription: String? = null

    var totalAmount: AmountModel? = null

    var accountIdentification: AccountIdentificationModel? = null

    var dueDate: Date? = null

    var valueDate: Date? = null

    var isOutsidePlan: Boolean? = null

    var isAmountEstimated: Boolean? = null

    var interestRate: Float? = null

    var index: Int? = null

    var typeCode: SelraZoPlanInstalmentStatusType? = null

    /**
     * Lists compare element by element in order, so the same balances in another order make two
     * instalments unequal.
     */
    var balances: List<LoanBalanceModel>? = null

    val capital: InstalmentAmount?
        get() = null

    val interest: InstalmentAmount?
        get() = null

    /**
     * Identity is checked first as a shortcut, and the is check admits subclasses. Each == treats
     * two nulls as equal and otherwise calls equals, so Date values match on their millisecond
     * time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelraZoPlanInstalment) return false

        if (id != other.id) return false
        if (movementCode != other.movementCode) return false
        if (movementDescription != other.movementDescription) return false
        if (totalAmount != other.totalAmount) return false
        if (accountIdentification != other.accountIdentification) return false
        if (dueDate != other.dueDate) return false
        if (valueDate != other.valueDate) return false
        if (isOutsidePlan != other.isOutsidePlan) return false
        if (isAmountEstimated != other.isAmountEstimated) return false
        if (capital != other.capital) return false
        if (interest != other.interest) return false
        if (interestRate != other.interestRate) return false
        if (index != other.index) return false
        if (typeCode != other.typeCode) return false
        if (balances != other.balances) return false

        return true
    }

    /**
     * Folds each property into a running total with the multiplier 31, using 0 for null, so the
     * result agrees with equals. With only id set, the result is id.hashCode() times 31 to the
     * 14th, wrapping on Int overflow. Changing a property changes the hash, so an instance must
     * not be mutated while it is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (movementCode?.hashCode() ?: 0)
        result = 31 * result + (movementDescription?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (accountIdentification?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (valueDate?.hashCode() ?: 0)
        result = 31 * result + (isOutsidePlan?.hashCode() ?: 0)
        result = 31 * result + (isAmountEstimated?.hashCode() ?: 0)
        result = 31 * result + (capital?.hashCode() ?: 0)
        result = 31 * result + (interest?.hashCode() ?: 0)
        result = 31 * result + (interestRate?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (typeCode?.hashCode() ?: 0)
        result = 31 * result + (balances?.hashCode() ?: 0)
        return result
    }

    /**
     * Templates print null properties as null and nested values through their own toString.
     */
    override fun toString(): String {
        return "SelraZoPlanInstalmentModel(" +
                "id=$id," +
                " movementCode=$movementCode, " +
                "movementDescription=$movementDescription, " +
                "totalAmount=$totalAmount, " +
                "accountIdentification=$accountIdentification, " +
                "dueDate=$dueDate, " +
                "valueDate=$valueDate, " +
                "isOutsidePlan=$isOutsidePlan, " +
                "isAmountEstimated=$isAmountEstimated, " +
                "capital=$capital, " +
                "interest=$interest, " +
                "interestRate=$interestRate, " +
                "index=$index, " +
                "typeCode=$typeCode, " +
                "balances=$balances)"
    }
}
