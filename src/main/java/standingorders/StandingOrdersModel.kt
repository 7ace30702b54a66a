/*
 * Represents one standing order as an Identifiable StandingOrderBase whose private fields are read
 * only through getter methods. The four lateinit fields (id, account id, subject and amount) throw
 * UninitializedPropertyAccessException if read before they are assigned. equals, hashCode and
 * toString all read those fields, so they throw the same way. All three cover the same eight
 * fields, and two instances are equal only when every one of them matches.
 */
package standingorders

import sendmoney.model.SendMoneyAccountModel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType

import java.util.Date

class StandingOrdersModel : StandingOrderBase, Identifiable {
    /**
     * id reads idValue, so it throws until idValue has been assigned.
     */
    override val id: String get() = this.idValue

    private lateinit var idValue: String

    fun getAccountId(): String = this.accountId

    private lateinit var accountId: String

    fun getSubject(): CharSequence = this.subject

    private lateinit var subject: CharSequence

    fun getPaymentAmount(): AmountModel = this.paymentAmount

    private lateinit var paymentAmount: AmountModel

    /**
     * Start date, order type, period and account model may each be null.
     */
    fun getStartDate(): Date? = this.startDate

    private var startDate: Date? = null

    fun getStandingOrderType(): StandingOrderType? = this.standingOrderType

    private var standingOrderType: StandingOrderType? = null

    fun getStandingOrderPeriod(): PeriodicityType? = this.standingOrderPeriod

    private var standingOrderPeriod: PeriodicityType? = null

    fun getAccountModel(): SendMoneyAccountModel? = this.accountModel

    private var accountModel: SendMoneyAccountModel? = null

    /**
     * The constructor takes no arguments and assigns no field.
     */
    protected constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandingOrdersModel) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (subject != other.subject) return false
        if (paymentAmount != other.paymentAmount) return false
        // Nullable fields are compared with Kotlin's ==, so two nulls count as equal.
        if (startDate != other.startDate) return false
        if (standingOrderType != other.standingOrderType) return false
        if (standingOrderPeriod != other.standingOrderPeriod) return false
        if (accountModel != other.accountModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, and a null field adds 0, so objects that are equal
        // under equals get equal hashes.
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + paymentAmount.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (standingOrderType?.hashCode() ?: 0)
        result = 31 * result + (standingOrderPeriod?.hashCode() ?: 0)
        result = 31 * result + (accountModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StandingOrdersModel(id=$id, accountId=$accountId, subject=$subject, paymentAmount=$paymentAmount, startDate=$startDate, standingOrderType=$standingOrderType, standingOrderPeriod=$standingOrderPeriod, accountModel=$accountModel)"
    }
}
