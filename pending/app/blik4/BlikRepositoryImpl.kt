/*
 * Wraps the BLIK backend and OAP authorization services behind BlikApiService, turning transport
 * DTOs into domain models through injected mappers and turning each failure into the error type of
 * that operation. Most methods are a single chain: call blikDataSource, map the success value, and
 * replace or convert the error. Authorization methods take two steps: a token or challenge from
 * the backend, then an OAP authorization id wrapped in PolandPelmeVoModel. Confirm, accept and
 * phone-transfer calls first ask the trusted-device provider for a device id, signature and auth
 * data over a key built from the transaction. Availability checks read the session option matrices
 * directly, and the only value this class writes is the cached user id in blikUserIdHolder.
 */
package app.blik4

import access.AccessTypeError
import blik2.BlikAuthorizationState
import blik2.BlikBankAccountModel
import blikdomain.BlikCancelCheckError
import blikdomain.BlikBrateNixError
import blikdomain.BlikBrateNixModel
import blik2.BlikCheckModel
import blikdomain.BlikCheckParamsError
import blik2.BlikCheckPublicKeyModel
import blik2.EvtaRelModel
import blik2.EvtaRelState
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikConfirmState
import blikdomain.BlikContactsError
import blik2.BlikCreateCheckRequestModel
import blikdomain.BlikEwalletAliasModel
import blikdomain.BlikGetCheckPublicKeyGeneralError
import blik2.BlikInfoModel
import blik2.BlikLimitsModel
import blik2.BlikLimitsState
import blik2.BlikMaintenanceMessage
import blikdomain.BlikOcAliasError
import blik2.BlikOcAliasModel
import blik2.BlikOperationState
import blik2.BlikPermissionState
import blikdomain.CyveRenError
import blik2.CyveRenModel
import blik2.CyveRenRequestModel
import blikdomain.BlikPspAliasError
import blikdomain.BlikTransactionState
import blikdomain.BlikTransferModel
import blikdomain.BlikUserIdError
import blikdomain.BlikVerifiedState
import blik2.CancelState
import blik2.PaymentStatus2
import blik2.RegisterOcAliasRequest
import blikdomain.SetCheckPinState
import blikdomain.SetCheckPinSuccessfulStateModel
import blik2.UnregisterOcAliasRequest
import blik5.BlikTransactionFormatter
import app.blik.mapper.AccountMapper
import app.blik.mapper.AccountNumberMapper
import app.blik.mapper.AuthDataMapper
import app.blik.mapper.BlikAcceptedConfirmMapper
import app.blik.mapper.BlikBeforeLoginMapper
import app.blik.mapper.BlikCancellationMapper
import app.blik.mapper.BlikEwalletMapper
import app.blik.mapper.BlikRegisterOcAliasMapper
import app.blik.mapper.BlikTransactionMapper
import app.blik.mapper.BlikUnregisterOcAliasMapper
import app.blik.mapper.BlikUpdatePspAliasMapper
import app.blik.mapper.ChallengeRequestMapper
import app.blik.mapper.BrateNixRequestMapper
import app.blik.mapper.CheckMapper
import app.blik.mapper.CheckParamsMapper
import app.blik.mapper.CreateCheckRequestMapper
import app.blik.mapper.EwalletAliasMapper
import app.blik.mapper.EwalletLimitsMapper
import app.blik.mapper.EwalletNoPinMapper
import app.blik.mapper.EwalletPinStatusMapper
import app.blik.mapper.OcAliasMapper
import app.blik.mapper.PhoneTransferRequestMapper
import app.blik.mapper.PhoneTransferResponseMapper
import app.blik.mapper.PolandTransactionAccountMapper
import app.blik.mapper.PubKeyMapper
import app.blik.mapper.SetPinResponseMapper
import app.blik.mapper.toAuthFailure
import blikmapper.toAuthorizationFailure
import blikmapper.toCancelCheckFailure
import blikmapper.toCancelResult
import blikmapper.toCheckParamsFailure
import blikmapper.toCodeStateFailure
import blikmapper.toConfirmFailure
import blikmapper.toOcAliasFailure
import blikmapper.toOperationFailure
import blikmapper.toPhoneTransferFailure
import blikmapper.toPspAliasFailure
import app.blik.mapper.toRetryFailure
import blikmapper.toTransactionFailure
import blik4.BlikApi
import blik4.BlikErrorMapper
import app.blik.BlikApiService
import app.trusteddevice.crypto.RsaHexEncryptor
import valrito.GartaVoProvider
import app.kids.KidsAppLocalDataSource
import app.errors4.ApiError
import app.oap.OapAuthorizationSource
import app.oap.ObbeLioRepository
import ocalias.OcAliasRegistrationError
import app.flow.ProcessError
import app.core.result.Result2
import app.core.result.failure
import result.flatMap
import result.map
import result.mapError
import app.core.result.success
import injection.config.AppScope
import app.poland.session.PolandSessionState
import account.tax.remote.ElriDorRepository
import transfer2.TransferKeyBuilder
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import gartavo.DeviceParamsProvider
import app.util.isTrue
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.MaintenanceMessageDto
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding

/**
 * App-scoped and bound to BlikApiService. blikDataSource handles almost every network call, and
 * the two OAP sources handle authorization ids: one for logged-in flows and one for before-login
 * flows. sessionLocalDataSource supplies the option and maintenance matrices.
 * kidsAppLocalDataSource.isUserUnder13 is passed to every ewallet lookup made through getEwallets
 * or getUserEwallets.
 */
@AppScope
@ContributesBinding(AppScope::class)
class BlikRepositoryImpl(
    private val blikDataSource: BlikApi,
    private val transactionAccountsDataSource: ElriDorRepository,
    private val blikLocalDataSource: BlikAccessResolver,
    private val blikAvailabilityDtoMapper: BlikEwalletMapper,
    private val evtaRelDtoMapper: AuthDataMapper,
    private val blikCheckDtoMapper: CheckMapper,
    private val blikCheckParamsDtoMapper: CheckParamsMapper,
    private val blikTransactionDtoMapper: BlikTransactionMapper,
    private val blikTransactionConfirmRequestMapper: BlikAcceptedConfirmMapper,
    private val blikTransactionCancelRequestMapper: BlikCancellationMapper,
    private val blikBankAccountDtoMapper: PolandTransactionAccountMapper,
    private val blikCustomerBankAccountDtoMapper: AccountMapper,
    private val blikCreateCheckRequestMapper: CreateCheckRequestMapper,
    private val blikCheckPinStatusMapper: EwalletPinStatusMapper,
    private val blikCheckNoPinTrnVisibleStatusMapper: EwalletNoPinMapper,
    private val blikEwalletAliasDtoMapper: EwalletAliasMapper,
    private val blikUpdatePspAliasRequestMapper: BlikUpdatePspAliasMapper,
    private val blikChecksPublicKeyMapper: PubKeyMapper,
    private val blikCheckSetPinMapper: SetPinResponseMapper,
    private val blikOcAliasDtoMapper: OcAliasMapper,
    private val blikConfirmPhoneNumberDtoMapper: AccountNumberMapper,
    private val cyveRenRequestMapper: PhoneTransferRequestMapper,
    private val cyveRenDtoMapper: PhoneTransferResponseMapper,
    private val blikUnregisterOcAliasRequestMapper: BlikUnregisterOcAliasMapper,
    private val blikRegisterOcAliasRequestMapper: BlikRegisterOcAliasMapper,
    private val blikLimitsDtoMapper: EwalletLimitsMapper,
    private val blikBrateNixRequestMapper: BrateNixRequestMapper,
    private val blikTransactionParamsFormatter: BlikTransactionFormatter,
    private val blikGetChallengeRequestMapper: ChallengeRequestMapper,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val blikOapChallengesRemoteDataSource: OapAuthorizationSource,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val blikBeforeLoginMapper: BlikBeforeLoginMapper,
    private val gartaVoProvider: GartaVoProvider,
    private val blikUserIdHolder: BlikUserIdHolder,
    private val sessionLocalDataSource: PolandSessionState,
    private val blikErrorMapper: BlikErrorMapper,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource
) : BlikApiService {

    // Looks up the "default" entry of the operational account matrix, treating a missing entry as
    // an empty list. It takes the first option whose navigation name matches BLIK_CODE's name and
    // returns that option's availability. If nothing matches, it returns NOT_AVAILABLE_HIDDEN, so
    // an absent option is reported as hidden, not as an error.
    override fun getAvailability(): AvailabilityType {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAccountOptionsMatrix["default"]
            .orEmpty()
            .firstOrNull { option -> option.navigation.navigationName == BlikNavigation.BLIK_CODE.navigationName }
            ?.availabilityType
            ?: AvailabilityType.NOT_AVAILABLE_HIDDEN
    }

    // Uses an explicit when instead of map because toWalletResult already returns a Result2, which
    // is passed back unchanged. Only a transport failure goes through toAuthFailure and is wrapped
    // with failure(). fetchUserBlikCards and loadBlikCards follow the same pattern over different
    // endpoints.
    override fun fetchBlikCards(loginId: String): Result2<BlikInfoModel, BlikPermissionState> {
        return when (val result = blikDataSource.getEwallets(blikBeforeLoginMapper.toRequest(loginId), kidsAppLocalDataSource.isUserUnder13)) {
            is Result2.Success -> blikAvailabilityDtoMapper.toWalletResult(result.value)
            is Result2.Failure -> failure(result.error.toAuthFailure())
        }
    }

    // Despite the method name, this calls the before-login check endpoint with the mapped loginId.
    // It maps the response with the same mapper as fetchEvtaRel and refreshEvtaRel, and it
    // converts errors with toRetryFailure.
    override fun fetchAccountLimits(loginId: String): Result2<EvtaRelModel, BlikPermissionState> {
        return blikDataSource.checkBeforeLogin(blikBeforeLoginMapper.toRequest(loginId))
            .map(evtaRelDtoMapper::map)
            .mapError { error -> error.toRetryFailure() }
    }

    // Reads limits from the before-login ewallet list and uses only the first ewallet. An empty
    // list makes first() throw NoSuchElementException inside map, which mapError does not turn
    // into BlikLimitsEmpty. Every transport failure becomes BlikLimitsEmpty.
    override fun findPendingTransactions(loginId: String): Result2<BlikLimitsModel, BlikLimitsState> {
        return blikDataSource.getEwallets(blikBeforeLoginMapper.toRequest(loginId), kidsAppLocalDataSource.isUserUnder13)
            .map { ewallets -> blikLimitsDtoMapper.toEwalletLimits(ewallets.first()) }
            .mapError { BlikLimitsState.BlikLimitsEmpty }
    }

    // Fetches transaction accounts filtered by CONTEXT_BLIK and maps each DTO in order. Any
    // failure becomes CancelState.Timeout, whatever its cause.
    override fun fetchRecurringTransactionTypes(): Result2<List<BlikBankAccountModel>, CancelState> {
        return transactionAccountsDataSource.fetchTransactionAccountsByType(CONTEXT_BLIK)
            .map { dtoList -> dtoList.map { dto -> blikBankAccountDtoMapper.toAccount(dto) } }
            .mapError { CancelState.Timeout }
    }

    // Two steps joined by flatMap: the token that validatePin returns becomes the authorization
    // token of a push-notification challenge. If validatePin fails, the notification call is never
    // made. The authorization id is converted to a String for PolandPelmeVoModel. Any error from
    // either step becomes BlikAuthorizationCompleted.
    override fun authorizePin(pin: String): Result2<PolandPelmeVoModel, BlikAuthorizationState.BlikAuthorizationCompleted> {
        return blikDataSource.validatePin(pin)
            .flatMap { token ->
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    ChallengeNotificationRequestDTO(
                        applicationId = OAP_APPLICATION_ID,
                        device = "pl",
                        pushKeyList = emptyList(),
                        authorizationToken = token
                    )
                ).map { response -> PolandPelmeVoModel(response.authorizationId.toString(), SEND_MONEY_FUNCTION) }
            }
            .mapError { BlikAuthorizationState.BlikAuthorizationCompleted }
    }

    // Maps the ewallet list to an alias state, and any failure becomes PaymentStatus2.Pending.
    // fetchUserEwalletAliases does the same over the user-ewallet endpoint.
    override fun loadPendingTransactions(): Result2<BlikEwalletAliasModel, PaymentStatus2> {
        return blikDataSource.getEwalletList()
            .map(blikEwalletAliasDtoMapper::mapAliasState)
            .mapError { PaymentStatus2.Pending }
    }

    // Sends an OC alias unregister request built from model. The backend's success value is
    // returned as is, and every failure becomes BlikVerifiedState.Declined.
    override fun submitBlikPayment(model: UnregisterOcAliasRequest): Result2<Unit, BlikVerifiedState> {
        return blikDataSource.unregisterOcAlias(blikUnregisterOcAliasRequestMapper.toRequest(model))
            .mapError { BlikVerifiedState.Declined }
    }

    // The public key model produced here supplies the modulus and exponent that
    // encryptWithPublicKey expects. Every failure becomes GeneralError.
    override fun fetchPublicKey(): Result2<BlikCheckPublicKeyModel, BlikGetCheckPublicKeyGeneralError> {
        return blikDataSource.getPublicKey()
            .map(blikChecksPublicKeyMapper::map)
            .mapError { BlikGetCheckPublicKeyGeneralError.GeneralError }
    }

    // Forwards encryptedPin exactly as received, with no encryption here. The response is mapped
    // to the successful-state model, and any failure becomes SetCheckPinState.GeneralError.
    override fun submitSetPinRequest(encryptedPin: String): Result2<SetCheckPinSuccessfulStateModel, SetCheckPinState> {
        return blikDataSource.setPin(encryptedPin)
            .map(blikCheckSetPinMapper::toModel)
            .mapError { SetCheckPinState.GeneralError }
    }

    // Maps the response to the confirm-number model. Errors pass through toOperationFailure, so
    // their detail is kept rather than collapsed to one value. verifyPhoneTransferNumber uses the
    // same mapping on a different endpoint.
    override fun submitPhoneTransfer(number: String): Result2<BlikConfirmPhoneTransferNumberModel, BlikOperationState> {
        return blikDataSource.confirmPhoneTransferNumber(number)
            .map(blikConfirmPhoneNumberDtoMapper::toModel)
            .mapError { error -> error.toOperationFailure() }
    }

    override fun startPelmeVoChallenge(checkModel: BlikCreateCheckRequestModel): Result2<PolandPelmeVoModel, EvtaRelState> {
        // The token from authorizeCheck becomes the notification's authorization token. A failure
        // in either call becomes EvtaRelState.GeneralError.
        return blikDataSource.authorizeCheck(blikCreateCheckRequestMapper.toRequest(checkModel))
            .flatMap { token ->
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    ChallengeNotificationRequestDTO(
                        applicationId = OAP_APPLICATION_ID,
                        device = "pl",
                        pushKeyList = emptyList(),
                        authorizationToken = token
                    )
                ).map { response -> PolandPelmeVoModel(response.authorizationId.toString(), SEND_MONEY_FUNCTION) }
            }
            .mapError { EvtaRelState.GeneralError }
    }

    // Same limit mapping as findPendingTransactions, but over the logged-in ewallet list. Only the
    // first ewallet counts, and an empty list throws from first().
    override fun fetchEwalletLimits(): Result2<BlikLimitsModel, BlikLimitsState> {
        return blikDataSource.getEwalletList()
            .map { ewallets -> blikLimitsDtoMapper.toEwalletLimits(ewallets.first()) }
            .mapError { BlikLimitsState.BlikLimitsEmpty }
    }

    override fun fetchUserEwalletAliases(): Result2<BlikEwalletAliasModel, PaymentStatus2> {
        return blikDataSource.getUserEwallets(kidsAppLocalDataSource.isUserUnder13)
            .map(blikEwalletAliasDtoMapper::mapAliasState)
            .mapError { PaymentStatus2.Pending }
    }

    // The account number and authorization code go into one request through the same mapper that
    // registerPspAlias uses. Errors keep their detail through toPspAliasFailure.
    override fun updatePspAlias(accountNumber: String, authorizationCode: String): Result2<Unit, BlikPspAliasError> {
        return blikDataSource.updatePspAlias(blikUpdatePspAliasRequestMapper.toRequest(accountNumber, authorizationCode))
            .mapError { error -> error.toPspAliasFailure() }
    }

    // Third variant of the limits lookup, using the user-ewallet endpoint together with the
    // under-13 flag.
    override fun fetchUserEwalletLimits(): Result2<BlikLimitsModel, BlikLimitsState> {
        return blikDataSource.getUserEwallets(kidsAppLocalDataSource.isUserUnder13)
            .map { ewallets -> blikLimitsDtoMapper.toEwalletLimits(ewallets.first()) }
            .mapError { BlikLimitsState.BlikLimitsEmpty }
    }

    // Maps each check DTO to a model, keeping list order. Failures go through
    // toAuthorizationFailure, as in fetchCheckHistory.
    override fun fetchChecks(): Result2<List<BlikCheckModel>, BlikAuthorizationState> {
        return blikDataSource.getChecks()
            .map { checks -> checks.map { dto -> blikCheckDtoMapper.toCheckModel(dto) } }
            .mapError { error -> error.toAuthorizationFailure() }
    }

    override fun isBlikEnabled(): Boolean {
        return sessionLocalDataSource.isBlikEnabled().isTrue()
    }

    // Unlike getAvailability, this compares the navigation objects with == instead of comparing
    // names, and it reads the all-options matrix. A missing "default" entry, no matching option,
    // or a null isAvailable each give false.
    override fun isRecurringPaymentsAvailable(): Boolean {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAllOptionsMatrix["default"]
            ?.firstOrNull { option -> option.navigation == BlikNavigation.BLIK_RECURRING_PAYMENTS }
            ?.isAvailable
            ?: false
    }

    override fun authorizeTransfer(transaction: BlikTransferModel): Result2<ScaScenarioModel, BlikConfirmState.GeneralError> {
        // The mapper derives the amount, receiver and optional title. A null title is sent as an
        // empty string, because the challenge endpoint takes a non-null title.
        val challengeRequest = blikGetChallengeRequestMapper.map(transaction)
        val amount = challengeRequest.amount
        val title = challengeRequest.title ?: ""
        // The challenge string returned here becomes the challenge id of the authorization
        // request. Any failure, including the ServerError built by toPelmeVoResult, ends up as
        // BlikConfirmState.GeneralError, so its code and message are dropped.
        return blikDataSource.getTransferChallenge(amount, challengeRequest.receiver, title)
            .flatMap { challenge ->
                oapChallengesRemoteDataSource.getAuthorizationId(buildAuthorizationRequest(transaction, challenge))
                    .toPelmeVoResult()
            }
            .mapError { BlikConfirmState.GeneralError }
    }

    // Delegates directly to RsaHexEncryptor with the inputs unchanged. Unlike the network methods,
    // it returns a plain String with no Result2 wrapper.
    override fun encryptWithPublicKey(magic: String, modulus: String, exponent: String): String {
        return RsaHexEncryptor.encrypt(magic, modulus, exponent)
    }

    // Maps the current transaction DTO to a BlikTransactionModel, and errors keep their detail
    // through toTransactionFailure.
    override fun fetchTransaction(): Result2<BlikTransactionModel, BlikTransactionState> {
        return blikDataSource.getTransaction()
            .map(blikTransactionDtoMapper::toBlikTransaction)
            .mapError { error -> error.toTransactionFailure() }
    }

    // Every failure collapses to OcAliasRegistrationError.GeneralError, so the backend's error
    // detail is lost here.
    override fun registerOcAlias(model: RegisterOcAliasRequest): Result2<Unit, OcAliasRegistrationError> {
        return blikDataSource.registerOcAlias(blikRegisterOcAliasRequestMapper.toRequest(model))
            .mapError { OcAliasRegistrationError.GeneralError }
    }

    // Same mapping as fetchChecks, applied to the history endpoint.
    override fun fetchCheckHistory(): Result2<List<BlikCheckModel>, BlikAuthorizationState> {
        return blikDataSource.getCheckHistory()
            .map { checks -> checks.map { dto -> blikCheckDtoMapper.toCheckModel(dto) } }
            .mapError { error -> error.toAuthorizationFailure() }
    }

    override fun authorizeTransferBeforeLogin(
        transaction: BlikTransferModel,
        loginId: String
    ): Result2<ScaScenarioModel, BlikConfirmState.GeneralError> {
        val challengeRequest = blikGetChallengeRequestMapper.map(transaction)
        val amount = challengeRequest.amount
        val title = challengeRequest.title ?: ""
        // Same steps as authorizeTransfer, but it uses the before-login challenge endpoint and the
        // before-login OAP source. It also passes loginId, which buildAuthorizationRequest turns
        // into the numeric customerId.
        return blikDataSource.getTransferChallengeBeforeLogin(amount, challengeRequest.receiver, title)
            .flatMap { challenge ->
                blikOapChallengesRemoteDataSource.getAuthorizationId(buildAuthorizationRequest(transaction, challenge, loginId))
                    .toPelmeVoResult()
            }
            .mapError { BlikConfirmState.GeneralError }
    }

    // Builds the before-login request from loginId and shares the mapping and error conversion of
    // fetchTransaction.
    override fun fetchTransactionBeforeLogin(loginId: String): Result2<BlikTransactionModel, BlikTransactionState> {
        return blikDataSource.getTransactionBeforeLogin(blikBeforeLoginMapper.toRequest(loginId))
            .map(blikTransactionDtoMapper::toBlikTransaction)
            .mapError { error -> error.toTransactionFailure() }
    }

    // Same response mapping and error conversion as refreshEvtaRel and fetchAccountLimits; only
    // the endpoint differs.
    override fun fetchEvtaRel(): Result2<EvtaRelModel, BlikPermissionState> {
        return blikDataSource.getEvtaRel()
            .map(evtaRelDtoMapper::map)
            .mapError { error -> error.toRetryFailure() }
    }

    override fun checkNoPinTransactionVisibility(loginId: String): Result2<Boolean, EvtaRelState> {
        // Builds BlikBeforeLoginDto straight from loginId instead of going through
        // blikBeforeLoginMapper, unlike the other before-login calls. The mapper reduces the
        // ewallet list to one visibility flag.
        return blikDataSource.getEwallets(BlikBeforeLoginDto(loginId), kidsAppLocalDataSource.isUserUnder13)
            .map(blikCheckNoPinTrnVisibleStatusMapper::isNoPinTrnVisible)
            .mapError { error -> error.toCodeStateFailure() }
    }

    override fun cancelTransactionBeforeLogin(
        transaction: BlikTransactionModel,
        cancellationType: BlikCancellationTypeModel,
        loginId: String
    ): Result2<Unit, BlikTransactionState> {
        // The three leading nulls are the device id, signature and auth data. A cancellation sends
        // none, whereas confirmTransactionBeforeLogin resolves them. The request is built from the
        // transaction date, the cancellation type and loginId. toCancelResult returns a complete
        // Result2, which is why a when is used instead of mapError.
        return when (val result = blikDataSource.updateTransactionBeforeLogin(
            null,
            null,
            null,
            transaction.id.toInt(),
            blikTransactionCancelRequestMapper.toRequest(transaction.date, cancellationType, loginId)
        )) {
            is Result2.Success -> success(result.value)
            is Result2.Failure -> result.error.toCancelResult()
        }
    }

    // Sends the encoded numbers and keeps only the returned aliases. Every failure becomes
    // GeneralError. fetchTransferContacts does the same against the transfer endpoint.
    override fun fetchContacts(encodedNumbers: List<String>): Result2<List<String>, BlikContactsError> {
        return blikDataSource.getContacts(encodedNumbers)
            .map { contacts -> contacts.aliases }
            .mapError { BlikContactsError.GeneralError }
    }

    // Maps each account DTO in order with the customer account mapper, and any failure becomes
    // CancelState.Timeout.
    override fun fetchCustomerBankAccounts(): Result2<List<BlikBankAccountModel>, CancelState> {
        return blikDataSource.getCustomerBankAccounts()
            .map { accounts -> accounts.map { dto -> blikCustomerBankAccountDtoMapper.toBankAccount(dto) } }
            .mapError { CancelState.Timeout }
    }

    // Refresh variant of fetchEvtaRel, with the same mapping and toRetryFailure conversion.
    override fun refreshEvtaRel(): Result2<EvtaRelModel, BlikPermissionState> {
        return blikDataSource.refreshEvtaRel()
            .map(evtaRelDtoMapper::map)
            .mapError { error -> error.toRetryFailure() }
    }

    override fun createCheck(checkModel: BlikCreateCheckRequestModel): Result2<Unit, EvtaRelState> {
        // Discards the backend's response body so that callers get only Unit. Errors keep their
        // detail through toCodeStateFailure.
        return blikDataSource.createCheck(blikCreateCheckRequestMapper.toRequest(checkModel))
            .map { Unit }
            .mapError { error -> error.toCodeStateFailure() }
    }

    // The response is passed through unchanged, and every failure becomes PaymentStatus2.Pending,
    // the same as in disableEwallet.
    override fun enableEwallet(): Result2<Unit, PaymentStatus2> {
        return blikDataSource.enableEwallet()
            .mapError { PaymentStatus2.Pending }
    }

    override fun acceptTransaction(transaction: BlikTransactionModel): Result2<Unit, BlikConfirmState> {
        // Device parameters are derived from the formatted transaction, so the signature covers
        // that transaction. The confirm request gets a null loginId, which marks the logged-in
        // form of the request that confirmTransactionBeforeLogin also builds.
        val (deviceId, signature, authData) = resolveDeviceParams(transaction)
        return blikDataSource.acceptTransaction(
            deviceId,
            signature,
            authData,
            transaction.id.toInt(),
            blikTransactionConfirmRequestMapper.toRequest(transaction.date, null)
        ).mapError { error -> error.toConfirmFailure() }
    }

    override fun fetchTransferContacts(encodedNumbers: List<String>): Result2<List<String>, BlikContactsError> {
        return blikDataSource.getTransferContacts(encodedNumbers)
            .map { contacts -> contacts.aliases }
            .mapError { BlikContactsError.GeneralError }
    }

    override fun rejectTransaction(
        transaction: BlikTransactionModel,
        cancellationType: BlikCancellationTypeModel
    ): Result2<Unit, BlikTransactionState> {
        // Rejection uses its own endpoint and sends no device parameters. The cancel request
        // carries the transaction date and the type, and failures go through toCancelResult, which
        // already yields a Result2.
        return when (val result = blikDataSource.rejectTransaction(
            transaction.id.toInt(),
            blikTransactionCancelRequestMapper.toRequest(transaction.date, cancellationType)
        )) {
            is Result2.Success -> success(result.value)
            is Result2.Failure -> result.error.toCancelResult()
        }
    }

    // Removes by label alone and collapses every failure to GeneralError, unlike registerPspAlias
    // and updatePspAlias, which keep the error detail.
    override fun removePspAlias(label: String): Result2<Unit, BlikPspAliasError> {
        return blikDataSource.removePspAlias(label)
            .mapError { BlikPspAliasError.GeneralError }
    }

    override fun fetchBlikUserId(): Result2<String, BlikUserIdError> {
        // A cached id returns at once with no network call.
        val userId = blikUserIdHolder.userId
        if (userId != null) {
            return success(userId)
        }
        // A missing gartaVo info or app id is sent as an empty string instead of aborting the
        // call.
        val appId = gartaVoProvider.gartaVoInfo?.appId ?: ""
        return blikDataSource.getUserId(DeviceInfoRequestBeforeLoginDTO(appId))
            .map { fetchedUserId ->
                blikUserIdHolder.userId = fetchedUserId
                fetchedUserId
            }
            .mapError { BlikUserIdError.GeneralError }
    }

    // Same model mapping and error conversion as submitPhoneTransfer, but against the verify
    // endpoint.
    override fun verifyPhoneTransferNumber(number: String): Result2<BlikConfirmPhoneTransferNumberModel, BlikOperationState> {
        return blikDataSource.verifyPhoneTransferNumber(number)
            .map(blikConfirmPhoneNumberDtoMapper::toModel)
            .mapError { error -> error.toOperationFailure() }
    }

    // Shares the request mapper and error conversion with updatePspAlias.
    override fun registerPspAlias(accountNumber: String, authorizationCode: String): Result2<Unit, BlikPspAliasError> {
        return blikDataSource.registerPspAlias(blikUpdatePspAliasRequestMapper.toRequest(accountNumber, authorizationCode))
            .mapError { error -> error.toPspAliasFailure() }
    }

    // Returns the access resolver's result unchanged, with no mapping.
    override fun getAccessTypeTo(): Result2<BlikAccessType, AccessTypeError> {
        return blikLocalDataSource.getAccessType()
    }

    override fun disableEwallet(): Result2<Unit, PaymentStatus2> {
        return blikDataSource.disableEwallet()
            .mapError { PaymentStatus2.Pending }
    }

    // Both phone-transfer and domestic-transfer authorization use the same OAP challenge flow in
    // authorizeTransferWithOap.
    override fun authorizePhoneTransfer(transaction: CyveRenRequestModel): Result2<ScaScenarioModel, CyveRenError> {
        return authorizeTransferWithOap(transaction)
    }

    override fun isPhoneTransferAvailable(): Boolean {
        // The send-money option is looked up only when a session is logged in; otherwise the
        // option is treated as absent.
        val phoneTransferOption = if (sessionLocalDataSource.isLoggedIn()) {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.sendMoneyOptionsMatrix["default"]
                ?.firstOrNull { option ->
                    option.navigation.navigationName == BlikNavigation.BLIK_PHONE_TRANSFER.navigationName
                }
        } else {
            null
        }
        // A blank username returns true whatever the matrix says. For example, when logged out
        // with an empty username, the result is true. When logged out with a non-blank username,
        // the option is null, so the result is false. When logged in, the option's isAvailable
        // decides.
        return sessionLocalDataSource.getUserInfo().username.isBlank() || phoneTransferOption?.isAvailable == true
    }

    // Maps check parameters and keeps error detail through toCheckParamsFailure.
    // fetchPaymentCheckParams is identical apart from the endpoint.
    override fun fetchCheckParams(): Result2<BlikCheckParamsModel, BlikCheckParamsError> {
        return blikDataSource.getCheckParams()
            .map(blikCheckParamsDtoMapper::map)
            .mapError { error -> error.toCheckParamsFailure() }
    }

    override fun getMaintenanceMessages(): Map<InternalNavigation, BlikMaintenanceMessage?> {
        // Keeps only entries whose key is a BlikNavigation. A null message stays null under its
        // key instead of being removed, so a key can be present without a message.
        val maintenanceMatrix = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix
        return maintenanceMatrix
            .filterKeys { navigation -> navigation is BlikNavigation }
            .mapValues { (_, message) -> message?.toModel() }
    }

    // The before-login variant also passes loginId to the request mapper, and every failure
    // becomes GeneralError.
    override fun registerOcAliasBeforeLogin(model: RegisterOcAliasRequest, loginId: String): Result2<Unit, OcAliasRegistrationError> {
        return blikDataSource.registerOcAliasBeforeLogin(blikRegisterOcAliasRequestMapper.toRequest(model, loginId))
            .mapError { OcAliasRegistrationError.GeneralError }
    }

    // The mapper converts the whole list at once, and errors keep their detail through
    // toOcAliasFailure.
    override fun fetchOcAliases(): Result2<List<BlikOcAliasModel>, BlikOcAliasError> {
        return blikDataSource.getOcAliases()
            .map(blikOcAliasDtoMapper::toModels)
            .mapError { error -> error.toOcAliasFailure() }
    }

    // Same when-based handling as fetchBlikCards, over the user-ewallet endpoint and the under-13
    // flag.
    override fun fetchUserBlikCards(): Result2<BlikInfoModel, BlikPermissionState> {
        return when (val result = blikDataSource.getUserEwallets(kidsAppLocalDataSource.isUserUnder13)) {
            is Result2.Success -> blikAvailabilityDtoMapper.toWalletResult(result.value)
            is Result2.Failure -> failure(result.error.toAuthFailure())
        }
    }

    // Same account mapping and Timeout conversion as fetchCustomerBankAccounts, over the transfer
    // accounts endpoint.
    override fun fetchTransferBankAccounts(): Result2<List<BlikBankAccountModel>, CancelState> {
        return blikDataSource.getTransferBankAccounts()
            .map { accounts -> accounts.map { dto -> blikCustomerBankAccountDtoMapper.toBankAccount(dto) } }
            .mapError { CancelState.Timeout }
    }

    override fun confirmTransactionBeforeLogin(transaction: BlikTransactionModel, loginId: String): Result2<Unit, BlikConfirmState> {
        // Signs the formatted transaction as acceptTransaction does, then sends the confirm
        // request with loginId over the before-login update endpoint. If device data is
        // unavailable, the request carries three nulls.
        val (deviceId, signature, authData) = resolveDeviceParams(transaction)
        return blikDataSource.updateTransactionBeforeLogin(
            deviceId,
            signature,
            authData,
            transaction.id.toInt(),
            blikTransactionConfirmRequestMapper.toRequest(transaction.date, loginId)
        ).mapError { error -> error.toConfirmFailure() }
    }

    override fun confirmTransaction(transaction: BlikTransactionModel): Result2<Unit, BlikConfirmState> {
        // Logged-in confirmation: signed device parameters, a null loginId in the request body,
        // and the regular update endpoint.
        val (deviceId, signature, authData) = resolveDeviceParams(transaction)
        return blikDataSource.updateTransaction(
            deviceId,
            signature,
            authData,
            transaction.id.toInt(),
            blikTransactionConfirmRequestMapper.toRequest(transaction.date, null)
        ).mapError { error -> error.toConfirmFailure() }
    }

    // Only the check id is sent, and errors keep their detail through toCancelCheckFailure.
    override fun cancelCheck(checkId: Int): Result2<Unit, BlikCancelCheckError> {
        return blikDataSource.cancelCheck(checkId)
            .mapError { error -> error.toCancelCheckFailure() }
    }

    override fun cancelTransaction(
        transaction: BlikTransactionModel,
        cancellationType: BlikCancellationTypeModel
    ): Result2<Unit, BlikTransactionState> {
        // Same cancel shape as cancelTransactionBeforeLogin, with null device parameters, but
        // without loginId and over the logged-in update endpoint.
        return when (val result = blikDataSource.updateTransaction(
            null,
            null,
            null,
            transaction.id.toInt(),
            blikTransactionCancelRequestMapper.toRequest(transaction.date, cancellationType)
        )) {
            is Result2.Success -> success(result.value)
            is Result2.Failure -> result.error.toCancelResult()
        }
    }

    // Shares the transaction mapping and error conversion with fetchTransaction.
    override fun fetchPendingTransaction(): Result2<BlikTransactionModel, BlikTransactionState> {
        return blikDataSource.getPendingTransaction()
            .map(blikTransactionDtoMapper::toBlikTransaction)
            .mapError { error -> error.toTransactionFailure() }
    }

    // brateNix and changeCycleLimits build the same request from the model and differ only in the
    // endpoint. Each collapses every failure to GeneralError.
    override fun brateNix(model: BlikBrateNixModel): Result2<Unit, BlikBrateNixError> {
        return blikDataSource.brateNix(blikBrateNixRequestMapper.toRequest(model))
            .mapError { BlikBrateNixError.GeneralError }
    }

    override fun sendPhoneTransfer(model: CyveRenRequestModel): Result2<CyveRenModel, CyveRenError> {
        // The key that the device parameters sign is built from the mapped request plus the
        // customer name, which are the same values sent in the body below.
        val transferKey = TransferKeyBuilder.build(cyveRenRequestMapper.toRequest(model), model.customerName)
        // Missing trusted device parameters are sent as nulls
        val (deviceId, signature, authData) = when (val params = trustedDeviceParamsProvider.getDeviceParams(transferKey)) {
            is DeviceParamsResult.Available -> Triple(params.deviceId, params.signature, params.authData)
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }
        // The request is mapped a second time from the same model, not reused from the key step.
        // The response is mapped to CyveRenModel, and errors keep their detail through
        // toPhoneTransferFailure.
        return blikDataSource.sendPhoneTransfer(
            deviceId,
            signature,
            authData,
            cyveRenRequestMapper.toRequest(model),
            model.customerName
        )
            .map(cyveRenDtoMapper::toModel)
            .mapError { error -> error.toPhoneTransferFailure() }
    }

    override fun fetchPaymentCheckParams(): Result2<BlikCheckParamsModel, BlikCheckParamsError> {
        return blikDataSource.getPaymentCheckParams()
            .map(blikCheckParamsDtoMapper::map)
            .mapError { error -> error.toCheckParamsFailure() }
    }

    override fun changeCycleLimits(model: BlikBrateNixModel): Result2<Unit, BlikBrateNixError> {
        return blikDataSource.changeCycleLimits(blikBrateNixRequestMapper.toRequest(model))
            .mapError { BlikBrateNixError.GeneralError }
    }

    // Same handling as fetchBlikCards, but over the ewallet list endpoint with no loginId and no
    // under-13 flag.
    override fun loadBlikCards(): Result2<BlikInfoModel, BlikPermissionState> {
        return when (val result = blikDataSource.getEwalletList()) {
            is Result2.Success -> blikAvailabilityDtoMapper.toWalletResult(result.value)
            is Result2.Failure -> failure(result.error.toAuthFailure())
        }
    }

    override fun authorizePayment(transaction: BlikTransferModel): Result2<ScaScenarioModel, BlikConfirmState> {
        val challengeRequest = blikGetChallengeRequestMapper.map(transaction)
        val amount = challengeRequest.amount
        val title = challengeRequest.title ?: ""
        // Same two-step flow as authorizeTransfer, but it asks the payment challenge endpoint for
        // the challenge.
        return blikDataSource.getPaymentChallenge(amount, challengeRequest.receiver, title)
            .flatMap { challenge ->
                oapChallengesRemoteDataSource.getAuthorizationId(buildAuthorizationRequest(transaction, challenge))
                    .toPelmeVoResult()
            }
            .mapError { BlikConfirmState.GeneralError }
    }

    // Shares authorizeTransferWithOap with authorizePhoneTransfer, so both build the same transfer
    // request.
    override fun authorizeDomesticTransfer(transaction: CyveRenRequestModel): Result2<ScaScenarioModel, CyveRenError> {
        return authorizeTransferWithOap(transaction)
    }

    override fun checkPinStatus(): Result2<Boolean, EvtaRelState> {
        // Reads the user ewallets and reduces them to whether a PIN is set. Errors keep their
        // detail through toCodeStateFailure.
        return blikDataSource.getUserEwallets(kidsAppLocalDataSource.isUserUnder13)
            .map(blikCheckPinStatusMapper::isPinSet)
            .mapError { error -> error.toCodeStateFailure() }
    }

    // Falls back to empty device parameters when the trusted device data is unavailable
    private fun resolveDeviceParams(transaction: BlikTransactionModel): Triple<String?, String?, String?> {
        // The formatter turns the transaction into the key that the device parameters are computed
        // over.
        return when (val params = trustedDeviceParamsProvider.getDeviceParams(blikTransactionParamsFormatter.format(transaction))) {
            is DeviceParamsResult.Available -> Triple(params.deviceId, params.signature, params.authData)
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }
    }

    // Builds the OAP request for BLIK transfer and payment authorization. obbeLio is the challenge
    // returned by the backend and becomes the challenge id. The currency is always "PLN", whatever
    // the transaction holds.
    private fun buildAuthorizationRequest(
        transaction: BlikTransferModel,
        obbeLio: String,
        loginId: String? = null
    ): OapRequestAuthorizationIdDTO {
        // The challenge shown on the device holds two items: the amount's string form and "PLN".
        // For an amount that prints as 25.0, the list is ["25.0", "PLN"].
        val challengeData = listOf(transaction.amount.toString(), "PLN")
        val amount = OAPNotifyDeviceAmountDTO(transaction.amount, "PLN")
        // A null loginId, as in every logged-in call, leaves customerId null. A non-numeric
        // loginId makes toLong() throw NumberFormatException before any request is sent.
        val customerId = loginId?.toLong()
        return OapRequestAuthorizationIdDTO(
            customerId,
            OAP_APPLICATION_ID,
            "pl",
            challengeData,
            obbeLio,
            customAmount = amount
        )
    }

    // First requests a challenge for the full domestic transfer, then asks for an authorization id
    // with that challenge. A challenge failure is first converted by blikErrorMapper and then by
    // toPhoneTransferFailure. A failure of the second call always becomes GeneralError. This path
    // sends no customerId.
    private fun authorizeTransferWithOap(transaction: CyveRenRequestModel): Result2<ScaScenarioModel, CyveRenError> {
        val request = buildTransferRequest(transaction)
        return oapChallengesRemoteDataSource.getChallenge(request)
            .mapError { error -> blikErrorMapper.toBlikError(error).toPhoneTransferFailure() }
            .flatMap { obbeLio ->
                val authorizationRequest = OapRequestAuthorizationIdDTO(
                    applicationId = OAP_APPLICATION_ID,
                    device = "pl",
                    challenge = listOf(
                        request.debitAmountData.amount.toString(),
                        request.debitAmountData.currency,
                        request.creditAccountData.accountNo,
                        request.creditAccountData.accountName
                    ),
                    challengeId = obbeLio.challenge,
                    customAmount = OAPNotifyDeviceAmountDTO(
                        request.debitAmountData.amount,
                        request.debitAmountData.currency
                    )
                )
                // Unlike toPelmeVoResult, this wraps the id directly and maps errors to
                // CyveRenError, so the server code and message are not kept.
                oapChallengesRemoteDataSource.getAuthorizationId(authorizationRequest)
                    .map { response ->
                        ScaScenarioModel.PelmeVo(
                            PolandPelmeVoModel(response.authorizationId.toString(), SEND_MONEY_FUNCTION)
                        )
                    }
                    .mapError { CyveRenError.GeneralError }
            }
    }

    // Turns the transfer model into the domestic transaction request that the challenge covers.
    // The debit and credit amounts are built from the same amount, so they are always equal.
    private fun buildTransferRequest(transaction: CyveRenRequestModel): CreateDomesticAcceptedTransactionRequest {
        val customerAddressData = CustomerAddressDataRequestDTO(transaction.customerName)
        val debitAmountData = AmountDataDTO(transaction.amount.currency.code, transaction.amount.value)
        val creditAmountData = AmountDataDTO(transaction.amount.currency.code, transaction.amount.value)
        val debitAccountData = DebitAccountDataDTO(
            transaction.sourceAccount.accountNumber,
            transaction.sourceAccount.accountName,
            transaction.sourceAccount.accountType,
            transaction.sourceAccount.accountId
        )
        // The recipient number and name surround two fixed values, 0 and 90, which are sent
        // unchanged on every transfer.
        val creditAccountData = CreditAccountDataDTO(
            transaction.recipientAccountNumber,
            0,
            90,
            transaction.recipientAccountName
        )
        // The same fixed sign data, 2048 with a null second field, goes with every request.
        val signData = SignDataDTO(2048, null)
        val title = transaction.title
        // An internal destination account gives "INTERNAL"; any other gives "BLIK_P2P".
        val transferType = getTransferType(transaction.isDstAccInternal)
        return CreateDomesticAcceptedTransactionRequest(
            customerAddressData,
            debitAccountData,
            creditAccountData,
            debitAmountData,
            creditAmountData,
            title = title,
            transferType = transferType,
            transactionType = "ONEAPP_BLIK_P2P_TRANSACTION",
            signData = signData
        )
    }

    private fun getTransferType(isDstAccInternal: Boolean): String {
        return if (isDstAccInternal) "INTERNAL" else "BLIK_P2P"
    }

    // Wraps the authorization id in a PelmeVo scenario with SEND_MONEY_FUNCTION. An API error
    // becomes a ServerError holding the code as a string and the message, with a null message
    // replaced by "".
    private fun Result2<OapAuthorizationIdDTO, out ApiError>.toPelmeVoResult(): Result2<ScaScenarioModel.PelmeVo, ProcessError.ServerError> {
        return map { response ->
            ScaScenarioModel.PelmeVo(PolandPelmeVoModel(response.authorizationId.toString(), SEND_MONEY_FUNCTION))
        }.mapError { error -> ProcessError.ServerError(error.code.toString(), error.message ?: "") }
    }

    // Copies only the title and description into the domain message.
    private fun MaintenanceMessageDto.toModel(): BlikMaintenanceMessage {
        return BlikMaintenanceMessage(title, description)
    }

    companion object {
        /**
         * Sent as the account-type filter when BLIK transaction accounts are fetched.
         */
        private const val CONTEXT_BLIK = 66
        /**
         * Used as the application id in every OAP notification and authorization request built in
         * this class.
         */
        private const val OAP_APPLICATION_ID = 466
        /**
         * Used as the function name in every PolandPelmeVoModel this class creates.
         */
        private const val SEND_MONEY_FUNCTION = "sendmoney"
    }
}
