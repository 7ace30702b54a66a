/*
 * Declares the BLIK service contract as 64 non-suspending members, all but six of which return
 * Result2 with two type arguments. The first argument is Unit wherever a call hands back no
 * payload. The second argument is a blik2 type, except DomainError on getAccessTypeTo and
 * OcAliasAction on the two settings updates, so callers cannot handle failures uniformly. Many
 * calls come as a loginId-taking variant beside a parameterless one with matching return types.
 * Several pairs share an identical signature, so only the method name picks the behaviour.
 */
package app.blik

import app.core.result.Result2
import app.blik.ocalias.OcAliasAction
import app.pl.model.DomainError
import blik2.AliasOutcome
import blik2.BlikActionResult
import blik2.BlikAuthorizationState
import blik2.BlikBankAccountModel
import blik2.BlikCheckModel
import blik2.BlikCheckPublicKeyModel
import blik2.BlikCheckSetPinModel
import blik2.EvtaRelModel
import blik2.EvtaRelState
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikConfirmState
import blik2.BlikConfirmationModel
import blik2.BlikCreateCheckRequestModel
import blik2.BlikCycleLimitsModel
import blik2.BlikInfoModel
import blik2.BlikLimitsModel
import blik2.BlikLimitsState
import blik2.BlikLoadState
import blik2.BlikMaintenanceMessage
import blik2.BlikOcAliasModel
import blik2.BlikOperationState
import blik2.BlikPermissionState
import blik2.BlikPhoneState
import blik2.CyveRenModel
import blik2.CyveRenRequestModel
import blik2.BlikPinState
import blik2.BlikRegistrationState
import blik2.BlikStepState
import blik2.BlikSubmitState
import blik2.BlikTicketState
import blik2.BlikTransferState
import blik2.CancelState
import blik2.ConfirmationResult
import blik2.ErrorState
import blik2.PaymentStatus2
import blik2.PollState
import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest
import blik2.BlikUnregisterOcAliasRequestModel as UnregisterOcAliasRequest
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

interface BlikApiService {
    /**
     * Same signature as fetchOperationHistory, so a swapped call still compiles and only the name
     * tells them apart.
     */
    fun fetchPendingOperations(): Result2<BlikRegistrationState, PaymentStatus2>
    /**
     * loginId variant; loadPendingTransactions and fetchRecentTransactions share its return types
     * without taking a login.
     */
    fun findPendingTransactions(loginId: String): Result2<BlikLimitsModel, BlikLimitsState>
    /**
     * Plain Boolean, unlike isVerified and checkLoginStatus, which wrap theirs in Result2 with
     * EvtaRelState.
     */
    fun isRegistered(): Boolean
    fun loadPendingTransactions(): Result2<BlikLimitsModel, BlikLimitsState>
    fun fetchOperationHistory(): Result2<BlikRegistrationState, PaymentStatus2>
    /**
     * The only member whose second Result2 type is DomainError rather than a blik2 type.
     */
    fun getAccessTypeTo(): Result2<BlikAccessType, DomainError>
    fun fetchLimitsStatus(): Result2<BlikCheckPublicKeyModel, BlikPhoneState>
    fun fetchCardList(): Result2<List<BlikOcAliasModel>, BlikOperationState>
    fun fetchCheckParams(): Result2<BlikCheckParamsModel, BlikPinState>
    /**
     * Identical in signature to submitOperationAsync; both are ordinary non-suspending functions
     * returning Result2 directly.
     */
    fun submitOperation(model: BlikCycleLimitsModel): Result2<Unit, BlikActionResult>
    /**
     * authorizationCode is nullable, so callers may pass null; confirmAuthorizationCode has
     * exactly this signature.
     */
    fun confirmAccountAuthorization(accountNumber: String, authorizationCode: String?): Result2<Unit, BlikSubmitState>
    fun getAvailability(): AvailabilityType
    fun fetchUserSettings(): Result2<BlikInfoModel, BlikPermissionState>
    /**
     * loginId variant of submitTransaction, with the same result types.
     */
    fun submitTransactionForLogin(transaction: BlikTransactionModel, loginId: String): Result2<Unit, PollState>
    fun submitPelmeVo(model: CyveRenRequestModel): Result2<CyveRenModel, BlikLoadState>
    /**
     * List in, list out; the signature does not bind the output's size or order to the input, and
     * encodeNumbers has the same shape.
     */
    fun encodeAccountNumbers(encodedNumbers: List<String>): Result2<List<String>, BlikTicketState>
    /**
     * Returns a bare String, so unlike the Result2 members there is no second type for a failure
     * to travel through.
     */
    fun encryptRsa(magic: String, modulus: String, exponent: String): String
    fun fetchAccountLimits(loginId: String): Result2<EvtaRelModel, BlikPermissionState>
    fun fetchOperationLimits(): Result2<EvtaRelModel, BlikPermissionState>
    fun fetchBlikCards(loginId: String): Result2<BlikInfoModel, BlikPermissionState>
    fun isVerified(): Result2<Boolean, EvtaRelState>
    fun fetchReport(): Result2<BlikInfoModel, BlikPermissionState>
    fun authorizePin(pin: String): Result2<PolandPelmeVoModel, BlikAuthorizationState>
    /**
     * Takes the aliased RegisterOcAliasRequest and reports through OcAliasAction; updateSettings
     * is the same call without loginId.
     */
    fun updateSettingsForLogin(model: RegisterOcAliasRequest, loginId: String): Result2<Unit, OcAliasAction>
    fun updateSettings(model: RegisterOcAliasRequest): Result2<Unit, OcAliasAction>
    /**
     * Same signature as startTransactionSca, while submitPelmeVo takes the same request type but
     * yields CyveRenModel instead of a ScaScenarioModel.
     */
    fun startPelmeVo(transaction: CyveRenRequestModel): Result2<ScaScenarioModel, BlikLoadState>
    fun fetchRecentTransactions(): Result2<BlikLimitsModel, BlikLimitsState>
    /**
     * fetchRecurringList and fetchRecurringTransactionTypes share this exact signature, so no type
     * distinguishes the three.
     */
    fun fetchRecurringTypesList(): Result2<List<BlikBankAccountModel>, CancelState>
    fun confirmScaCheck(checkModel: BlikCreateCheckRequestModel): Result2<PolandPelmeVoModel, EvtaRelState>
    fun submitTransaction(transaction: BlikTransactionModel): Result2<Unit, PollState>
    /**
     * Keyed by InternalNavigation, so get on a key with no entry yields null.
     */
    fun getNavigationMap(): Map<InternalNavigation, BlikMaintenanceMessage>
    fun submitOperationAsync(model: BlikCycleLimitsModel): Result2<Unit, BlikActionResult>
    fun fetchCancelableTransactionsFor(loginId: String): Result2<BlikTransactionModel, ConfirmationResult>
    fun fetchNotifications(): Result2<Unit, PaymentStatus2>
    fun fetchCheckParamsCached(): Result2<BlikCheckParamsModel, BlikPinState>
    fun fetchNumberDetails(number: String): Result2<BlikConfirmPhoneTransferNumberModel, BlikConfirmState>
    fun confirmAuthorizationCode(accountNumber: String, authorizationCode: String?): Result2<Unit, BlikSubmitState>
    fun isBlikEnabled(): Boolean
    /**
     * fetchInactiveCards has this same signature, so only the method name differs.
     */
    fun fetchActiveCards(): Result2<List<BlikCheckModel>, BlikAuthorizationState>
    fun cancelTransactionSimple(transaction: BlikTransactionModel, cancellationType: BlikCancellationTypeModel): Result2<Unit, ConfirmationResult>
    /**
     * loginId variant of startScaScenario and startScaScenarioSimple, which share these return
     * types.
     */
    fun startScaScenarioForLogin(transaction: BlikConfirmationModel, loginId: String): Result2<ScaScenarioModel, PollState>
    /**
     * Same request type as confirmScaCheck, but it yields Unit rather than PolandPelmeVoModel.
     */
    fun validateScaCheck(checkModel: BlikCreateCheckRequestModel): Result2<Unit, EvtaRelState>
    /**
     * Same signature as cancelTransactionSimple; cancelTransaction adds a loginId to the same pair
     * of arguments.
     */
    fun cancelTransactionWithType(transaction: BlikTransactionModel, cancellationType: BlikCancellationTypeModel): Result2<Unit, ConfirmationResult>
    fun encodeNumbers(encodedNumbers: List<String>): Result2<List<String>, BlikTicketState>
    fun fetchInactiveCards(): Result2<List<BlikCheckModel>, BlikAuthorizationState>
    fun fetchSettings(): Result2<EvtaRelModel, BlikPermissionState>
    fun startTransactionSca(transaction: CyveRenRequestModel): Result2<ScaScenarioModel, BlikLoadState>
    fun fetchNumber(number: String): Result2<BlikConfirmPhoneTransferNumberModel, BlikConfirmState>
    fun encryptPin(encryptedPin: String): Result2<BlikCheckSetPinModel, BlikTransferState>
    fun startScaScenario(transaction: BlikConfirmationModel): Result2<ScaScenarioModel, PollState>
    fun startScaScenarioSimple(transaction: BlikConfirmationModel): Result2<ScaScenarioModel, PollState>
    fun checkLoginStatus(loginId: String): Result2<Boolean, EvtaRelState>
    fun fetchCancelableTransactions(): Result2<BlikTransactionModel, ConfirmationResult>
    fun isBlikActive(): Boolean
    fun fetchLabelOptions(): Result2<String, AliasOutcome>
    /**
     * UnregisterOcAliasRequest is the import alias for blik2.BlikUnregisterOcAliasRequestModel;
     * this call reports through ErrorState.
     */
    fun submitBlikPayment(model: UnregisterOcAliasRequest): Result2<Unit, ErrorState>
    fun fetchCheckById(checkId: Int): Result2<Unit, BlikStepState>
    fun fetchStatus(): Result2<Unit, PaymentStatus2>
    fun fetchLastTransaction(): Result2<BlikTransactionModel, ConfirmationResult>
    fun fetchRecurringList(): Result2<List<BlikBankAccountModel>, CancelState>
    fun fetchRecurringTransactionTypes(): Result2<List<BlikBankAccountModel>, CancelState>
    fun fetchTransactionByLabel(label: String): Result2<Unit, BlikSubmitState>
    fun cancelTransaction(transaction: BlikTransactionModel, cancellationType: BlikCancellationTypeModel, loginId: String): Result2<Unit, ConfirmationResult>
    /**
     * Takes only the transaction and reports through PollState, not the ConfirmationResult used by
     * the cancel methods.
     */
    fun requestTransactionCancel(transaction: BlikTransactionModel): Result2<Unit, PollState>
}
