/*
 * Declares the BLIK operations as plain, non-suspend functions that each return a Result2, which
 * is either a Success carrying the typed DTO or a Failure. Every method except registerDevice
 * fails with a BlikErrorDto, the type BlikErrorMapper in this package builds from a PolandError
 * description or an ApiError code. Several methods share identical parameter and result types, so
 * the compiler cannot catch a call to the wrong member of such a group, and callers must choose by
 * name.
 */
package blik4

import app.blik5.EvtaRelDto
import app.core.result.Result2
import app.login.error.LoginResult
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.blik.dto.BlikBrateNixRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikConfirmRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikMicroPaymentChangeRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikRegisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikUnregisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckParamsDto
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
import java.math.BigDecimal

/**
 * Silences the FunctionMaxLength naming check for every member of this interface, not only the
 * longest names.
 */
@Suppress("FunctionMaxLength")
interface BlikApi {
    /**
     * Takes a BlikBeforeLoginDto, as do getEwallets and getTransactionBeforeLogin, and returns the
     * same EvtaRelDto type as getLinkedStatus and getAccountStatus.
     */
    fun checkBeforeLogin(dto: BlikBeforeLoginDto): Result2<EvtaRelDto, BlikErrorDto>
    /**
     * Same signature as getChecksList.
     */
    fun getChecks(): Result2<List<BlikCheckDto>, BlikErrorDto>
    fun deleteCheck(checkId: Int): Result2<Unit, BlikErrorDto>
    fun getPublicKey(): Result2<PubKeyDTO, BlikErrorDto>
    fun getLinkedStatus(): Result2<EvtaRelDto, BlikErrorDto>
    /**
     * The PIN arrives only as a String named encryptedPin, here and in validatePin; the interface
     * itself does no encryption.
     */
    fun setPin(encryptedPin: String): Result2<BlikCheckSetPinResponseDto, BlikErrorDto>
    fun getTransaction(): Result2<BlikTransactionDto, BlikErrorDto>
    fun getAccountStatus(): Result2<EvtaRelDto, BlikErrorDto>
    fun getEwallets(dto: BlikBeforeLoginDto, isKid: Boolean): Result2<List<BlikEwalletDto>, BlikErrorDto>
    /**
     * generatePaymentCode, generateTransactionCode and generateOneTimeCode share one signature: a
     * BigDecimal amount, which keeps exact decimal values, time and merchantId as Strings, and a
     * bare String result.
     */
    fun generatePaymentCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto>
    fun unregisterOcAlias(requestDto: BlikUnregisterOcAliasRequestDto): Result2<Unit, BlikErrorDto>
    /**
     * Like the confirm methods and changeMicroPaymentLimit, takes the params, time and appId
     * Strings in that order ahead of its DTO. Swapping two of these String arguments still
     * compiles, so their order must be checked by hand.
     */
    fun requestPhoneTransfer(params: String, time: String, appId: String, cyveRenRequestDto: CyveRenRequestDto, username: String): Result2<CyveRenResponseDto, BlikErrorDto>
    fun registerOcAlias(requestDto: BlikRegisterOcAliasRequestDto): Result2<Unit, BlikErrorDto>
    /**
     * confirmOperation, confirmPayment and confirmTransaction share one signature;
     * confirmTransactionById takes only the transaction id and request DTO, without params, time
     * and appId.
     */
    fun confirmOperation(params: String, time: String, appId: String, transactionId: Int, blikConfirmRequestDto: BlikConfirmRequestDto): Result2<Unit, BlikErrorDto>
    /**
     * Same signature as updatePspAlias.
     */
    fun changePspAlias(blikUpdatePspAliasRequestDto: BlikUpdatePspAliasRequestDto): Result2<Unit, BlikErrorDto>
    fun generateTransactionCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto>
    fun getHceCertificates(): Result2<List<BlikGetHceCertificatesResponseDto>, BlikErrorDto>
    /**
     * The only method whose failure type is LoginResult rather than BlikErrorDto, so its Failure
     * branch must be handled apart from the others.
     */
    fun registerDevice(deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO): Result2<String, LoginResult>
    fun getBankAccounts(): Result2<List<BlikCustomerBankAccountDto>, BlikErrorDto>
    fun getCustomerAccounts(): Result2<List<BlikCustomerBankAccountDto>, BlikErrorDto>
    fun getCodeForTime(time: String): Result2<String, BlikErrorDto>
    /**
     * findContacts and lookupContacts share one signature; the numbers are passed already encoded,
     * one String per list entry.
     */
    fun findContacts(encodedNumbers: List<String>): Result2<BlikContactsDto, BlikErrorDto>
    fun setAliasLabel(label: String): Result2<Unit, BlikErrorDto>
    fun getOcAliases(): Result2<List<BlikOcAliasDto>, BlikErrorDto>
    fun setHceAlias(requestDto: BlikSetHceAliasRequestDto): Result2<Unit, BlikErrorDto>
    /**
     * confirmPhoneNumber and verifyPhoneNumber take and return the same types.
     */
    fun confirmPhoneNumber(number: String): Result2<BlikConfirmPhoneTransferNumberDto, BlikErrorDto>
    fun getChecksList(): Result2<List<BlikCheckDto>, BlikErrorDto>
    fun verifyPhoneNumber(number: String): Result2<BlikConfirmPhoneTransferNumberDto, BlikErrorDto>
    /**
     * Same signature as registerOcAlias.
     */
    fun addOcAlias(requestDto: BlikRegisterOcAliasRequestDto): Result2<Unit, BlikErrorDto>

    /**
     * This and setHceAliasCode return a bare String. registerHceAlias returns a
     * BlikRegisterHceAliasResponseDto instead.
     */
    fun registerHceAliasCode(requestDto: BlikRegisterHceAliasRequestDto): Result2<String, BlikErrorDto>
    /**
     * Same result type as getTransaction and getTransactionBeforeLogin; of the three, only
     * getTransactionBeforeLogin takes a BlikBeforeLoginDto.
     */
    fun getActiveTransaction(): Result2<BlikTransactionDto, BlikErrorDto>
    /**
     * getEwalletList takes nothing, getEwalletsForKid takes only the flag, and getEwallets takes a
     * BlikBeforeLoginDto plus the flag; all three yield a list of BlikEwalletDto.
     */
    fun getEwalletList(): Result2<List<BlikEwalletDto>, BlikErrorDto>
    fun setHceAliasCode(requestDto: BlikSetHceAliasRequestDto): Result2<String, BlikErrorDto>
    fun deactivateBlik(): Result2<Unit, BlikErrorDto>
    /**
     * Same signature as getCheckParams.
     */
    fun getCheckSettings(): Result2<BlikCheckParamsDto, BlikErrorDto>
    fun confirmPayment(params: String, time: String, appId: String, transactionId: Int, blikConfirmRequestDto: BlikConfirmRequestDto): Result2<Unit, BlikErrorDto>
    fun generateOneTimeCode(amount: BigDecimal, time: String, merchantId: String): Result2<String, BlikErrorDto>
    /**
     * Takes the same BlikCreateCheckRequestDto as createCheck but returns a bare String instead of
     * a BlikCreateCheckResponseDto.
     */
    fun confirmCheck(confirmCheckRequestDto: BlikCreateCheckRequestDto): Result2<String, BlikErrorDto>
    fun lookupContacts(encodedNumbers: List<String>): Result2<BlikContactsDto, BlikErrorDto>
    fun setTransactionVisibility(isTransactionVisible: Boolean): Result2<Unit, BlikErrorDto>
    /**
     * brateNix and updateLimits take the same BlikBrateNixRequestDto and both return Unit.
     */
    fun brateNix(requestDto: BlikBrateNixRequestDto): Result2<Unit, BlikErrorDto>
    fun validatePin(encryptedPin: String): Result2<String, BlikErrorDto>
    fun updateLimits(requestDto: BlikBrateNixRequestDto): Result2<Unit, BlikErrorDto>
    fun changeMicroPaymentLimit(params: String, time: String, appId: String, requestDto: BlikMicroPaymentChangeRequestDto): Result2<Unit, BlikErrorDto>
    fun getTransactionBeforeLogin(dto: BlikBeforeLoginDto): Result2<BlikTransactionDto, BlikErrorDto>
    fun registerHceAlias(requestDto: BlikRegisterHceAliasRequestDto): Result2<BlikRegisterHceAliasResponseDto, BlikErrorDto>
    fun createCheck(createCheckRequestDto: BlikCreateCheckRequestDto): Result2<BlikCreateCheckResponseDto, BlikErrorDto>
    fun confirmTransaction(params: String, time: String, appId: String, transactionId: Int, blikConfirmRequestDto: BlikConfirmRequestDto): Result2<Unit, BlikErrorDto>
    fun confirmTransactionById(transactionId: Int, blikConfirmRequestDto: BlikConfirmRequestDto): Result2<Unit, BlikErrorDto>
    fun getEwalletsForKid(isKid: Boolean): Result2<List<BlikEwalletDto>, BlikErrorDto>
    fun unregisterHceAlias(requestDto: BlikUnregisterHceAliasRequestDto): Result2<Unit, BlikErrorDto>
    /**
     * Takes no argument, unlike unregisterOcAlias and unregisterHceAlias, which each take their
     * own request DTO.
     */
    fun unregisterAlias(): Result2<Unit, BlikErrorDto>
    fun getCheckParams(): Result2<BlikCheckParamsDto, BlikErrorDto>
    fun updatePspAlias(blikUpdatePspAliasRequestDto: BlikUpdatePspAliasRequestDto): Result2<Unit, BlikErrorDto>
}
