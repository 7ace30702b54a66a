/*
 * Declares non-suspending top-up data operations: account, contact and operator lists, phone
 * checks, accepting a top-up and SCA verification. Most calls return Result2 pairing a payload
 * with a state type, while getCode, getLimits and getPhoneOperators return plain values with no
 * error path.
 */
package topup.repository

import app.core.result.Result2
import topup.TopupAuthState
import topup.TopupSuccessState

interface TopupRepository {

    fun fetchAccounts(): Result2<List<topup.TopupBankAccountModel>, TopupAuthState>

    fun getCode(): String

    fun fetchAccountItems(): Result2<List<topup.TopupContactModel>, TopupSuccessState>

    fun fetchDetails(request: topup.TopupCheckPhoneRequestModel): Result2<topup.TopupCheckPhoneResponseModel, topup.TopupErrorState>

    fun acceptTopup(input: com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel): Result2<topup.TopupAcceptResult, topup.TopupSelectState>

    fun getLimits(): List<topup.TopupPhoneContactModel>

    fun verifySca(input: topup.TopupMobileAuthorizationDataModel): Result2<com.calnono.one.domain.model.sca.ScaScenarioModel, topup.TopupLoadState>

    fun getPhoneOperators(): List<topup.TopupDefaultValueModel>

    fun fetchItems(): Result2<List<topup.GsmOperatorModel>, topup.TopupState>

    /**
     * Takes the same request type as acceptTopup but returns an untyped Any payload, so callers
     * must cast the result.
     */
    fun fetchAcceptResult(input: com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel): Result2<Any, topup.TopupSelectState>

    fun fetchOptions(): Result2<List<topup.TopupBankAccountModel>, topup.TopupConfirmState>

    fun fetchConfirmItems(): Result2<List<topup.TopupOperatorModel>, topup.TopupSubmitState>

}
