/*
 * Drives a device trust flow: obtains a transport key, fetches device trust info with it, then
 * registers the device using that info. getGenerateTKey starts the chain and launches
 * getGartaVoInfo for each emitted key. The fetched model is both sent as an event and kept in
 * state, where registerCurrentDevice later reads it. Registration then checks the server time
 * offset and reports its outcome through the event channel. All work runs in viewModelScope, and a
 * model must already be in state, from a fetch or from setGartaVoInfo, before registration does
 * anything.
 */
package com.calnono.one.pl.gartavo.ui.features.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.InputGartaVoInfoModel
import app.apierror.ResultCode
import app.auth.challenge.TKeyModel
import app.core.result.OperationResult
import app.device.DeviceInfoManager
import injection.config.AppScope
import app.logging.AppLogger
import app.registration.PushDefinition
import app.registration.Platform
import app.registration.RegisterDeviceRequestModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.request.GartaVoPushCategoryModel
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoInfoUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GetTKeyModelUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterDeviceUseCase
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.usecase.CheckDeviceServerTimeOffsetUseCase
import com.calnono.one.pl.ui.util.DeviceInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import util.extensions.logTag
import util.logging.logAny
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Contributed into the ViewModel multibinding of AppScope, so it is built by the dependency graph
 * rather than constructed directly.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class GartaVoInfoViewModel(
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val getTKeyModelUseCase: GetTKeyModelUseCase,
    private val gartaVoInfoUseCase: GartaVoInfoUseCase,
    private val buildParams: DeviceInfo,
    private val errorMapper: GlobalErrorMapper,
    private val deviceInfoManager: DeviceInfoManager,
    private val checkDeviceServerTimeOffsetUseCase: CheckDeviceServerTimeOffsetUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every write replaces the whole State, so fields not passed revert to their defaults; for
     * example, State(showLoading = true) also clears gartaVoInfoModel.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * A default Channel has no buffer, so send suspends until a collector of events receives the
     * value, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    /**
     * Fire-and-forget: the returned flow is launched and its result is not observed here.
     */
    private fun checkServerTimeOffset(offset: String) {
        checkDeviceServerTimeOffsetUseCase.safePrepare(offset).launchIn(viewModelScope)
    }

    /**
     * Device model and manufacturer come from buildParams, and the key and androidId from the
     * caller.
     */
    private fun getGartaVoInfo(androidId: String, tKeyModel: TKeyModel) {
        gartaVoInfoUseCase.prepare(
            InputGartaVoInfoModel(
                appId = androidId,
                transportKey = tKeyModel,
                deviceName = buildParams.getModel(),
                manufactorName = buildParams.getManufacturer()
            )
        ).onEach {
            // Because send suspends until the event is received, the state update below waits for
            // a collector.
            eventChannel.send(ViewEvent.SetGartaVoInfo(it))
            mutableState.value = State(gartaVoInfoModel = it)
        }.catch {
            logAny(logTag, it)
            AppLogger.logError("${"[zaufanie]Błąd pobrania informacji o zaufaniu/Device trust info error"}", it)
            eventChannel.send(ViewEvent.Error(errorMapper.map(it)))
            mutableState.value = State()
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the Job so the caller can cancel key generation; each emitted key starts a separate
     * fetch coroutine, whose errors are handled in getGartaVoInfo rather than by this catch.
     */
    fun getGenerateTKey(androidId: String): Job =
        getTKeyModelUseCase.prepare(Unit)
            .onStart {
                // Loading stays on until getGartaVoInfo replaces the state with a result or a
                // default State.
                mutableState.value = State(showLoading = true)
            }.onEach { tKey ->
                getGartaVoInfo(androidId, tKey)
            }.catch {
                logAny(logTag, it)
                AppLogger.logError("${"[zaufanie]Błąd generowania tKey/Generate tKey error"}", it)
                eventChannel.send(ViewEvent.Error(errorMapper.map(it)))
                mutableState.value = State()
            }.launchIn(viewModelScope)

    /**
     * Reads the model from the current state, so it does nothing once a reset or a registration
     * run has cleared it, until setGartaVoInfo or a new fetch puts one back.
     */
    fun registerCurrentDevice() = registerDevice(state.value.gartaVoInfoModel)
    /**
     * A null model means no request, no loading change and no event.
     */
    private fun registerDevice(gartaVoInfoModel: GartaVoInfoModel?) {

        gartaVoInfoModel?.let {

            val body = RegisterDeviceRequestModel(
                transportKey = it.transportKey,
                deviceParams = it.deviceParametersWithTKey,
                systemDate = it.deviceTime,
                deviceName = it.certificate,
                appId = it.appId,
                push = PushDefinition(
                    types = listOf(
                        GartaVoPushCategoryModel.BLIK,
                        GartaVoPushCategoryModel.INFORMATION
                    )
                ),
                platform = Platform(deviceInfoManager.getOsName().uppercase(Locale.ROOT), deviceInfoManager.getOsVersion()),
                lang = it.currentLanguage
            )

            registerDeviceUseCase.prepare(body)
                .onStart {
                    // Replacing the whole state also drops gartaVoInfoModel, so a second
                    // registerCurrentDevice call during or after this run finds null and is a
                    // no-op.
                    mutableState.value = State(showLoading = true)
                }
                .onEach { result ->
                    mutableState.value = State(showLoading = false)
                    // Success and Failure are handled inside onEach, so a server-reported failure
                    // is not an exception and never reaches catch.
                    when (result) {
                        is OperationResult.Success -> {
                            result.data.let { dataResult ->
                                checkServerTimeOffset(dataResult.serverTime)
                                // With at least one confirmation method the full result is
                                // forwarded; otherwise only WithoutConfirmationMethods is sent.
                                val event = if (dataResult.availableConfirmationMethods.isNotEmpty()) {
                                    ViewEvent.DeviceRegistered(dataResult)
                                } else {
                                    ViewEvent.WithoutConfirmationMethods
                                }
                                eventChannel.send(event)
                            }
                        }
                        is OperationResult.Failure -> {
                            result.error.let {
                                // The failure is logged as a Throwable built from its code and
                                // description, for example "X1 - text".
                                AppLogger.logError("[zaufanie]Niepowodzenie rejestracji urządzenia/Device registration failure", Throwable("${it.code} - ${it.description}"))
                                emitErrorEvent(it)
                            }
                        }
                    }
                }
                .onCompletion {
                    // Runs on normal completion, on failure and on cancellation, so loading is
                    // always cleared; the model stays cleared too.
                    mutableState.value = State(showLoading = false)
                }
                .catch {
                    logAny(logTag, it)
                    AppLogger.logError("${"[zaufanie]Błąd rejestracji urządzenia/Device registration error"}", it)
                    eventChannel.send(ViewEvent.Error(errorMapper.map(it)))
                }.launchIn(viewModelScope)
        }
    }

    // A server error without a code is reported as a generic error
    private suspend fun emitErrorEvent(error: ResultCode) {
        // For example, a Server error with code "" yields Error() with GENERIC_ERROR, while a
        // Server error with a code, or any other ResultCode, is wrapped in GartaVoInfoError.
        val event = when (error) {
            is ResultCode.Server -> if (error.code.isEmpty()) ViewEvent.Error() else ViewEvent.GartaVoInfoError(error)
            else -> ViewEvent.GartaVoInfoError(error)
        }
        eventChannel.send(event)
    }

    /**
     * Lets a model obtained elsewhere enable registerCurrentDevice, and also turns loading off.
     */
    fun setGartaVoInfo(gartaVoInfoModel: GartaVoInfoModel) {
        mutableState.value = State(gartaVoInfoModel = gartaVoInfoModel)
    }

    /**
     * gartaVoInfoModel is non-null only after a successful fetch or setGartaVoInfo, and only until
     * the next state write.
     */
    data class State(
        val showLoading: Boolean = false,
        val gartaVoInfoModel: GartaVoInfoModel? = null
    )

    /**
     * One-off outcomes sent through eventChannel; Error defaults to GENERIC_ERROR when no type is
     * mapped.
     */
    sealed class ViewEvent {
        data class GartaVoInfoError(val error: ResultCode) : ViewEvent()
        data class DeviceRegistered(val registerDeviceModel: RegisterDeviceModel) : ViewEvent()
        data object WithoutConfirmationMethods : ViewEvent()
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : ViewEvent()
        data class SetGartaVoInfo(val gartaVoInfoModel: GartaVoInfoModel) : ViewEvent()
    }
}
