/*
 * Holds the origin loan, its detail, the SCA configuration and the valid accounts, and gives the
 * class equals, hashCode and toString over these and a confirmation view config. All four lateinit
 * properties must be set before any of those methods runs, because each method reads them and an
 * unset lateinit throws.
 */
package sca.changeaccount

import app.loan.model.LoanDetailModel
import app.loan2.LoanOperativeModel
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import app.amortization2.ConfirmationViewConfigModel as ConfirmationViewConfiguration
import loan.model.LoanAccountModel

class ValviTixSetUpModel {
    lateinit var originLoanModel: LoanOperativeModel
        private set
    lateinit var loanDetailModel: LoanDetailModel
        private set
    lateinit var scaConfiguration: ScaConfigurationModel
        private set
    lateinit var validAccounts: List<LoanAccountModel>
        private set
    /**
     * Has no backing field; the getter returns null on every read.
     */
    val confirmationViewConfigModel: ConfirmationViewConfiguration?
        get() = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValviTixSetUpModel) return false

        if (originLoanModel != other.originLoanModel) return false
        if (loanDetailModel != other.loanDetailModel) return false
        if (scaConfiguration != other.scaConfiguration) return false
        if (validAccounts != other.validAccounts) return false
        // Both sides are always null here, so this check never fails and the confirmation config
        // adds nothing to equality.
        if (confirmationViewConfigModel != other.confirmationViewConfigModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = originLoanModel.hashCode()
        result = 31 * result + loanDetailModel.hashCode()
        result = 31 * result + scaConfiguration.hashCode()
        result = 31 * result + validAccounts.hashCode()
        // The null branch always applies, so this step is 31 * result + 0, and the hash depends
        // only on the four lateinit fields.
        result = 31 * result + (confirmationViewConfigModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValviTixSetUpModel(originLoanModel=$originLoanModel, loanDetailModel=$loanDetailModel, scaConfiguration=$scaConfiguration, validAccounts=$validAccounts, confirmationViewConfigModel=$confirmationViewConfigModel)"
    }


}
