/*
 * This view model turns an access type into screen-mode flags, then loads the pending
 * authorization challenge for a user and hands it to the UI. getAccessType returns a flow that
 * sets the flags for each emitted type, may raise a Valsarex or BLIK event, and then starts
 * getDeviceInfoAndLogin. That step looks up a user id. If the lookup fails, it reads local stored
 * info and then device info to get a user id, and both routes end in getPendingChallenge. Results
 * reach the UI through viewState, the userData LiveData and a one-shot event channel.
 */
package com.calnono.one.pl.mobileauth.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.logAny as logcat
import app.login.model.LoginError
import app.login.model.PendingChallengeModel
import app.auth.pending.MobileAuthPendingChallengeModel
import app.auth.pending.MobileAuthSoftwareTokenKeyModel
import app.core.result.Result2 as Result
import auth.requests.DeviceInfoRequest
import auth.requests.PendingChallengeRequestModel
import injection.config.AppScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetDeviceInfoBeforeLoginUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthAccessType
import com.calnono.one.pl.mobileauth.domain.model.MobileAuthViewInvoker
import com.calnono.one.pl.mobileauth.domain.usecase.GetUserIdUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import util.extensions.logTag

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class MobileAuthContainerViewModel(
    private val getPendingChallengeUseCase: GetPendingChallengeUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getDeviceInfoBeforeLoginUseCase: GetDeviceInfoBeforeLoginUseCase,
    private val localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val getPolandMobileAuthAccessTypeUseCase: GetAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val errorMapper: GlobalErrorMapper,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Set to true by every failure path and cleared only when a challenge loads successfully.
     */
    var hasError: Boolean = false
        private set
    var isPushAuth: Boolean = false
        private set
    var isValsarexAuth: Boolean = false
        private set
    /**
     * Changed only through setUserId, which stores the value as given, null included.
     */
    var userIdValue: Long? = null
        private set
    var isBlikBeforeLogin: Boolean = false
        private set
    var isWebView: Boolean = false
        private set

    /**
     * Starts as Loading(false), with no spinner. showLoading switches it to Loading(true), and
     * every success or failure path sets it back to Loading(false).
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading(false))
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * A rendezvous channel: each send suspends until a collector takes the event. receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events = Channel<MobileAuthEvent>()
    val events: Flow<MobileAuthEvent> = _events.receiveAsFlow()

    var detailsVisible: Boolean = true
        private set
    var mobileAuthViewInvoker = MobileAuthViewInvoker.DEFAULT
        private set

    private val mutableUserData: MutableLiveData<MobileAuthPendingChallengeModel> = MutableLiveData()
    val userData: LiveData<MobileAuthPendingChallengeModel> = mutableUserData

    /**
     * The returned flow does nothing until the caller collects it. Each emission recomputes every
     * flag, so the flags describe only the latest type. For example, TO_PUSH_AUTH leaves
     * isPushAuth true, detailsVisible true and the other flags false.
     */
    fun getAccessType() = getPolandMobileAuthAccessTypeUseCase.safePrepare(Unit).onEach { accessType ->
        isPushAuth = accessType == PolandMobileAuthAccessType.TO_PUSH_AUTH
        isValsarexAuth = accessType == PolandMobileAuthAccessType.TO_VALSAREX_AUTH
        isBlikBeforeLogin = accessType == PolandMobileAuthAccessType.TO_BLIK_BEFORE_LOGIN
        detailsVisible = accessType != PolandMobileAuthAccessType.TO_NO_DETAILS_VIEW
        isWebView = accessType == PolandMobileAuthAccessType.TO_WEB_VIEW
        // Only TO_CHANGE_MAGIC_AUTH selects CHANGE_MAGIC; every other type falls back to DEFAULT.
        mobileAuthViewInvoker = if (accessType == PolandMobileAuthAccessType.TO_CHANGE_MAGIC_AUTH) {
            MobileAuthViewInvoker.CHANGE_MAGIC
        } else {
            MobileAuthViewInvoker.DEFAULT
        }
        // The valsarex event is sent from its own coroutine, so this step does not wait for a
        // receiver. The BLIK send below suspends on the rendezvous channel until the event is
        // collected, and only then does login start.
        if (accessType == PolandMobileAuthAccessType.TO_VALSAREX_AUTH) {
            viewModelScope.launch {
                _events.send(MobileAuthEvent.ValsarexRequested)
            }
        }
        if (accessType == PolandMobileAuthAccessType.TO_BLIK_BEFORE_LOGIN) {
            _events.send(MobileAuthEvent.BlikRequested)
        }
        // Starts an independent job in viewModelScope and does not wait for it. Two emissions
        // would start two login chains.
        getDeviceInfoAndLogin()
    }.catch {
        logcat(this.logTag(), it)
        _events.send(MobileAuthEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
    }

    /**
     * Returns the Job from launchIn. The loading spinner is shown before the user id lookup
     * starts.
     */
    fun getDeviceInfoAndLogin() = getUserIdUseCase.prepare(Unit).onStart {
        showLoading()
    }.onEach {
        // Launches the challenge request as its own job, so a later failure there is not caught by
        // the catch below.
        getPendingChallenge(it)
    }.catch {
        logcat(this.logTag(), it)
        getLocalGartaVo()
    }.launchIn(viewModelScope)

    private fun getPendingChallenge(userId: String) = getPendingChallengeUseCase.prepare(
        PendingChallengeRequestModel(userId = userId)
    ).onStart { showLoading() }
        .onEach {
            when (it) {
                is Result.Success -> onPendingChallenge(it.data, userId)
                is Result.Failure -> {
                    // Waits 800 ms before reporting the failure, so the loading state stays
                    // visible for at least that long.
                    delay(800L);onChallengeError(it.error)
                }
            }
        }.catch {
            logcat(this.logTag(), it)
            onError(it)
        }.launchIn(viewModelScope)

    private suspend fun onPendingChallenge(
        pendingChallengeModel: PendingChallengeModel,
        userId: String
    ) {
        // Cleared here because a retry can follow an earlier failure.
        hasError = false
        val softwareTokenKeyModels = mutableListOf<MobileAuthSoftwareTokenKeyModel>()
        pendingChallengeModel.softwareTokenKeys.forEach {
            softwareTokenKeyModels.add(
                MobileAuthSoftwareTokenKeyModel(
                    it.randomKey,
                    it.name,
                    it.softwareTokenType,
                )
            )
        }
        // The state is reset and userData is filled before ChallengeLoaded is sent, so a collector
        // that reacts to the event can already read the data.
        _viewState.value = ViewState.Loading(false)
        // userId.toLong() throws for a non-numeric id such as "abc". The catch in
        // getPendingChallenge then turns that into a generic error.
        mutableUserData.value = MobileAuthPendingChallengeModel(
            userId = userId.toLong(),
            authorizationId = pendingChallengeModel.authorizationId,
            description = pendingChallengeModel.description,
            challenge = pendingChallengeModel.challenge,
            mobileAuthSoftwareTokenKeys = softwareTokenKeyModels,
            expirationTime = pendingChallengeModel.expirationTime,
            pendingChallengeOrigin = pendingChallengeModel.pendingChallengeOrigin
        )
        // Suspends until the UI collects the event.
        _events.send(MobileAuthEvent.ChallengeLoaded)
    }

    private suspend fun onChallengeError(error: LoginError) {
        hasError = true
        _viewState.value = ViewState.Loading(false)
        _events.send(MobileAuthEvent.LocalError(error))
    }

    // The throwable is mapped only when isGeneric is set; otherwise a generic error is reported.
    private suspend fun onError(throwable: Throwable, isGeneric: Boolean = false) {
        hasError = true
        _viewState.value = ViewState.Loading(false)
        val type = if (isGeneric) errorMapper.map(throwable) else GlobalErrorType.GENERIC_ERROR
        _events.send(MobileAuthEvent.GlobalError(type))
    }

    private fun getLocalGartaVo() = localGartaVoInfoUseCase.prepare(Unit)
        .onStart { showLoading() }
        .onEach {
            // A null result starts nothing further, so viewState stays at Loading(true).
            it?.run {
                getDeviceInfoBeforeLogin(appId)
            }
        }
        .catch {
            logcat(this.logTag(), it)
            onError(it)
        }.launchIn(viewModelScope)

    private fun getDeviceInfoBeforeLogin(trustedDeviceAppId: String) =
        getDeviceInfoBeforeLoginUseCase.prepare(DeviceInfoRequest(trustedDeviceAppId))
            .onEach {
                // A successful result's numeric userId is turned back into a string to feed the
                // same challenge request used by the main route.
                when (it) {
                    is Result.Success -> getPendingChallenge(it.data.userId.toString())
                    is Result.Failure -> {
                        // Repeats the generic branch of onError inline: the error flag, the hidden
                        // spinner and a GENERIC_ERROR event.
                        hasError = true
                        _viewState.value = ViewState.Loading(false)
                        _events.send(MobileAuthEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch {
                logcat(this.logTag(), it)
                onError(it)
            }
            .launchIn(viewModelScope)

    private fun showLoading() {
        // The default argument true turns the spinner on.
        _viewState.value = ViewState.Loading()
    }

    fun setUserId(userId: Long?) {
        userIdValue = userId
    }

    /**
     * Loading is the only state. Its flag alone decides whether the spinner shows.
     */
    sealed class ViewState {
        data class Loading(val showLoading: Boolean = true) : ViewState()
    }

    /**
     * One-shot signals for the UI: the two auth-route requests, a successful challenge load, and
     * two error kinds that carry either a mapped global type or the use case's own LoginError.
     */
    sealed interface MobileAuthEvent {
        data class GlobalError(val error: GlobalErrorType) : MobileAuthEvent
        object BlikRequested : MobileAuthEvent
        object ValsarexRequested : MobileAuthEvent
        data class LocalError(val error: LoginError) : MobileAuthEvent
        object ChallengeLoaded : MobileAuthEvent
    }
}
