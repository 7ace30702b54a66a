/*
 * Keeps loader visibility and a one-shot event stream for a web view screen that downloads PDFs.
 * downloadPdfWithLoader picks the encoded or plain download use case and shows the loader when
 * collection starts. Each result becomes a Success or Error event and hides the loader, and any
 * thrown exception is mapped into a GlobalError. onLoadingPageStarted sets the loader flag and
 * starts a countdown whose completion clears it, and hideLoader cancels that countdown. Events
 * pass through an unbuffered channel, so send waits until something collects observeEvents.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import share.config.PdfDownloadConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.core.result.Result2
import injection.config.AppScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@ContributesMultibinding(
    scope = AppScope::class, boundType = ViewModel::class
)
class PolandInterceptorWebViewViewModel(
    private val downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
    private val downloadEncodedPdfDocumentUseCase: DownloadEncodedPdfDocumentUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val staticAppConfig: SettingsStore
) : ViewModel() {

    /**
     * Tracks only the countdown started by onLoadingPageStarted; download collections are not kept
     * here and cannot be cancelled through it.
     */
    private var loadingJob: Job? = null
    private val mutableState = MutableStateFlow(INITIAL_STATE)
    val state = mutableState.asStateFlow()
    private val eventChannel = Channel<Event>()

    private fun readLoaderTimeout(): Duration =
        (staticAppConfig.getString(key = "nativeLoaderTimeout", defaultValue = "2.5")
            ?.toDouble() ?: 2.5).seconds

    fun downloadPdfWithLoader(config: PdfDownloadConfig) {
        val downloadSource = if (config.isEncodedBase64) {
            downloadEncodedPdfDocumentUseCase.prepare(config.pdfDownloadUrl)
        } else {
            downloadPdfDocumentUseCase.prepare(
                DownloadPdfDocumentUseCase.Input(
                    url = config.pdfDownloadUrl,
                    parameters = config.formBodyParameters
                )
            )
        }

        downloadSource
            .onStart { mutableState.update { it.copy(showLoader = true) } }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> eventChannel.send(Event.Success(config.pdfFileName))
                    is Result2.Failure -> eventChannel.send(Event.Error(result.error.message))
                }
                // The loader is cleared after every emitted result, whether it is a success or a
                // failure.
                mutableState.update { it.copy(showLoader = false) }
            }
            .catch {
                // catch also receives exceptions thrown inside onEach above it. Inside update, it
                // is the state, not the throwable.
                eventChannel.send(Event.GlobalError(errorMapper.map(it)))
                mutableState.update { it.copy(showLoader = false) }
            }
            .launchIn(viewModelScope)
    }

    fun observeEvents() = eventChannel.receiveAsFlow()

    fun hideLoader() {
        loadingJob?.cancel()
        mutableState.update { it.copy(showLoader = false) }
    }

    fun onLoadingPageStarted(showLoader: Boolean) {
        // Cancelling first keeps a single countdown alive when pages start loading one after
        // another.
        loadingJob?.cancel()

        // The loader is hidden once the configured timeout has elapsed.
        val loaderTimeout = readLoaderTimeout()
        loadingJob =
            flowCountdownTimer(loaderTimeout, 1.seconds).onCompletion {
                mutableState.update { state ->
                    state.copy(
                        showLoader = false
                    )
                }
            }.launchIn(viewModelScope)

        // This runs after the timer is launched. Passing false hides the loader at once while the
        // timer still runs.
        mutableState.update { it.copy(showLoader = showLoader) }
    }

    override fun onCleared() {
        loadingJob?.cancel()
        super.onCleared()
    }

    companion object {
        private val INITIAL_STATE = State(showLoader = false)
    }

    data class State(val showLoader: Boolean)

    sealed class Event {
        /**
         * The name comes from config.pdfFileName and may be null.
         */
        data class Success(val fileName: String?) : Event()
        data class Error(val error: String) : Event()
        data class GlobalError(val error: GlobalErrorType) : Event()
    }
}
