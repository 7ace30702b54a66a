/*
 * Groups payee validation and bank lookups keyed by account number or a request model. setDomestic
 * is the only member that returns nothing. validatePayee pairs its model with PayeeFailure, while
 * loadBankAccountInfo and getBankDetails share ProcessError as second type.
 */
package app.port

import app.core.result.Result2
import app.flow.ProcessError
import app.poland.payee2.PayeeFailure
import app.poland.payee2.PolandBankAccountInfoModel
import app.poland.payee2.PolandValidatePayeeRequest
import app.poland.payee2.ValidatePayeeModel
import app.sendmoney.model.BankDetailsModel

internal interface AccountQueryPort {

    fun validatePayee(accountNumber: String): Result2<ValidatePayeeModel, PayeeFailure>

    fun setDomestic(isDomestic: Boolean)

    fun loadBankAccountInfo(
        request: PolandValidatePayeeRequest
    ): Result2<PolandBankAccountInfoModel, ProcessError>

    fun getBankDetails(
        accountNumber: String
    ): Result2<BankDetailsModel, ProcessError>

}
