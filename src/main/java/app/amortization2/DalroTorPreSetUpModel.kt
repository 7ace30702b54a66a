/*
 * Groups the SCA configuration, the operative loans and an optional selected loan, compared by
 * value.
 */
package app.amortization2

import app.loan2.LoanOperativeModel
import com.calnono.one.domain.model.sca.ScaConfigurationModel

data class DalroTorPreSetUpModel(
    val scaConfiguration: ScaConfigurationModel,
    val loansList: List<LoanOperativeModel>,
    val selectedLoan: LoanOperativeModel?,
)
