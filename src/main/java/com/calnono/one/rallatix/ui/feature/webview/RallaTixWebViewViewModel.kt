/*
 * Fetches the selected URL through the use case and turns each value or failure into a one-shot
 * event for the fragment. Events pass through a channel exposed as a flow. Each event is received
 * by one collector, and every send waits until that collector takes it.
 */
package com.calnono.one.rallatix.ui.feature.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUrlUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class RallaTixWebViewViewModel @Inject constructor(
    private val getSelectedQuavaVioUrlUseCase: GetSelectedQuavaVioUrlUseCase,
    private val globalErrorMapper: GlobalErrorMapper
) : ViewModel() {

    sealed interface ViewModelEvent {
        /**
         * The URL may be null, and the fragment skips loading in that case.
         */
        class OpenUrl(val url: String?): ViewModelEvent
        class ShowError(val error: GlobalErrorType) : ViewModelEvent
    }

    /**
     * Default capacity is rendezvous, so send suspends until the fragment's collector receives.
     */
    private val channel = Channel<ViewModelEvent>()
    val events = channel.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared. An error from the use case or from send is mapped to a GlobalErrorType, and then
     * the collection ends.
     */
    fun getSelectedQuavaVioUrl() {
        getSelectedQuavaVioUrlUseCase.prepare(Unit)
            .onEach { channel.send(ViewModelEvent.OpenUrl(it)) }
            .catch { channel.send(ViewModelEvent.ShowError(globalErrorMapper.map(it))) }
            .launchIn(viewModelScope)
    }
}
