/*
 * Holds an SCA configuration, a loan list and an optional selected loan, and gives the class
 * value-style equals, hashCode and toString over all three.
 */
package sca.changeaccount

import app.loan2.LoanOperativeModel
import com.calnono.one.domain.model.sca.ScaConfigurationModel

class ValviTixPreSetUpModel {
    lateinit var scaConfiguration: ScaConfigurationModel
        private set
    lateinit var loansList: List<LoanOperativeModel>
        private set
    var selectedLoan: LoanOperativeModel? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValviTixPreSetUpModel) return false

        if (scaConfiguration != other.scaConfiguration) return false
        if (loansList != other.loansList) return false
        if (selectedLoan != other.selectedLoan) return false

        return true
    }

    /**
     * Reading an unset lateinit property throws, so equals, hashCode and toString need
     * scaConfiguration and loansList assigned first. A null selectedLoan adds 0, so the hash
     * becomes 31 * r for the partial hash r. List equality and hashing depend on element order.
     */
    override fun hashCode(): Int {
        var result = scaConfiguration.hashCode()
        result = 31 * result + loansList.hashCode()
        result = 31 * result + (selectedLoan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValviTixPreSetUpModel(scaConfiguration=$scaConfiguration, loansList=$loansList, selectedLoan=$selectedLoan)"
    }
}
