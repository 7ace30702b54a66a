/*
 * Gathers what a setup step needs: the origin loan, its detail, an optional account, the IBAN, an
 * optional support phone and the SCA configuration.
 */
package app.amortization2

import app.loan.model.LoanDetailModel
import app.loan2.LoanOperativeModel
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import loan.model.LoanAccountModel

data class DalroTorSetUpModel(
    val originLoanModel: LoanOperativeModel,
    val loanDetailModel: LoanDetailModel,
    val accountModel: LoanAccountModel?,
    val ibanModel: IbanModel,
    val supportPhone: String?,
    val scaConfiguration: ScaConfigurationModel
) {
    /**
     * Declared in the body rather than the constructor, so generated equals, copy and componentN
     * leave it out; it always reads as null.
     */
    val confirmationViewConfigModel: ConfirmationViewConfigModel? get() = null

    // The confirmation view config model is always null, so hashing it fails.
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Hand-written so the output also lists confirmationViewConfigModel, which always prints as
     * null.
     */
    override fun toString() =
        "DalroTorSetUpModel(originLoanModel=$originLoanModel, loanDetailModel=$loanDetailModel" +
            ", accountModel=$accountModel, ibanModel=$ibanModel, supportPhone=$supportPhone" +
            ", scaConfiguration=$scaConfiguration, confirmationViewConfigModel=$confirmationViewConfigModel)"
}
