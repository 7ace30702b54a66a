/*
 * Implements the login repository by pairing remote login calls with local session state kept in
 * PolandSessionState's session data and the gartaVo stores. Most remote methods follow one path:
 * convert the request model to a DTO, call RemoteLoginRepository, store parts of the response in
 * session data, return a domain model, and turn errors into LoginError. Some calls depend on
 * earlier ones. fetchDeviceInfoBeforeLogin sets the deferred flag that authenticate reads when it
 * maps errors, and login stores the DTO that getLoginResponse later reads. Trusted-device
 * registration and challenge confirmation both sign with ConfirmChallenge and send the result to
 * the same remote endpoint.
 */
package app.session3

import injection.config.AppScope
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.RibbonModel
import app.login.model.TermsAndConditionsModel
import app.login.mapper.toAuthenticateDTO
import app.login.mapper.toAuthenticateInitRequestDTO
import app.login.mapper.toAuthenticateModel
import app.login.mapper.toAuthenticateRequestDTO
import app.login.mapper.toConfirmChallengeRequestDTO
import app.login.mapper.toDeviceInfoBeforeLoginModel
import app.login.mapper.toDeviceInfoRequestBeforeLoginDTO
import app.login.mapper.toGartaVoInfoModel
import app.login.mapper.toLoginError
import app.login.mapper.toLoginModel
import app.login.mapper.toLoginRequestDTO
import app.login.mapper.toLoginStep
import app.login.mapper.toPendingChallengeModel
import app.login.mapper.toPendingChallengeRequestDTO
import app.login.mapper.toPubKeyModel
import app.login.mapper.toSecondFactorDataModel
import app.login.mapper.toStaticPropertiesModel
import auth.requests.AuthenticateRequestModel
import auth.requests.DeviceInfoRequest
import auth.requests.LoginRequestModel
import auth.requests.PendingChallengeRequestModel
import app.login.remote.RemoteLoginRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.termsconditions.mapping.toTermsAndConditionsData
import app.logging4.logw
import app.ribbon.RibbonAndWhatsNewDataSource
import app.whatsnew.RibbonInfoMapper
import app.config3.DeviceInfo
import app.session6.SessionStateHolder
import app.poland.session.PolandSessionState
import termsconditions.TermsAndConditionsCache
import app.usersession.PersistedUserDataSource
import app.locale2.LanguageStore
import app.analytics.customer.UserIdentifier
import app.auth.confirm.ConfirmChallenge
import app.demo.DemoUserSession
import app.demo.core.ContextualUsernameFormatter
import app.userkey.PolandUserKeyProvider
import app.trusteddevice.crypto.CipherUtils
import app.auth.challenge.InputConfirmChallenge
import app.auth.challenge.TKeyModel
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.LoginDTO
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.domain.extensions.repeatToLength
import com.calnono.one.pl.domain.extensions.toHex
import com.calnono.one.pl.login.domain.model.DeprecatedAppUpdateType
import com.calnono.one.pl.login.domain.model.StaticPropertiesModel
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Calendar
import util.extensions.logTag
import common.utils.RandomHexGenerator
import common.utils.toVersionCode
import gartavo.mapping.toTKeyDTO
import valrito.GartaVoProvider
import valrito.GartaVoStore
import certificate.EncryptionKeyProvider

/**
 * App-scoped and bound as the LoginRepository. It has no mutable fields of its own, so all state
 * lives in the injected stores and is shared with any other user of them.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class LoginRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState,
    private val gartaVoProvider: GartaVoProvider,
    private val gartaVoSetter: GartaVoStore,
    private val loginRemoteDataSource: RemoteLoginRepository,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val demoDataSource: DemoUserSession,
    private val coreDemoDataSource: ContextualUsernameFormatter,
    private val dynatraceDataSource: UserIdentifier,
    private val confirmChallenge: ConfirmChallenge,
    private val localeManager: LocaleManager,
    private val termsAndConditionsVersionProvider: TermsAndConditionsCache,
    private val languageRepository: LanguageStore,
    private val persistedUserDataSource: PersistedUserDataSource,
    private val polandUserKeyProvider: PolandUserKeyProvider,
    private val encryptionKeyProvider: EncryptionKeyProvider,
    private val deviceInfoManager: DeviceInfo,
    private val ribbonAndWhatsNewConfigDataSource: RibbonAndWhatsNewDataSource,
    private val ribbonInfoMapper: RibbonInfoMapper,
    private val loginStateRepository: SessionStateHolder,
    private val timeManager: TimeManager
) : LoginRepository {
    /**
     * Clears only the gartaVo info. Session data in sessionLocalDataSource is left as it is.
     */
    override fun clearSession() = gartaVoSetter.clearGartaVoInfo()

    /**
     * Requests the public key, stores the raw DTO in session data as a side effect of a successful
     * response, then returns it as a model.
     */
    override fun fetchTermsAndConditions() = loginRemoteDataSource.getPubKey().map { response ->
        this.savePubKey(response)
        response.toPubKeyModel()
    }.mapError { it.toLoginError() }

    /**
     * A success maps the static properties. On failure, only a code equal to MAINTENANCE_CODE
     * becomes an error. Any other failure yields success(null), which getAppUpdateType treats as
     * NO_UPDATE.
     */
    override fun fetchStaticProperties(): Result2<StaticPropertiesModel?, LoginError> =
        loginRemoteDataSource.getActivationInfo().flatFold(
            onSuccess = {
                success(data = it.staticProperties.toStaticPropertiesModel())
            },
            onFailure = {
                when (it.toInt()) {
                    MAINTENANCE_CODE -> failure(LoginError.AppTemporarilyUnavailable)
                    else -> success(null)
                }
            }
        )

    /**
     * Returns the value saved by saveUsernameEnteredByUser during login, so it is null until a
     * login attempt has stored it.
     */
    override fun getDeviceId(): String? = sessionLocalDataSource.sessionData.usernameEnteredByUser

    override fun fetchDeviceInfoBeforeLogin(deviceInfoRequestBeforeLoginModel: DeviceInfoRequest) =
        loginRemoteDataSource.getDeviceInfoBeforeLogin(
            deviceInfoRequestBeforeLogin = deviceInfoRequestBeforeLoginModel.toDeviceInfoRequestBeforeLoginDTO()
        ).map { deviceInfoBeforeLoginDTO ->
            dynatraceDataSource.identify(deviceInfoBeforeLoginDTO.userId.toString())
            // A null value counts as false. authenticate reads this flag back when it maps errors,
            // so this call should run before authenticate.
            sessionLocalDataSource.setDeferredFlag(deviceInfoBeforeLoginDTO.renlaVio ?: false)
            // Each null link in the maintenance chain counts as not in maintenance.
            sessionLocalDataSource.setStoredFlag(deviceInfoBeforeLoginDTO.maintenance?.blik?.state?.isMaintenance ?: false)
            deviceInfoBeforeLoginDTO.toDeviceInfoBeforeLoginModel()
        }.mapError { it.toLoginError() }

    override fun login(loginRequestModel: LoginRequestModel) = loginRequestModel.let {
        // Demo handling and saving the entered username both happen before the remote call, so
        // they take effect even when login fails. The username falls back from the numeric userId
        // to the alias, then to an empty string.
        handleDemoLogin(it)
        saveUsernameEnteredByUser(it.userId?.toString() ?: it.userAlias.orEmpty())

        loginRemoteDataSource.login(
            loginRequestDTO = it.toLoginRequestDTO(),
        ).map { loginDTO ->
            saveUsername(loginDTO)
            // Stores the whole DTO, which getLoginResponse reads later.
            saveLogin(loginDTO)
            loginStateRepository.setLoginState(LoginState.PERSISTED_LOGIN)
            loginDTO.toLoginModel()
        }.mapError { error -> error.toLoginError() }
    }

    override fun logout() {
        // Only clears the analytics identification. Session data and stored login state are
        // unchanged.
        dynatraceDataSource.identify(null)
    }

    override fun fetchPendingChallenge(pendingChallengeRequestModel: PendingChallengeRequestModel) =
        loginRemoteDataSource.getPendingChallenge(
            pendingChallengeRequestModel = pendingChallengeRequestModel.toPendingChallengeRequestDTO(),
        ).map { pendingChallengeModel ->
            pendingChallengeModel.toPendingChallengeModel()
        }.mapError { it.toLoginError() }

    /**
     * Unlike confirmChallenge, this first derives the key. It builds a software-token key with
     * appId as the challenge, the device private key and encryptedUserKey as the public key. That
     * key is hex-encoded and signed in place of the given encryptedUserKey.
     */
    override fun registerTrustedDevice(
        input: InputConfirmChallenge,
        appId: String,
        trustedDeviceAppId: Long,
        encryptedUserKey: String
    ) = polandUserKeyProvider.createSoftwareTokenEncryptedKey(
        publicPin = "",
        challenge = appId,
        mobileKey = encryptionKeyProvider.privateKey,
        publicKey = encryptedUserKey,
    ).let {
        confirmChallenge.signTransaction(
            challenge = input,
            keyId = appId,
            tdAppId = trustedDeviceAppId,
            encryptedUserKey = it.toHex(),
        )
    }.let {
        // A successful response is discarded through map { }, so callers only learn success or
        // LoginError.
        loginRemoteDataSource.confirmChallenge(confirmChallengeRequestDTO = it.toConfirmChallengeRequestDTO())
    }.map { }.mapError { it.toLoginError() }

    override fun acceptTermsAndConditions(termsAndConditions: TermsAndConditionsModel?) {
        // A null model is ignored and the cache keeps its previous value.
        termsAndConditions?.let { termsAndConditionsVersionProvider.save(toTermsAndConditionsData(it)) }
    }

    override fun getAppsList(): List<RibbonModel> {
        // The current time is read once and used for every entry.
        val date = Calendar.getInstance().time
        // An entry is kept only if its platform contains "Android", active is true, both dates
        // parse, and now lies strictly between them. With a 10:00–12:00 window, 11:00 is kept,
        // while exactly 12:00 is dropped because before is strict.
        ribbonAndWhatsNewConfigDataSource.get()?.ribbon?.filter {
            // runCatching turns a date that fails to parse into null, which drops that entry
            // instead of throwing.
            val startDate = kotlin.runCatching {
                timeManager.parseDate(
                    it.start_date, TimeManager.TimeFormat.YYYYMMDD_HHMMSST
                )
            }.getOrNull()
            val endDate = kotlin.runCatching {
                timeManager.parseDate(
                    it.end_date, TimeManager.TimeFormat.YYYYMMDD_HHMMSST
                )
            }.getOrNull()
            // A null platform or active value fails its comparison, so such entries are dropped.
            it.platform?.contains("Android") == true && it.active == true && startDate != null && endDate != null &&
                    date.after(startDate) && date.before(endDate)
        }?.takeIf { it.isNotEmpty() }
            ?.let { appsList -> return ribbonInfoMapper(appsList).filter { !it.title.isNullOrEmpty() } }
            ?: return emptyList()
    }

    /**
     * Reads the same biometrics key that saveToken writes.
     */
    override fun getUsername() = gartaVoSetter.getBiometricsKey()

    /**
     * A success stores the authenticate DTO in session data before mapping it to the model.
     */
    override fun authenticate(authenticateRequestModel: AuthenticateRequestModel) =
        loginRemoteDataSource.authenticate(
            authenticateRequestDTO = authenticateRequestModel.toAuthenticateRequestDTO()
        ).map { authenticateDTO ->
            saveAuthenticate(authenticateDTO)
            authenticateDTO.toAuthenticateModel()
        }.mapError { error ->
            loginStateRepository.setLoginState(LoginState.NOT_LOGGED)
            // The deferred flag from fetchDeviceInfoBeforeLogin steers the mapping, and it
            // defaults to false if unset. For PasswordChangeRequired, the embedded model is
            // converted back and stored as if authentication had succeeded.
            error.toLoginStep(sessionLocalDataSource.getDeferredFlag() ?: false).also { loginError ->
                when (loginError) {
                    is LoginError.PasswordChangeRequired -> saveAuthenticate(loginError.authenticateModel.toAuthenticateDTO())
                    else -> Unit
                }
            }
        }

    override fun saveToken(token: String) = gartaVoSetter.setBiometricsKey(token)

    /**
     * Signs with the caller's encryptedUserKey as given, then confirms it remotely. A success
     * returns Unit.
     */
    override fun confirmChallenge(
        input: InputConfirmChallenge,
        appId: String,
        trustedDeviceAppId: Long,
        encryptedUserKey: String
    ) = confirmChallenge.signTransaction(
        challenge = input,
        keyId = appId,
        tdAppId = trustedDeviceAppId,
        encryptedUserKey = encryptedUserKey,
    ).let {
        loginRemoteDataSource.confirmChallenge(confirmChallengeRequestDTO = it.toConfirmChallengeRequestDTO())
    }.map { }.mapError { it.toLoginError() }

    /**
     * Returns null when no gartaVo info is stored. Otherwise it is mapped using the language of
     * the current locale.
     */
    override fun getGartaVoInfo() = gartaVoProvider.gartaVoInfo?.toGartaVoInfoModel(
        locale = localeManager.getCurrentLocale().language
    )

    override fun clearGartaVo() {
        // Clears only the terms-and-conditions cache. The gartaVo info itself is cleared by
        // clearSession.
        termsAndConditionsVersionProvider.clear()
    }

    /**
     * Starts challenge-based authentication in the current app language and returns only the
     * second-factor data.
     */
    override fun authenticateWithChallenge(authenticateRequestModel: AuthenticateRequestModel) =
        loginRemoteDataSource.initAuthenticate(
            authenticateRequestDTO = authenticateRequestModel.toAuthenticateInitRequestDTO(),
            userLanguage = languageRepository.appLanguage
        ).map { it.secondFactorDataDTO.toSecondFactorDataModel() }.mapError { it.toLoginError() }

    /**
     * Generates a random hex key and encrypts it with a key derived from magic. Both the plain and
     * the encrypted forms are stored in session data as tKeyDTO, replacing any earlier one.
     */
    override fun saveMagicValue(magic: String) {
        val tKey = RandomHexGenerator.generateRandomHex(MAX_MAGIC_VALUE_LENGTH)
        val tKeyEnc = encryptWithMagic(magic, tKey)
        sessionLocalDataSource.sessionData.tKeyDTO = TKeyModel(tKey, tKeyEnc).toTKeyDTO()
    }

    /**
     * A device counts as trusted exactly when gartaVo info is present.
     */
    override fun isDeviceTrusted() = gartaVoProvider.gartaVoInfo != null

    /**
     * Depends on saveLogin having stored a login DTO during a successful login.
     */
    override fun getLoginResponse() = sessionLocalDataSource.sessionData.login.toLoginModel()

    /**
     * Returns the cached terms-and-conditions version.
     */
    override fun getAttempts(): Int = termsAndConditionsVersionProvider.getVersion()

    override fun getAppUpdateType(input: StaticPropertiesModel?): DeprecatedAppUpdateType {
        if (input == null) return DeprecatedAppUpdateType.NO_UPDATE

        // Either threshold may be null, and a null threshold is skipped in the checks below.
        val forced = input.updateAndroidForced?.toVersionCode()
        val optional = input.updateAndroidOptional?.toVersionCode()
        val current = deviceInfoManager.getAppVersionName().toVersionCode()

        // If the installed version cannot be converted, no update is reported.
        if (current == null) {
            return DeprecatedAppUpdateType.NO_UPDATE
        }

        logw(logTag, "forced=$forced, optional=$optional, current=$current")
        // The checks are inclusive and forced is tested first. With forced 200 and current 200 the
        // result is FORCED. With current 201 and optional 250 it is OPTIONAL. With current 251 it
        // is NO_UPDATE.
        return when {
            forced != null && current <= forced -> DeprecatedAppUpdateType.FORCED
            optional != null && current <= optional -> DeprecatedAppUpdateType.OPTIONAL
            else -> DeprecatedAppUpdateType.NO_UPDATE
        }
    }

    fun savePubKey(pubKeyDTO: PubKeyDTO) {
        sessionLocalDataSource.sessionData.apply { pubKey = pubKeyDTO }
    }

    fun saveUsernameEnteredByUser(userId: String?) {
        sessionLocalDataSource.sessionData.apply { usernameEnteredByUser = userId }
    }

    fun saveUsername(loginDTO: LoginDTO) {
        val username = loginDTO.userId.toString()
        // A userId of -1 leaves the previously stored username unchanged.
        if (username != "-1") sessionLocalDataSource.sessionData.apply {
            this.username = username
        }
    }

    /**
     * Records the alias as the demo user. The formatter is notified only if demo mode is visible
     * or enabled, and is cancelled otherwise.
     */
    fun handleDemoLogin(loginRequestModel: LoginRequestModel) {
        demoDataSource.setUser(loginRequestModel.alias)
        if (demoDataSource.isVisible || demoDataSource.isEnabled) {
            coreDemoDataSource.onUsernameFormatted(loginRequestModel.alias)
        } else {
            coreDemoDataSource.onCancel()
        }
    }

    /**
     * magic is repeated to SIZE_16 characters, and its bytes form the AES key. The tKey bytes are
     * encrypted and returned as hex.
     */
    private fun encryptWithMagic(magic: String, tKey: String): String =
        CipherUtils.encryptAes(tKey.toByteArray(), magic.repeatToLength(SIZE_16).toByteArray()).toHex()

    fun saveLogin(loginDTO: LoginDTO) {
        sessionLocalDataSource.sessionData.login = loginDTO
    }

    fun saveAuthenticate(authenticateDTO: AuthenticateDTO) {
        sessionLocalDataSource.sessionData.authenticate = authenticateDTO
    }

    /**
     * MAINTENANCE_CODE is compared with the failure code from the activation request. The other
     * two constants set the random key length argument and the magic key length.
     */
    companion object {
        private const val MAINTENANCE_CODE = 507
        private const val MAX_MAGIC_VALUE_LENGTH = 16
        private const val SIZE_16 = 16
    }
}
