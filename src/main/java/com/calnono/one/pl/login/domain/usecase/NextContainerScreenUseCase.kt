/*
 * Decides the first navigation event of the login flow from device trust, the server's minimum
 * supported SDK level and the app update type. prepareFlow takes the trusted path only when the
 * repository marks the device trusted and local device info is stored. That path fetches device
 * info by the stored app id and emits one result. Otherwise static properties are fetched and one
 * result is emitted, optionally followed by an onboarding event. Failure results from the
 * repository are wrapped into StringFormatter failures and emitted, not thrown.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.login.LoginRepository
import auth.requests.DeviceInfoRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.model.StaticPropertiesModel
import gartavo.api.GartaVoApi
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class NextContainerScreenUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<NextContainerScreenRequest, Result<LoginNavigationEvent, StringFormatter>>(
    dispatcherProvider
) {

    /**
     * No minimum, or no properties at all, never blocks; e.g. minimum 26 with sdkVersion 24 gives
     * true, and 26 with 26 gives false.
     */
    private fun isSdkVersionTooLow(
        staticProperties: StaticPropertiesModel?,
        sdkVersion: Int
    ): Boolean = staticProperties?.minimumAllowedAndroidSDK?.let { sdkVersion < it } ?: false

    private fun buildResult(
        deviceInfo: DeviceInfoBeforeLoginModel,
        coroutineContext: CoroutineContext,
        canAuthWithBiometrics: Boolean
    ): Result<LoginNavigationEvent, StringFormatter> {
        // A failed timestamp save does not stop the flow, but ensureActive rethrows if the
        // collecting coroutine was cancelled, so cancellation is not swallowed here.
        try {
            gartaVoRepository.saveServerTimestamp(deviceInfo.serverTime)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
        }
        val appUpdateType = loginRepository.getAppUpdateType(deviceInfo.staticProperties)
        // This path always returns AppVersionDeprecated, carrying the update type derived from the
        // fetched static properties.
        return success(
            LoginNavigationEvent.AppVersionDeprecated(
                appUpdateType,
                deviceInfo,
                canAuthWithBiometrics
            )
        )
    }

    private fun buildCompletionState(
        input: NextContainerScreenRequest
    ): Result<LoginNavigationEvent, StringFormatter>? = if (!input.recentInternalNavigation) {
        success(LoginNavigationEvent.OnBoarding)
    } else {
        null
    }

    private suspend fun FlowCollector<Result<LoginNavigationEvent, StringFormatter>>.resolveTrustedDevice(
        input: NextContainerScreenRequest,
        localGartaVoInfo: GartaVoInfoModel,
        coroutineContext: CoroutineContext
    ) {
        // Biometrics are offered only if a username is stored, the caller allows it and a
        // non-blank biometrics key exists.
        val isBiometricsEnabled = loginRepository.getUsername().isNotEmpty() &&
            input.canAuthWithBiometrics &&
            !localGartaVoInfo.biometricsKey.isNullOrBlank()
        val uuid = localGartaVoInfo.appId
        val request = DeviceInfoRequest(uuid)
        val result = when (val deviceInfo = loginRepository.fetchDeviceInfoBeforeLogin(request)) {
            is Result.Success -> {
                val deviceInfoBeforeLoginModel = deviceInfo.data
                // The SDK check runs before building the result, so an unsupported system never
                // reaches the timestamp save.
                if (isSdkVersionTooLow(deviceInfoBeforeLoginModel.staticProperties, input.sdkVersion)) {
                    success(LoginNavigationEvent.NavigateToSystemNotSupported)
                } else {
                    buildResult(deviceInfoBeforeLoginModel, coroutineContext, isBiometricsEnabled)
                }
            }

            is Result.Failure -> failure(StringFormatter.LoginFailure(deviceInfo.error))
        }
        emit(result)
    }

    private suspend fun FlowCollector<Result<LoginNavigationEvent, StringFormatter>>.handleUntrustedDevice(
        input: NextContainerScreenRequest
    ) {
        val result = when (val staticProperties = loginRepository.fetchStaticProperties()) {
            is Result.Success -> {
                val staticPropertiesModel = staticProperties.data
                if (isSdkVersionTooLow(staticPropertiesModel, input.sdkVersion)) {
                    success(LoginNavigationEvent.NavigateToSystemNotSupported)
                } else {
                    buildUpdateState(staticPropertiesModel)
                }
            }

            is Result.Failure -> failure(StringFormatter.InternalFailure(staticProperties.error))
        }
        // The static-properties result is emitted first, even on failure; the onboarding event can
        // then follow as a second emission unless the system is flagged unsupported.
        emit(result)
        if (!input.systemUnsupported) {
            buildCompletionState(input)?.let { emit(it) }
        }
    }

    private fun buildUpdateState(
        staticPropertiesModel: StaticPropertiesModel
    ): Result<LoginNavigationEvent, StringFormatter> =
        success(
            LoginNavigationEvent.DeprecatedVersionUntrusted(
                staticPropertiesModel,
                loginRepository.getAppUpdateType(staticPropertiesModel)
            )
        )

    override fun prepareFlow(
        input: NextContainerScreenRequest
    ): Flow<Result<LoginNavigationEvent, StringFormatter>> = flow {
        val localGartaVoInfo = loginRepository.getGartaVoInfo()
        // A trusted flag without stored device info is handled as an untrusted device.
        if (loginRepository.isDeviceTrusted() && localGartaVoInfo != null) {
            resolveTrustedDevice(
                input,
                localGartaVoInfo,
                currentCoroutineContext()
            )
        } else {
            handleUntrustedDevice(input)
        }
    }
}
