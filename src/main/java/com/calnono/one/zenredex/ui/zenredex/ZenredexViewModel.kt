/*
 * Loads a configuration for a given model and turns it into a web view GET request that the screen
 * receives as a one-shot event, while a state flow reports loading, error or success.
 * getZenredexConfig sets Error at once when the model is null; otherwise it collects safePrepare
 * on the IO dispatcher. It sets Loading when collection starts, and for each emitted config it
 * builds the request, stores the close URL, sends the event, then sets Success.
 */
package com.calnono.one.zenredex.ui.zenredex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.zenredex.domain.usecase.ZenredexConfigUseCase
import com.calnono.one.webview.model.WebViewRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.zenredex.ZenredexModel
import scope.ViewModelScope

@ContributesMultibinding(ViewModelScope::class, boundType = ViewModel::class)
class ZenredexViewModel @Inject constructor(
    private val configUseCase: ZenredexConfigUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    sealed interface UiState {
        object Loading : UiState
        object Error : UiState
        object Success : UiState
    }

    sealed interface Event {
        data class Config(val request: WebViewRequest) : Event
    }

    /**
     * Rendezvous channel with the default capacity, so send suspends until a collector of
     * eventFlow takes the event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state = mutableState.asStateFlow()

    var zenredexCode: String? = null
        private set

    // Returns the launched job, or Unit when there is no model to load.
    fun getZenredexConfig(zenredexModel: ZenredexModel?): Any {
        if (zenredexModel == null) {
            mutableState.value = UiState.Error
            return Unit
        }

        return viewModelScope.launch(Dispatchers.IO) {
            configUseCase.safePrepare(zenredexModel)
                .onStart {
                    mutableState.value = UiState.Loading
                }
                .collect { config ->
                    val encodedParams = WebViewRequest.toQueryString(config.params)
                    val request = WebViewRequest.Get(config.url, encodedParams)

                    // Set before the event is sent, so it is already in place when a collector
                    // handles the request.
                    zenredexCode = config.closeUrl

                    eventChannel.send(Event.Config(request))
                    // Reached only after send returns, that is, after a collector has received the
                    // event.
                    mutableState.value = UiState.Success
                }
        }
    }
}
