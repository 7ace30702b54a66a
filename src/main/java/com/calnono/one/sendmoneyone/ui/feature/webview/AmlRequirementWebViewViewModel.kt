/*
 * Loads the AML requirement web configuration as soon as the view model is built and turns the
 * result into one-shot UI events. A loaded configuration becomes a POST request whose body is the
 * form parameters encoded as a query string, and an absent one becomes a generic global error. The
 * UI collects these events to act on either case.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.home.GetAmlRequirementConfigUseCase
import com.calnono.one.webview.model.WebViewRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class AmlRequirementWebViewViewModel @Inject constructor(
    private val getAmlRequirementConfigUseCase: GetAmlRequirementConfigUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface UiEvent {
        data class GlobalError(val type: GlobalErrorType) : UiEvent
        data class OnWebConfigLoaded(val webViewRequest: WebViewRequest) : UiEvent
    }

    /**
     * Rendezvous channel: each send suspends until a collector receives it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()

    init {
        loadAmlRequirementConfig()
    }

    private fun createWebViewRequest(
        absoluteUrl: String,
        formParams: Map<String, String>
    ): WebViewRequest.Post {
        val postData = WebViewRequest.toQueryString(formParams)

        return WebViewRequest.Post(absoluteUrl, postData)
    }

    private fun loadAmlRequirementConfig() {
        // Every value the use case flow emits yields exactly one event; collection is tied to
        // viewModelScope and stops when the view model is cleared.
        getAmlRequirementConfigUseCase.safePrepare().onEach {
            if (it != null) {
                eventChannel.send(UiEvent.OnWebConfigLoaded(createWebViewRequest(it.url, it.getData)))
            } else {
                // A missing configuration is reported as a generic error.
                eventChannel.send(UiEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }
        }.launchIn(viewModelScope)
    }
}
