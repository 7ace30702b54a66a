/*
 * Implements BlikApi by turning each BLIK operation into a single remote request. Each method asks
 * BankingGateway for an endpoint URL and builds a call on blikService, blikNoPinService or
 * loginService from that URL and the caller's arguments. It runs the call through
 * NetworkRequestExecutor and folds the outcome into Result2. On success it returns the payload in
 * optData, narrowed to its challenge or userId field or replaced by Unit. On failure it passes the
 * raw error through BlikErrorMapper, or through StatusLoginErrorMapper for registerDevice. The
 * class keeps no mutable state of its own, and no method depends on an earlier call having been
 * made.
 */
package blik4

import app.blik5.EvtaRelDto
import injection.config.AppScope
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import app.login.remote.LoginApi
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.blik.dto.BlikBrateNixRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikChangePspAliasLabelDto
import com.calnono.one.pl.data.remote.blik.dto.BlikChangeTransactionPinVisibilityDto
import com.calnono.one.pl.data.remote.blik.dto.BlikConfirmRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikMicroPaymentChangeRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikRegisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikUnregisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckParamsDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckSetPinRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckSetPinResponseDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCreateCheckRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCreateCheckResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikGetHceCertificatesResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikSetHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikUnregisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikConfirmPhoneTransferNumberDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikContactsDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikCustomerBankAccountDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenRequestDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenResponseDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikUpdatePspAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionDto
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal

/**
 * Single AppScope instance, bound to BlikApi through Anvil. The two BlikService fields share a
 * type. blikNoPinService serves confirmPayment, getEwallets, checkBeforeLogin,
 * generateOneTimeCode, getTransactionBeforeLogin and registerOcAlias, and blikService serves every
 * other BLIK call. Several methods make the same service call and differ only in the gateway
 * getter, so that getter is what tells them apart when editing.
 */
@AppScope
@ContributesBinding(AppScope::class)
class BlikRemoteDataSource(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val blikService: BlikService,
    private val blikNoPinService: BlikService,
    private val loginService: LoginApi,
    private val blikErrorMapper: BlikErrorMapper,
    private val loginErrorMapper: StatusLoginErrorMapper,
) : BlikApi {

    /**
     * Sends the PSP alias update to the getAccountAlerts URL. changePspAlias makes the same
     * updatePspAlias call with the same DTO type against getAccountFees, so the two differ only in
     * endpoint.
     */
    override fun updatePspAlias(blikUpdatePspAliasRequestDto: BlikUpdatePspAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.updatePspAlias(webServicesUrlProvider.getAccountAlerts(), blikUpdatePspAliasRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                // Success is reported as Unit whatever the body holds, so callers learn only that
                // the server accepted the request.
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                // parseError turns the executor's raw failure into a BlikErrorDto. Every BLIK
                // method here maps errors this same way, so a change to error handling belongs in
                // BlikErrorMapper rather than in each branch.
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Registers an HCE alias and returns the full response DTO. The success branch asserts that
     * optData is non-null with !!, so a successful response without data throws
     * NullPointerException instead of producing a Failure.
     */
    override fun registerHceAlias(requestDto: BlikRegisterHceAliasRequestDto): Result2<BlikRegisterHceAliasResponseDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.registerHceAlias(webServicesUrlProvider.getBranchInformation(), requestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Takes the same request DTO type as registerHceAlias but calls registerHceAliasChallenge, and
     * keeps only the challenge string from the payload.
     */
    override fun registerHceAliasCode(requestDto: BlikRegisterHceAliasRequestDto): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.registerHceAliasChallenge(webServicesUrlProvider.getZipSettings(), requestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * params, time and appId are forwarded unchanged, in that order after the URL, to
     * changeMicroPayment along with the request body. No formatting or validation is applied to
     * them here.
     */
    override fun changeMicroPaymentLimit(
        params: String,
        time: String,
        appId: String,
        requestDto: BlikMicroPaymentChangeRequestDto
    ): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.changeMicroPayment(webServicesUrlProvider.getStatementDetail(), params, time, appId, requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Wraps the already encrypted PIN in BlikCheckSetPinRequestDto and posts it to
     * setPinChallenge. The value returned is the challenge from the payload, not a pass or fail
     * flag.
     */
    override fun validatePin(encryptedPin: String): Result2<String, BlikErrorDto> =
        when (
            val result = sanServices.execute(
                blikService.setPinChallenge(webServicesUrlProvider.getClientStatus(), BlikCheckSetPinRequestDto(encryptedPin))
            )
        ) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Creates a check from the caller's DTO at the getAccountAlerts URL, which updatePspAlias and
     * unregisterAlias also use, and returns the server's BlikCreateCheckResponseDto.
     */
    override fun createCheck(createCheckRequestDto: BlikCreateCheckRequestDto): Result2<BlikCreateCheckResponseDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.createCheckResponse(webServicesUrlProvider.getAccountAlerts(), createCheckRequestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Fetches the public key through blikService at the getYearDetail URL. The payload type is the
     * login PubKeyDTO, but failures still map to BlikErrorDto.
     */
    override fun getPublicKey(): Result2<PubKeyDTO, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getPublicKey(webServicesUrlProvider.getYearDetail()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Takes the same BlikCreateCheckRequestDto type as createCheck but calls createChallenge, and
     * returns only its challenge string.
     */
    override fun confirmCheck(confirmCheckRequestDto: BlikCreateCheckRequestDto): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.createChallenge(webServicesUrlProvider.getAuthorizationList(), confirmCheckRequestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Sends the HCE alias settings and reports Unit on success. setHceAliasCode sends the same DTO
     * type to setHceAliasChallenge to obtain a challenge instead.
     */
    override fun setHceAlias(requestDto: BlikSetHceAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.setHceAlias(webServicesUrlProvider.getBeneficiaryList(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Confirms through confirmTrustedDeviceCheck with the URL from getTransactionById. The Int id
     * is stringified first, so 42 is passed as "42". confirmOperation makes the identical call but
     * takes its URL from getTransactionDetailById.
     */
    override fun confirmTransaction(
        params: String,
        time: String,
        appId: String,
        transactionId: Int,
        blikConfirmRequestDto: BlikConfirmRequestDto
    ): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.confirmTrustedDeviceCheck(webServicesUrlProvider.getTransactionById(transactionId.toString()), params, time, appId, blikConfirmRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Reads transaction details from the getMobileLimits URL. getActiveTransaction makes the same
     * getTransactionDetails call against getTaxSettings, so both return BlikTransactionDto from
     * different endpoints.
     */
    override fun getTransaction(): Result2<BlikTransactionDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getTransactionDetails(webServicesUrlProvider.getMobileLimits()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * updateLimits sends the same brateNix request to the getCustomerSegment URL.
     */
    override fun brateNix(requestDto: BlikBrateNixRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.brateNix(webServicesUrlProvider.getCheckBook(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                // Only the fact of success reaches the caller; nothing from the response body is
                // returned.
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Unlike confirmTransaction, this confirmation goes through blikNoPinService and its
     * confirmCheckParams call. The URL comes from getYearByTransaction with the stringified
     * transaction id.
     */
    override fun confirmPayment(
        params: String,
        time: String,
        appId: String,
        transactionId: Int,
        blikConfirmRequestDto: BlikConfirmRequestDto
    ): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikNoPinService.confirmCheckParams(webServicesUrlProvider.getYearByTransaction(transactionId.toString()), params, time, appId, blikConfirmRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same call as getTransaction, against the getTaxSettings URL. A success without optData
     * throws at the !! rather than returning Failure.
     */
    override fun getActiveTransaction(): Result2<BlikTransactionDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getTransactionDetails(webServicesUrlProvider.getTaxSettings()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Confirms by id without the params, time and appId that confirmTransaction and
     * confirmOperation take. It uses confirmCheck with the getTransactionDetailById URL, which
     * confirmOperation also uses.
     */
    override fun confirmTransactionById(transactionId: Int, blikConfirmRequestDto: BlikConfirmRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.confirmCheck(webServicesUrlProvider.getTransactionDetailById(transactionId.toString()), blikConfirmRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * The method takes amount, time, merchantId, but getChallengeByMerchant receives merchantId,
     * amount, time after the URL, so the order changes at this boundary. generateTransactionCode
     * makes the same call against getInsuranceDetail.
     */
    override fun generatePaymentCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getChallengeByMerchant(webServicesUrlProvider.getWidgetDetail(), merchantId, amount, time))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Removes the OC alias described by the request DTO at the getExchangeRates URL and returns
     * Unit on success.
     */
    override fun unregisterOcAlias(requestDto: BlikUnregisterOcAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.unregisterOcAlias(webServicesUrlProvider.getExchangeRates(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * The Int check id goes straight to getCheckById to form the URL, and deleteRegistration
     * receives only that URL.
     */
    override fun deleteCheck(checkId: Int): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.deleteRegistration(webServicesUrlProvider.getCheckById(checkId)))) {
            is Result2.Success -> {
                result.data
                // The check id is the only input, and Unit is returned whatever result.data holds.
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Reads check parameters from getNotificationList. getCheckSettings makes the same
     * getCheckParams call against getWalletHistory.
     */
    override fun getCheckParams(): Result2<BlikCheckParamsDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getCheckParams(webServicesUrlProvider.getNotificationList()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same confirmTrustedDeviceCheck request and argument order as confirmTransaction. Only the
     * URL source differs: getTransactionDetailById here.
     */
    override fun confirmOperation(
        params: String,
        time: String,
        appId: String,
        transactionId: Int,
        blikConfirmRequestDto: BlikConfirmRequestDto
    ): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.confirmTrustedDeviceCheck(webServicesUrlProvider.getTransactionDetailById(transactionId.toString()), params, time, appId, blikConfirmRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same updatePspAlias service call and DTO as updatePspAlias, sent to the getAccountFees URL,
     * which deactivateBlik also uses.
     */
    override fun changePspAlias(blikUpdatePspAliasRequestDto: BlikUpdatePspAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.updatePspAlias(webServicesUrlProvider.getAccountFees(), blikUpdatePspAliasRequestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * getLinkedStatus and getAccountStatus both call fetchStatus and return EvtaRelDto. This one
     * uses the getZoneList URL and getAccountStatus uses getSettingDetail.
     */
    override fun getLinkedStatus(): Result2<EvtaRelDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.fetchStatus(webServicesUrlProvider.getZoneList()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    override fun getAccountStatus(): Result2<EvtaRelDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.fetchStatus(webServicesUrlProvider.getSettingDetail()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Before-login variant that sends the BlikBeforeLoginDto and the isKid flag through
     * blikNoPinService. The local is named param, but it holds the executor result just as result
     * does elsewhere.
     */
    override fun getEwallets(dto: BlikBeforeLoginDto, isKid: Boolean): Result2<List<BlikEwalletDto>, BlikErrorDto> =
        when (val param = sanServices.execute(blikNoPinService.getEwallets(webServicesUrlProvider.getHistoryDetail(), dto, isKid))) {
            is Result2.Success -> Result2.Success(param.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(param.error)
                Result2.Failure(error)
            }
        }

    /**
     * Identical to generatePaymentCode apart from the getInsuranceDetail URL. merchantId again
     * precedes amount and time in the service call.
     */
    override fun generateTransactionCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getChallengeByMerchant(webServicesUrlProvider.getInsuranceDetail(), merchantId, amount, time))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Fetches BLIK status before login through blikNoPinService from the caller's
     * BlikBeforeLoginDto. It returns the same EvtaRelDto type as getLinkedStatus and
     * getAccountStatus.
     */
    override fun checkBeforeLogin(dto: BlikBeforeLoginDto): Result2<EvtaRelDto, BlikErrorDto> =
        when (val param = sanServices.execute(blikNoPinService.beforeLoginStatus(webServicesUrlProvider.getTaxStatus(), dto))) {
            is Result2.Success -> Result2.Success(param.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(param.error)
                Result2.Failure(error)
            }
        }

    /**
     * Sends the encrypted PIN in the same BlikCheckSetPinRequestDto as validatePin, but to
     * setCheckPin. It returns the whole BlikCheckSetPinResponseDto rather than a challenge.
     */
    override fun setPin(encryptedPin: String): Result2<BlikCheckSetPinResponseDto, BlikErrorDto> =
        when (
            val result = sanServices.execute(
                blikService.setCheckPin(webServicesUrlProvider.getXferStatus(), BlikCheckSetPinRequestDto(encryptedPin))
            )
        ) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Lists checks via getChecks at getZoneHistory. getChecksList returns the same
     * List<BlikCheckDto> type from getChecksSummary at getReceiptList. An empty list passes
     * through as success; only a null payload hits the !!.
     */
    override fun getChecks(): Result2<List<BlikCheckDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getChecks(webServicesUrlProvider.getZoneHistory()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Wraps the already encoded numbers in BlikContactsDto and sends them to syncContacts at
     * getCheckFees, and lookupContacts does the same at getOfferDetail. The list is neither
     * encoded nor checked here, so an empty list is sent as is.
     */
    override fun findContacts(encodedNumbers: List<String>): Result2<BlikContactsDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.syncContacts(webServicesUrlProvider.getCheckFees(), BlikContactsDto(encodedNumbers)))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Starts a phone transfer by forwarding params, time and appId in order, followed by the
     * CyveRenRequestDto. The response DTO is returned whole.
     */
    override fun requestPhoneTransfer(
        params: String,
        time: String,
        appId: String,
        cyveRenRequestDto: CyveRenRequestDto,
        username: String
    ): Result2<CyveRenResponseDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.startPhoneTransfer(webServicesUrlProvider.getExchangeOrders(), params, time, appId, cyveRenRequestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Wraps the Boolean in BlikChangeTransactionPinVisibilityDto, so callers pass true or false
     * and never build the DTO themselves.
     */
    override fun setTransactionVisibility(isTransactionVisible: Boolean): Result2<Unit, BlikErrorDto> =
        when (
            val result = sanServices.execute(
                blikService.changeTransactionPinVisibility(webServicesUrlProvider.getDirectDebitList(), BlikChangeTransactionPinVisibilityDto(isTransactionVisible))
            )
        ) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Calls deleteSessionToken at getAccountAlerts, passing only the URL. deactivateBlik makes the
     * same call against getAccountFees, so only the URL tells the two requests apart.
     */
    override fun unregisterAlias(): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.deleteSessionToken(webServicesUrlProvider.getAccountAlerts()))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same syncContacts request as findContacts, sent to the getOfferDetail URL.
     */
    override fun lookupContacts(encodedNumbers: List<String>): Result2<BlikContactsDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.syncContacts(webServicesUrlProvider.getOfferDetail(), BlikContactsDto(encodedNumbers)))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Wraps the label in BlikChangePspAliasLabelDto and sends it to the getMobileDevices URL.
     * Success yields Unit.
     */
    override fun setAliasLabel(label: String): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.changePspAliasLabel(webServicesUrlProvider.getMobileDevices(), BlikChangePspAliasLabelDto(label)))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Sends the raw number string to confirmPhoneTransferNumber at getCheckStatus.
     * verifyPhoneNumber is the same call at getWidgetSettings.
     */
    override fun confirmPhoneNumber(number: String): Result2<BlikConfirmPhoneTransferNumberDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.confirmPhoneTransferNumber(webServicesUrlProvider.getCheckStatus(), number))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same deleteSessionToken call as unregisterAlias, sent to the getAccountFees URL.
     */
    override fun deactivateBlik(): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.deleteSessionToken(webServicesUrlProvider.getAccountFees()))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Uses blikNoPinService.getPaymentChallenge rather than the getChallengeByMerchant call of
     * generatePaymentCode. As there, merchantId is placed before amount and time, and the
     * challenge string is returned.
     */
    override fun generateOneTimeCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikNoPinService.getPaymentChallenge(webServicesUrlProvider.getOrderList(), merchantId, amount, time))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Only trustedDeviceAppId from the DTO is used, as the input to getUserByAppId for the URL.
     * fetchDeviceInfo receives just that URL. The payload's userId is returned in its string form.
     */
    override fun registerDevice(deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO): Result2<String, LoginResult> =
        when (
            val result = sanServices.execute(loginService.fetchDeviceInfo(webServicesUrlProvider.getUserByAppId(deviceInfoRequestBeforeLoginDTO.trustedDeviceAppId)))
        ) {
            is Result2.Success -> Result2.Success(result.data.optData!!.userId.toString())
            is Result2.Failure -> {
                // This is the only method here that maps errors through
                // StatusLoginErrorMapper.mapError, so its failure type is LoginResult rather than
                // BlikErrorDto.
                val error = loginErrorMapper.mapError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Lists OC aliases from getExchangeHistory. An empty list is a normal success.
     */
    override fun getOcAliases(): Result2<List<BlikOcAliasDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getOcAliases(webServicesUrlProvider.getExchangeHistory()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Same confirmPhoneTransferNumber call as confirmPhoneNumber, at the getWidgetSettings URL.
     */
    override fun verifyPhoneNumber(number: String): Result2<BlikConfirmPhoneTransferNumberDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.confirmPhoneTransferNumber(webServicesUrlProvider.getWidgetSettings(), number))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Before-login transaction lookup via blikNoPinService.submitTransaction. It returns the same
     * BlikTransactionDto as getTransaction, which takes no DTO.
     */
    override fun getTransactionBeforeLogin(dto: BlikBeforeLoginDto): Result2<BlikTransactionDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikNoPinService.submitTransaction(webServicesUrlProvider.getInsuranceList(), dto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Requests a challenge for the given time string alone, with no amount or merchant, and
     * returns its challenge field.
     */
    override fun getCodeForTime(time: String): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getChallengeByTime(webServicesUrlProvider.getRecurringStatus(), time))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Counterpart of setHceAlias that takes the same DTO type but returns the challenge from
     * setHceAliasChallenge instead of Unit.
     */
    override fun setHceAliasCode(requestDto: BlikSetHceAliasRequestDto): Result2<String, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.setHceAliasChallenge(webServicesUrlProvider.getAlertDetail(), requestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Sends the OC alias registration through blikNoPinService.resendOcAliasRegistration.
     * addOcAlias takes the same DTO type but calls blikService.registerOcAlias at getExtraHistory.
     */
    override fun registerOcAlias(requestDto: BlikRegisterOcAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikNoPinService.resendOcAliasRegistration(webServicesUrlProvider.getNotificationHistory(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Passes isKid to getActiveEwallets. getEwalletList calls the same service method without the
     * flag, at getStatementList.
     */
    override fun getEwalletsForKid(isKid: Boolean): Result2<List<BlikEwalletDto>, BlikErrorDto> =
        when (val param = sanServices.execute(blikService.getActiveEwallets(webServicesUrlProvider.getExchangeFees(), isKid))) {
            is Result2.Success -> Result2.Success(param.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(param.error)
                Result2.Failure(error)
            }
        }

    /**
     * Unlike registerOcAlias, this goes through blikService and its registerOcAlias call. Success
     * yields Unit.
     */
    override fun addOcAlias(requestDto: BlikRegisterOcAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.registerOcAlias(webServicesUrlProvider.getExtraHistory(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    override fun updateLimits(requestDto: BlikBrateNixRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.brateNix(webServicesUrlProvider.getCustomerSegment(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Unregisters the HCE alias described by the DTO at getHolderDetail and returns Unit on
     * success.
     */
    override fun unregisterHceAlias(requestDto: BlikUnregisterHceAliasRequestDto): Result2<Unit, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.unregisterHceAlias(webServicesUrlProvider.getHolderDetail(), requestDto))) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    override fun getCheckSettings(): Result2<BlikCheckParamsDto, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getCheckParams(webServicesUrlProvider.getWalletHistory()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * getBankAccounts and getCustomerAccounts both call getCustomerBankAccounts, at getCardLimits
     * and getSecurityStatus respectively, and return the same list type.
     */
    override fun getBankAccounts(): Result2<List<BlikCustomerBankAccountDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getCustomerBankAccounts(webServicesUrlProvider.getCardLimits()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    override fun getChecksList(): Result2<List<BlikCheckDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getChecksSummary(webServicesUrlProvider.getReceiptList()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    override fun getCustomerAccounts(): Result2<List<BlikCustomerBankAccountDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getCustomerBankAccounts(webServicesUrlProvider.getSecurityStatus()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Calls getActiveEwallets with the URL only. getEwalletsForKid passes the isKid flag as well.
     */
    override fun getEwalletList(): Result2<List<BlikEwalletDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getActiveEwallets(webServicesUrlProvider.getStatementList()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }

    /**
     * Returns the HCE certificate list from getAlertHistory. As in the other methods, a success
     * with null optData throws at !! instead of becoming a Failure.
     */
    override fun getHceCertificates(): Result2<List<BlikGetHceCertificatesResponseDto>, BlikErrorDto> =
        when (val result = sanServices.execute(blikService.getHceCertificates(webServicesUrlProvider.getAlertHistory()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> {
                val error = blikErrorMapper.parseError(result.error)
                Result2.Failure(error)
            }
        }
}
