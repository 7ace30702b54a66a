/*
 * Payee record for sending money, holding the account type, destination, beneficiary, currency and
 * transaction title. It acts as a PhoneCodeProvider by exposing accountTypeCode as its phone code.
 */
package app.sme.model

import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.model.pelbedex.SmePayeeModelAccountType
import app.transfers2.PhoneCodeProvider

data class SmePayeeModel(
    val id: String,
    val alias: String,
    val typeAccount: SmePayeeModelAccountType,
    val accountDestination: String,
    val beneficiaryName: String,
    val currency: CurrencyModel,
    val transactionTitle: String,
    val accountTypeCode: String
) : PhoneCodeProvider {
    override val phoneCode: String
        get() = accountTypeCode
}
