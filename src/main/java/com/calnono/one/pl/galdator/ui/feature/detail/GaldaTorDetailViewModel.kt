/*
 * Drives a notification detail screen. It loads one notification through either the authorized or
 * the unauthorized use case, wraps its content in HTML and publishes loading, success or error
 * states through a StateFlow. Links tapped in the shown content are sorted into deeplink, web view
 * or intercepted events and sent as one-shot actions over a channel. A separate login status
 * collection keeps a flag that isLoggedIn reads. That flag stays false until getUserLoginStatus
 * has been called and its flow has emitted LOGGED.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.logging4.Logger2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.session.LoginState
import injection.config.AppScope
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption
import com.calnono.one.pl.galdator.domain.usecase.GetNotificationDetailUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetUserLoginStatusUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationDetailUseCase
import app.html.HtmlDocumentBuilder
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is created through
 * injection rather than constructed by hand.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class GaldaTorDetailViewModel(
    private val notificationDetailUseCase: GetNotificationDetailUseCase,
    private val htmlUtils: HtmlDocumentBuilder,
    private val unauthorizedNotificationDetailUseCase: UnauthorizedGetNotificationDetailUseCase,
    private val userLoginStatusUseCase: GetUserLoginStatusUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {}

    sealed class ViewState {
        class Success(val notificationDetail: NotificationDetailResponseModel) : ViewState()
        data object ErrorNotificationDeleted : ViewState()
        data object ErrorNotificationExpired : ViewState()
        data object ErrorGeneric : ViewState()
        data object Loading : ViewState()
        data object Idle : ViewState()
    }

    sealed class NavigationEvent {
        data class OnUrlIntercepted(val url: String) : NavigationEvent()
        data class OpenWebView(val url: String) : NavigationEvent()
        data class OpenDeeplink(val url: String) : NavigationEvent()
    }

    private var loggedIn: Boolean = false
    /**
     * Holds Idle until getNotificationDetail starts a collection, which first moves it to Loading.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState

    /**
     * A channel with no buffer hands each navigation event to a single collector and does not
     * replay it later, so a tapped link is not handled twice after the screen is recreated.
     */
    private val actionChannel = Channel<NavigationEvent>()
    val actions: Flow<NavigationEvent> = actionChannel.receiveAsFlow()

    var currentUrl: String? = null

    /**
     * Both use cases return the same Result2 type, so the pipeline in getNotificationDetail works
     * the same whichever one is chosen.
     */
    private fun selectDetailFlow(
        pushId: String,
        isAuthorized: Boolean
    ): Flow<Result2<NotificationDetailResponseModel, NotificationFilterOption>> {
        return if (isAuthorized) {
            notificationDetailUseCase.prepare(pushId)
        } else {
            unauthorizedNotificationDetailUseCase.prepare(pushId)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope. An exception thrown upstream or inside
     * onEach is logged and turned into ErrorGeneric, which ends that collection.
     */
    fun getNotificationDetail(pushId: String, isAuthorized: Boolean) {
        selectDetailFlow(pushId, isAuthorized)
            .onStart { mutableState.emit(ViewState.Loading) }
            .onEach { result ->
                if (result is Result2.Success) {
                    // copy keeps every other field and replaces only content with the HTML-wrapped
                    // version that the view renders.
                    val detail = result.data.copy(content = htmlUtils.wrapInHtml(result.data.content))
                    mutableState.emit(ViewState.Success(detail))
                }
                if (result is Result2.Failure) {
                    val error = result.error
                    mutableState.emit(toViewState(error))
                }
            }
            .catch { error ->
                Logger2.logAny(tag = logTag(), error)
                mutableState.emit(ViewState.ErrorGeneric)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only deleted and expired notifications get their own states, and any other filter option
     * falls through to ErrorGeneric.
     */
    private fun toViewState(galdaTorError: NotificationFilterOption): ViewState {
        return when (galdaTorError) {
            NotificationFilterOption.NotificationDeleted -> ViewState.ErrorNotificationDeleted
            NotificationFilterOption.NotificationExpired -> ViewState.ErrorNotificationExpired
            else -> ViewState.ErrorGeneric
        }
    }

    fun detectUrlType(url: String) {
        val urlEvent = when {
            isDeeplink(url) -> NavigationEvent.OpenDeeplink(url)
            isHttpUrl(url) -> NavigationEvent.OpenWebView(url)
            else -> NavigationEvent.OnUrlIntercepted(url)
        }
        // send waits until a collector takes the event, so it runs in a coroutine instead of
        // blocking the caller.
        viewModelScope.launch { actionChannel.send(urlEvent) }
    }

    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("https://")
    }

    fun isDeeplink(url: String): Boolean {
        // The prefix match ignores case, unlike the case-sensitive https check above.
        return url.startsWith("santanderretail://deeplink?n=", ignoreCase = true)
    }

    fun getUserLoginStatus() {
        // Each emission overwrites loggedIn, and any state other than LOGGED sets it back to
        // false.
        userLoginStatusUseCase.safePrepare(Unit)
            .onEach { state -> loggedIn = state == LoginState.LOGGED }
            .launchIn(viewModelScope)
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }
}
