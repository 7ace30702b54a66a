/*
 * Loads what a carbon-footprint web view needs and exposes progress as a state flow plus one-off
 * error events. Construction starts the URL request, and every URL pair it emits is stored and
 * then starts a token request. A successful token result copies the tokens, locale fields and both
 * URLs into params and moves the state to Loaded. Failures and network loss are reported on the
 * event channel, not in the state.
 */
package com.calnono.one.carbonfootprint.ui.feature

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carbonfootprint2.CarbonFootprintWVModel
import result.UseCaseResult
import com.calnono.one.carbonfootprint.domain.usecase.GetURLsUseCase
import com.calnono.one.carbonfootprint.domain.usecase.GetWebViewTokensUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The class implements SafeFlowUseCaseDelegate by forwarding to the injected instance, which puts
 * that interface's members in scope here.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CarbonFootprintLoaderViewModel(
    private val getWebViewTokensUseCase: GetWebViewTokensUseCase,
    private val getURLsUseCase: GetURLsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        object Loaded : ViewState()
    }

    sealed class ViewEvent {
        object GenericError : ViewEvent()
        object NetworkUnavailable : ViewEvent()
    }

    /**
     * Starts as Idle and becomes Loading when either flow starts. Only a successful token result
     * sets Loaded, so after a token failure the state stays Loading while a GenericError event is
     * sent.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * A Channel built with no capacity argument is rendezvous, so send suspends the collecting
     * coroutine until a consumer of eventFlow takes the event. receiveAsFlow hands each event to a
     * single collector.
     */
    private val events = Channel<ViewEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * getTokens fills this object in place, so readers see whatever it held before until state
     * reaches Loaded.
     */
    val params = CarbonFootprintWVModel()

    // Open and close URLs of the web view
    var urls: Pair<String?, String?> = Pair(null, null)

    init {
        getURLs()
    }

    // Fills the web view parameters from the tokens and the loaded URLs
    private fun getTokens() {
        // Each call launches a new collection in viewModelScope, so two URL emissions start two
        // token requests, and both write into the same params.
        getWebViewTokensUseCase.safePrepare(
            onNetworkUnavailable = { events.send(ViewEvent.NetworkUnavailable) },
        )
            .onStart { mutableState.value = ViewState.Loading }
            .onEach { result ->
                when (result) {
                    is UseCaseResult.Success -> {
                        result.data.apply {
                            params.assertionValidate = tokens.first
                            params.data = tokens.second
                            params.channel = channel
                            params.country = country
                            params.entity = entity
                            params.language = language
                            // urls is read when the token result arrives, so it holds the latest
                            // pair stored by getURLs at that moment.
                            params.openURL = urls.first
                            params.closeURL = urls.second
                        }
                        mutableState.value = ViewState.Loaded
                    }
                    is UseCaseResult.Failure -> events.send(ViewEvent.GenericError)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getURLs() {
        getURLsUseCase.safePrepare()
            .onStart { mutableState.value = ViewState.Loading }
            .onEach {
                // urls must be assigned before getTokens runs, because the token success handler
                // copies this pair into params.
                urls = it
                getTokens()
            }
            .launchIn(viewModelScope)
    }
}
