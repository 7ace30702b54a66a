/*
 * Contract for strong customer authentication around transfers: it derives an error type from a
 * transaction filter, submits an OTP and fetches an SCA result. The last two report failures as
 * CommonScaErrorModel.
 */
package account.home

import kotlin.Unit as EmptyResult
import app.core.result.Result2
import app.sca.ValidateScaModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.sca.AccountScaStateModel
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import com.calnono.one.domain.model.sca.CommonScaErrorModel

interface ScaOperations {

    /**
     * Defaults to AccountScaStateModel.NOT_APPLY, which is typed here as an
     * AccountsTransferErrorType.
     */
    val defaultErrorType
        get(): AccountsTransferErrorType = AccountScaStateModel.NOT_APPLY

    /**
     * The default ignores the filter, null included, and returns NOT_APPLY, the same value as
     * defaultErrorType.
     */
    fun getTransferErrorType(filter: AccountTransactionFilterModel?): AccountsTransferErrorType {
        return AccountScaStateModel.NOT_APPLY
    }

    fun submitScaOtp(
        validateScaModel: ValidateScaModel?,
        otp: String,
        filter: AccountTransactionFilterModel?
    ): Result2<EmptyResult, CommonScaErrorModel> {
        TODO("Implement if SCA is used.")
    }

    fun getScaResult(
        missingOtp: Boolean,
        filter: AccountTransactionFilterModel?
    ): Result2<ValidateScaModel, CommonScaErrorModel> {
        TODO("Implement if SCA is used.")
    }
}
