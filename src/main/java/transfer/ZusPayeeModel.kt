/*
 * Immutable payee value that serves as a PhoneCodeProvider by exposing its account type code.
 */
package transfer

import app.transfers2.PhoneCodeProvider
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

data class ZusPayeeModel(
    val id: String,
    val alias: String,
    val bankIdentifierType: BankIdentifierModelType,
    val accountDestination: String,
    val beneficiaryName: String,
    val currency: CurrencyModel,
    val transactionTitle: String,
    val accountTypeCode: String
): PhoneCodeProvider {
    /**
     * Computed on each read from accountTypeCode, so it always matches that field; a payee with
     * accountTypeCode "12" reports phoneCode "12".
     */
    override val phoneCode: String
        get() = this.accountTypeCode
}
