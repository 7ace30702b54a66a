/*
 * Turns a web view action held in a shared Store into a request the web view can load, and saves
 * base64 files and PDFs, reporting results through one state flow and two event flows.
 * loadRtoWebViewConfig reads the action through the store-backed property delegate and sends its
 * headers and parameters to the config use case. It maps the returned HTTP method to a Get or Post
 * request in viewState, and sends failures to errorEvents. loadBase64Document and loadBase64Pdf
 * each start a use case in viewModelScope and send one document event for each result.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pdf.domain.usecase.DecodeBase64PdfUseCase
import com.calnono.one.pdf.domain.usecase.DownloadBase64FileUseCase
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.usecase.RealTimeOfferWebViewConfigUseCase
import com.calnono.one.webview.model.WebViewRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.lanvodex.DataOpenWebViewModel
import model.RealTimeOfferActionModel.WebViewAction
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil adds this class, bound as ViewModel, to the AppScope multibinding.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
/**
 * The delegated SafeFlowUseCaseDelegate supplies the safePrepare calls used below, and StoreHolder
 * gives the webViewAction delegate access to the injected Store.
 */
class RealTimeOfferWebViewViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val rtoWebviewConfigUseCase: RealTimeOfferWebViewConfigUseCase,
    private val decodeBase64PdfUseCase: DecodeBase64PdfUseCase,
    private val downloadBase64FileUseCase: DownloadBase64FileUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val sharedDataInterface: Store
) : StoreHolder, ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * This has no backing field: each read and write goes to the store under one fixed key, so the
     * value outlives this view model and is shared with anything else that uses that key in the
     * same store.
     */
    var webViewAction: WebViewAction? by WebViewActionDelegate()
        private set

    /**
     * With rendezvous capacity, send suspends the sending coroutine until a collector takes the
     * event, so nothing is buffered. receiveAsFlow hands each event to only one collector.
     */
    private val documentEventChannel = Channel<DocumentEvent>(capacity = Channel.RENDEZVOUS)
    val documentEvents: Flow<DocumentEvent> = documentEventChannel.receiveAsFlow()
    private val errorEventChannel = Channel<ErrorEvent>(capacity = Channel.RENDEZVOUS)
    val errorEvents: Flow<ErrorEvent> = errorEventChannel.receiveAsFlow()
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Idle)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    override fun getStore(): Store = sharedDataInterface

    fun loadRtoWebViewConfig() {
        // When no action is stored, nothing runs. Each call starts a new collection, so repeated
        // calls run side by side and write to the same state.
        webViewAction?.also { webViewParams ->
            rtoWebviewConfigUseCase.safePrepare(
                input = DataOpenWebViewModel(
                    queryParams = webViewParams.headers,
                    queryPathParams = webViewParams.parameters
                )
            ).onStart {
                mutableViewState.value = ViewState.Loading(true)
            }.onEach {
                // A Failure result sends UnknownError. An exception thrown upstream skips this
                // block and reaches catch, which maps it to GlobalError through globalErrorMapper.
                when (it) {
                    is Result.Success -> when (it.data.method) {
                        // GET forwards both the body and the headers that the config returned.
                        HttpMethodType.GET -> {
                            mutableViewState.value = ViewState.Ready(
                                WebViewRequest.Get(
                                    webViewParams.url,
                                    it.data.webviewData.body,
                                    it.data.webviewData.headers
                                )
                            )
                        }

                        HttpMethodType.POST -> {
                            mutableViewState.value = ViewState.Ready(
                                WebViewRequest.Post(
                                    webViewParams.url,
                                    it.data.webviewData.body,
                                    extraHeaders = it.data.webviewData.headers
                                )
                            )
                        }
                        // CUSTOM is loaded as a Get with a null body, so a body returned by the
                        // config is dropped and only its headers are used.
                        HttpMethodType.CUSTOM -> {
                            mutableViewState.value = ViewState.Ready(
                                WebViewRequest.Get(
                                    webViewParams.url,
                                    null,
                                    it.data.webviewData.headers
                                )
                            )
                        }
                    }
                    is Result.Failure -> errorEventChannel.send(ErrorEvent.UnknownError)
                }
            }.catch { globalError ->
                errorEventChannel.send(
                    ErrorEvent.GlobalError(
                        globalErrorMapper.map(globalError)
                    )
                )
            }.onCompletion {
                // This runs after success, after a caught exception, or on cancellation, so the
                // loading flag is cleared in each case and replaces whatever state was set before
                // it.
                mutableViewState.value = ViewState.Loading(false)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The returned Job lets the caller cancel the save. Each result the use case emits sends one
     * event: OnFileSaved on success, Error on failure.
     */
    fun loadBase64Document(base64: String, fileName: String): Job {
        return downloadBase64FileUseCase.safePrepare(
            DownloadBase64FileUseCase.Input(base64, fileName)
        ).onEach {
            when (it) {
                is Result.Success -> {
                    documentEventChannel.send(DocumentEvent.OnFileSaved)
                }
                is Result.Failure -> {
                    documentEventChannel.send(DocumentEvent.Error)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This works like loadBase64Document, but passes the raw base64 string as input and signals
     * success with OnPdfSaved.
     */
    fun loadBase64Pdf(base64: String): Job {
        return decodeBase64PdfUseCase.safePrepare(
            input = base64
        ).onEach {
            when (it) {
                is Result.Success -> {
                    documentEventChannel.send(DocumentEvent.OnPdfSaved)
                }
                is Result.Failure -> {
                    documentEventChannel.send(DocumentEvent.Error)
                }
            }
        }.launchIn(viewModelScope)
    }

    // Keeps the action in the shared store, keyed by the action's class name.
    internal class WebViewActionDelegate : ReadWriteProperty<StoreHolder, WebViewAction?> {

        /**
         * The key is the canonical name when there is one, falling back to the binary name. The
         * property name is ignored, so every property using this delegate shares one key. A
         * non-action value stored under that key fails the cast.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): WebViewAction? = thisRef.getStore().get(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name) as WebViewAction?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: WebViewAction?,
        ) = thisRef.getStore().put(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name, value)
    }

    sealed class ViewState {
        object Idle : ViewState()
        /**
         * Loading carries a flag so the loading indicator is turned off through a new state
         * instead of by returning to Idle.
         */
        data class Loading(val visible: Boolean) : ViewState()
        data class Ready(val request: WebViewRequest) : ViewState()
    }

    sealed class ErrorEvent {
        object UnknownError : ErrorEvent()
        data class GlobalError(val error: GlobalErrorType) : ErrorEvent()
    }

    /**
     * Both save paths send the same Error, so a receiver cannot tell which save failed.
     */
    sealed class DocumentEvent {
        data object Error : DocumentEvent()
        data object OnFileSaved : DocumentEvent()
        data object OnPdfSaved : DocumentEvent()
    }
}
