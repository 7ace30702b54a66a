/*
 * Turns an OperativeInputWebModel into web view state and one-off events. getWebViewConfig
 * collects the config use case in viewModelScope. A success becomes Ready with a GET or POST
 * request, a failure becomes Idle, and a thrown exception becomes a GlobalError event. When the
 * flow ends, the state goes back to Loading. setOperativeSelection stores a selection step that is
 * attached to the next model passed to getWebViewConfig, so it must be called before that.
 * setAccessTypeForMobileAuth sends MobileAuthAccess for each value its use case emits.
 */
package com.calnono.one.pl.webview.ui.feature.home

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.logging4.Logger2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.webview.model.HttpMethodType
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.domain.webview.model.operative.GarraTraSelectionStep
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthAccessType
import com.calnono.one.pl.webview.domain.usecase.PolandWebViewConfigUseCase
import com.calnono.one.pl.webview.domain.usecase.WebViewMobileAuthAccessTypeUseCase
import com.calnono.one.webview.model.WebViewRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import util.extensions.logTag

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class PolandWebViewModel(
    private val configUseCase: PolandWebViewConfigUseCase,
    private val accessTypeUseCase: WebViewMobileAuthAccessTypeUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
) : ViewModel() {

    sealed class Event {
        object MobileAuthAccess : Event()

        data class GlobalError(val error: GlobalErrorType) : Event()
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class Ready(
            val request: WebViewRequest,
            val isFullScreen: Boolean,
            val nativeLoaderEnabled: Boolean,
        ) : ViewState()
    }

    /**
     * A rendezvous channel with the default capacity: send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<Event>()
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Starts as Loading, and getWebViewConfig returns to this value after each run.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Null until setOperativeSelection is called; it is copied onto each model that
     * getWebViewConfig receives.
     */
    private var operativeStep: GarraTraSelectionStep? = null

    /**
     * A null input does nothing. Each call starts a new collection without cancelling earlier
     * ones, so several runs can write the state.
     */
    fun getWebViewConfig(input: OperativeInputWebModel?) {
        input?.let { model ->
            model.selectionConditionStep = operativeStep
            configUseCase.prepare(model)
                .onEach {
                    when (it) {
                        is Result2.Success -> {
                            // Only the method picks the request type; url, isFullScreen and
                            // nativeLoaderEnabled are copied the same way in both branches.
                            when (it.data.operativeModel.method) {
                                HttpMethodType.GET -> {
                                    mutableState.value = ViewState.Ready(
                                        request = WebViewRequest.Get(
                                            absoluteUrl = it.data.operativeModel.url,
                                        ),
                                        isFullScreen = it.data.operativeModel.isFullScreen,
                                        nativeLoaderEnabled = it.data.operativeModel.nativeLoaderEnabled,
                                    )
                                }
                                // POST params are copied into a mutable map and encoded with
                                // toQueryString to form the request body.
                                HttpMethodType.POST -> {
                                    mutableState.value = ViewState.Ready(
                                        request = WebViewRequest.Post(
                                            absoluteUrl = it.data.operativeModel.url,
                                            postData = WebViewRequest.toQueryString(
                                                urlParams = it.data.operativeModel.params.toMutableMap(),
                                            ),
                                        ),
                                        isFullScreen = it.data.operativeModel.isFullScreen,
                                        nativeLoaderEnabled = it.data.operativeModel.nativeLoaderEnabled,
                                    )
                                }
                            }
                        }
                        is Result2.Failure -> {
                            // A failure result only resets the state to Idle; no error event is
                            // sent.
                            mutableState.value = ViewState.Idle
                        }
                    }
                }.catch { e ->
                    Logger2.logAny(tag = this.logTag(), obj = e)
                    // catch sees only exceptions thrown upstream, from prepare or from onEach, and
                    // maps each to one GlobalError. The send suspends until a collector receives
                    // it.
                    eventChannel.send(
                        Event.GlobalError(globalErrorMapper.map(e)),
                    )
                }
                .onCompletion {
                    // Runs once the flow ends for any reason, including cancellation of
                    // viewModelScope, so it overwrites a Ready or Idle state.
                    mutableState.value = ViewState.Loading
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Sends MobileAuthAccess for every emission, whatever value it holds.
     */
    fun setAccessTypeForMobileAuth() {
        accessTypeUseCase.prepare(PolandMobileAuthAccessType.TO_WEB_VIEW)
            .onEach {
                eventChannel.send(Event.MobileAuthAccess)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The flags go to GarraTraSelectionStep in order (accounts, cards, savings). The step only
     * applies from the next getWebViewConfig call.
     */
    fun setOperativeSelection(isAccountsBackStack: Boolean, isCardsBackStack: Boolean, isSavingsBackStack: Boolean) {
        operativeStep = GarraTraSelectionStep(
            isAccountsBackStack,
            isCardsBackStack,
            isSavingsBackStack,
        )
    }
}
