/*
 * Runs the alias details screen for a purchase-without-code alias. It exposes LiveData state built
 * from an alias model, plus a one-shot event stream for navigation, loading and errors.
 * updateState turns a BlikOcAliasModel into a trusted or untrusted details state.
 * onRememberAliasClick tracks the click, builds a registration request from device data and
 * collects the use case flow. It turns that flow's start, result, exception and completion into
 * ShowLoading, AliasRegistered or ShowError, and HideLoading events. Every event goes through
 * sendEvent, so the public methods never suspend.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails

import analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.alias.AliasDetailsState
import app.common.view.addDays
import app.config3.DeviceInfo
import app.core.result.Result2 as Result
import app.datetime.formatDateText
import injection.config.AppScope
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import blik2.BlikOcAliasModel
import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.Device
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.adapter.model.OcAliasItemType
import com.calnono.one.pl.ui.util.DeviceIdSource
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BlikOcAliasDetailsViewModel(
    private val registerOcAliasUseCase: RegisterOcAliasUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val blikDeviceIdProvider: DeviceIdSource,
    private val deviceInfoManager: DeviceInfo,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {

    /**
     * Stays IdleState until updateState is first called.
     */
    private val mutableState = MutableLiveData<AliasDetailsState>(AliasDetailsState.IdleState)
    val state: LiveData<AliasDetailsState> get() = mutableState

    /**
     * A Channel with default capacity is a rendezvous channel, so each send waits until a
     * collector receives the event.
     */
    private val eventChannel = Channel<AliasDetailsEvent>()
    /**
     * receiveAsFlow hands each event to exactly one collector, so several collectors would split
     * the events rather than each see all of them.
     */
    val events = eventChannel.receiveAsFlow()

    sealed class AliasDetailsEvent {
        object NavigateBack : AliasDetailsEvent()
        object NavigateToHome : AliasDetailsEvent()
        object NavigateToSettings : AliasDetailsEvent()
        object AliasRegistered : AliasDetailsEvent()
        data class ShowError(val errorType: GlobalErrorType) : AliasDetailsEvent()
        object ShowLoading : AliasDetailsEvent()
        object HideLoading : AliasDetailsEvent()
    }

    private fun buildRegisterRequest(
        serial: String,
        androidId: String
    ): RegisterOcAliasRequest {

        // The label is the device model cut to its first MAX_ITEMS (20) characters: a 25-character
        // model name keeps 20, and a shorter one is kept whole. The expiry is today plus 365 days,
        // and the remember-device flag is always set.
        return RegisterOcAliasRequest(
            aliasLabel = deviceInfoManager.model.take(MAX_ITEMS),
            aliasType = BlikOcAliasTypeModel.MD,
            identifier = blikDeviceIdProvider.createDeviceId(serial, androidId),
            notificationPin = null,
            notificationNumber = null,
            expirationDate = addDays(timeManager.today.time, 365),
            authenticationNumber = null,
            devicePlatform = DEVICE_DELIVERY_PLATFORM,
            rememberDevice = true
        )
    }


    /**
     * Launching in viewModelScope lets plain callers emit without suspending. The launched send
     * then waits for a collector, and it is cancelled if the ViewModel is cleared first.
     */
    private fun sendEvent(event: AliasDetailsEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun navigateBack() {
        sendEvent(AliasDetailsEvent.NavigateBack)
    }

    fun navigateToHome() {
        sendEvent(AliasDetailsEvent.NavigateToHome)
    }

    fun navigateToSettings() {
        sendEvent(AliasDetailsEvent.NavigateToSettings)
    }

    fun onRememberAliasClick(serial: String, androidId: String) {
        // Tracking happens before the request is built, so the click is recorded whatever the
        // registration outcome.
        trackerManager.trackEvent(
            screenName = Device.DEVICE.screenName,
            eventName = Device.Event.CLICK_REMEMBER.eventName
        )

        val request = buildRegisterRequest(serial, androidId)

        // Each call starts a separate collection in viewModelScope, which ends when the flow
        // completes or the ViewModel is cleared.
        registerOcAliasUseCase.prepare(request)
            .onStart {
                // Runs before upstream collection begins, so the loading event is queued ahead of
                // any result.
                sendEvent(AliasDetailsEvent.ShowLoading)
            }.onEach {  result ->
                when (result) {
                    is Result.Success -> sendEvent(AliasDetailsEvent.AliasRegistered)
                    is Result.Failure -> sendEvent(AliasDetailsEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch {
                // catch sees exceptions from the use case flow and from the onStart and onEach
                // steps above it. It logs them, then emits a mapped error instead of letting the
                // collection crash.
                Logger.logError(this.logTag(), it.message, it)
                sendEvent(AliasDetailsEvent.ShowError(globalErrorMapper.map(it)))
            }
            .onCompletion {
                // Runs after normal completion and after catch has handled an error, so loading is
                // hidden on both success and failure.
                sendEvent(AliasDetailsEvent.HideLoading)
            }
            .launchIn(viewModelScope)
    }

    fun updateState(alias: BlikOcAliasModel) {
        // Converts the model's alias type into the list item type that both state variants carry.
        val aliasType = OcAliasItemType.fromAliasType(alias.aliasType)

        // Only trusted aliases get an expiration date, formatted as date plus hours and minutes;
        // untrusted ones carry just the label and type.
        mutableState.value = if (alias.isTrusted) {
            AliasDetailsState.TrustedAliasDetailsLoaded(
                aliasName = alias.aliasLabel,
                aliasType = aliasType,
                expirationDate = timeManager.formatDateText(
                    alias.expirationDate,
                    TimeManager.TimeFormat.YYYYMMDD_HHMM,
                    stringLoader
                )
            )
        } else {
            AliasDetailsState.UntrustedAliasDetailsLoaded(
                alias.aliasLabel,
                aliasType
            )
        }
    }

    companion object {
        /**
         * Upper bound, in characters, on the alias label taken from the device model.
         */
        private const val MAX_ITEMS = 20
        private const val DEVICE_DELIVERY_PLATFORM = "Android"
    }
}
