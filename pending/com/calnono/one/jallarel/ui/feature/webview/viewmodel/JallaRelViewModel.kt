/*
 * Connects a hybrid web view to native features by turning bridge actions and screen events into
 * WebViewAction values on one shared flow that the screen collects. Most handlers run a use case
 * through safePrepare, which comes from the delegated SafeFlowUseCaseDelegate. On success they
 * either store state or build a JavaScript string and emit it as ExecuteJsAction. The stored state
 * links calls: imageParams must be set by a photo or merged-PDF request before the camera,
 * gallery, crop or image-selected events read it, and externalUrlParams must be set before
 * OnOpenExternalUrlEvent can emit anything. Creating the view model subscribes to merged PDF
 * strings and resets the cookie toggle.
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

import android.net.Uri
import analytics2.AnalyticsTracker
import injection.config.AppScope
import app.files.StringFlowProvider
import app.navigation23.NavigationResolver
import app.core.result.Result2
import app.toggle.Toggleable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigation
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigationData
import com.calnono.one.jallarel.domain.usecase.GetEmailParamsUseCase
import com.calnono.one.jallarel.domain.usecase.GetImageParamsUseCase
import com.calnono.one.jallarel.domain.usecase.GetOpenExternalUrlParamsUseCase
import com.calnono.one.jallarel.domain.usecase.GetPhoneNumberUseCase
import com.calnono.one.jallarel.domain.usecase.GetPlainTextUseCase
import com.calnono.one.jallarel.domain.usecase.GetSessionStorageValueUseCase
import com.calnono.one.jallarel.domain.usecase.GetYoutubeVideoIdUseCase
import com.calnono.one.jallarel.domain.usecase.ProcessImageFromImageByteUseCase
import com.calnono.one.jallarel.domain.usecase.ProcessImageFromUriUseCase
import com.calnono.one.jallarel.domain.usecase.RemoveSessionStorageValueUseCase
import com.calnono.one.jallarel.domain.usecase.SetSessionStorageValueUseCase
import com.calnono.one.jallarel.ui.feature.webview.HybridWebBridge
import com.calnono.one.jallarel.ui.feature.webview.PairCallbackHandler
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import params.ImageParams
import params.OpenExternalUrlParams

/**
 * Bound into the ViewModel multibinding of AppScope; acceptSslErrors is only exposed for the
 * screen to read, while pdfMergedHandler and safeFlowUseCaseDelegate are used only during
 * construction and for delegation.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class JallaRelViewModel(
    val acceptSslErrors: Boolean?,
    private val appConsentsUseCase: GetAppConsentsParamUseCase,
    private val openExternalUrlParamsUseCase: GetOpenExternalUrlParamsUseCase,
    private val imageParamsUseCase: GetImageParamsUseCase,
    private val processImageFromUriUseCase: ProcessImageFromUriUseCase,
    private val processImageFromImageByteUseCase: ProcessImageFromImageByteUseCase,
    private val getSessionStorageValueUseCase: GetSessionStorageValueUseCase,
    private val setSessionStorageValueUseCase: SetSessionStorageValueUseCase,
    private val removeSessionStorageValueUseCase: RemoveSessionStorageValueUseCase,
    private val phoneNumberUseCase: GetPhoneNumberUseCase,
    private val plainTextUseCase: GetPlainTextUseCase,
    private val emailParamsUseCase: GetEmailParamsUseCase,
    private val youtubeVideoIdUseCase: GetYoutubeVideoIdUseCase,
    private val navigationFinder: NavigationResolver,
    private val trackerManager: AnalyticsTracker,
    private val webViewCookieManager: Toggleable,
    private val localStorageInterface: PairCallbackHandler,
    pdfMergedHandler: StringFlowProvider,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object

    /**
     * Holds the show-then-hide timer from onInitLoading so onCancelLoading can stop it; each
     * onInitLoading replaces it, so a cancel reaches only the most recent timer.
     */
    private var loadingJob: Job? = null
    /**
     * Written only by setImageParams on a successful parse; reading it before the first success
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var imageParams: ImageParams
    /**
     * Set on a successful parse and cleared on failure; openExternalUrl emits nothing while it is
     * null.
     */
    private var externalUrlParams: OpenExternalUrlParams? = null
    /**
     * Readable by the screen but replaced only by resetUiConfig; its fields are var, so callers
     * can change the current instance in place.
     */
    var uiConfig = UiConfig()
        private set
    /**
     * Starting value that setCmpConsents writes until getAppConsents delivers a non-null
     * replacement.
     */
    private var cmpConsent = "C0001:1,C0002:,C0003:,C0004:,C0007:"
    /**
     * Built with no replay and no extra buffer, so emit suspends until every current subscriber
     * takes the value, and a value emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<WebViewAction>()
    val eventsFlow: SharedFlow<WebViewAction> = mutableEvents.asSharedFlow()

    init {
        // Each merged PDF string is routed through handleEvent and collected for the whole life of
        // viewModelScope.
        pdfMergedHandler.stringFlow
            .onEach {
                handleEvent(WebViewEvent.OnMergedPdfEvent(it))
            }
            .launchIn(viewModelScope)
        webViewCookieManager.reset()
    }

    private fun addLocalStorageElements() {
        // Each key/value pair is inserted unescaped between single quotes, e.g. key "a" and value
        // "b" give localStorage.setItem('a','b');.
        localStorageInterface.registerCallback { (key, value) ->
            val jsScript = String.format(
                "localStorage.setItem('%s','%s');",
                key,
                value
            )
            // The callback is not a suspend function, so a coroutine is launched to emit.
            viewModelScope.launch {
                mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
            }
        }
    }

    private fun getAppConsents() {
        // A null consent leaves the previous value; setCmpConsents called before this flow
        // delivers writes the older value.
        safePrepare(appConsentsUseCase)
            .onEach { consent -> consent?.let { cmpConsent = it } }
            .launchIn(viewModelScope)
    }

    // Keeps only the extra params; screen and event ids are passed on their own
    private fun filterTrackerParams(trackerParams: Map<String, Any?>): Map<String, Any?> =
        trackerParams.filter {
                    // For example {"screenId":"home","eventId":"tap","x":1} becomes {"x":1}.
                    it.key != "screenId" && it.key != "eventId"
        }

    private fun getSessionStorageValue(jsonParams: String) {
        safePrepare(getSessionStorageValueUseCase, jsonParams)
            .onEach {
                // The pair's first item is the node and its second the value, e.g. ("n","v") gives
                // hweResponseSessionGetValue('"node": "n", "value": "v"').
                val jsScript = String.format(
                    "hweResponseSessionGetValue('\"node\": \"%s\", \"value\": \"%s\"')",
                    it.first,
                    it.second
                )
                mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
            }.launchIn(viewModelScope)
    }

    private fun loadRequest(request: HybridEngineWebRequest) {
        viewModelScope.launch {
            mutableEvents.emit(WebViewAction.LoadRequestAction(request))
        }
    }

    /**
     * Hides immediately even when no timer was running, and cancelling first stops a pending timer
     * from hiding again later.
     */
    private fun onCancelLoading() {
        loadingJob?.cancel()
        viewModelScope.launch {
            mutableEvents.emit(WebViewAction.HideLoadingViewAction)
        }
    }

    /**
     * Combines the cropped bytes and file name with the stored imageParams; the use case result
     * supplies both the file path and the base64 reported to the page.
     */
    private fun onCropImageSelected(imageFileName: String, imageByte: ByteArray) {
        val params = ProcessImageFromImageByteUseCase.ProcessImageInput(
            imageByte = imageByte,
            imageFileName = imageFileName,
            imageParams = imageParams
        )
        safePrepare(processImageFromImageByteUseCase, params)
            .onEach {
                // The JSON object is passed as a single-quoted JavaScript string argument, so the
                // path and base64 text end up inside it.
                val jsScript = String.format(
                    "hweResponseImage('{\"absolutePath\": \"%s\", \"imageBase64\": \"data:image/png;base64, %s\"}')",
                    it.imageFile.absolutePath,
                    it.base64Image
                )
                mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript, null))
            }.launchIn(viewModelScope)
    }

    /**
     * Reports the uri string itself as absolutePath, while the use case receives that string
     * paired with the stored imageParams and returns only the base64 text.
     */
    private fun onImageSelected(uri: Uri) {
        val uriPath = uri.toString()
        safePrepare(processImageFromUriUseCase, uriPath to imageParams)
            .onEach {
                val jsScript = String.format(
                    "hweResponseImage('{\"absolutePath\": \"%s\", \"imageBase64\": \"data:image/png;base64, %s\"}')",
                    uriPath,
                    it
                )
                mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
            }.launchIn(viewModelScope)
    }

    private fun onInitLoading(seconds: Int) {
        // Shows the loading view, waits, then hides it: 3 seconds gives a 3000 ms delay, and 0 or
        // a negative value hides right after showing.
        loadingJob = viewModelScope.launch {
            mutableEvents.emit(WebViewAction.ShowLoadingViewAction)
            delay(seconds * 1000L)
            mutableEvents.emit(WebViewAction.HideLoadingViewAction)
        }
    }

    private fun onMergedPdf(base64: String) {
        // The base64 text is placed between double quotes as the single argument.
        val jsScript = String.format(
            "hweResponseMergedPDF(\"%s\")",
            base64
        )
        viewModelScope.launch {
            mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
        }
    }

    private fun onOpenExternalURL(jsonParams: String) {
        safePrepare(openExternalUrlParamsUseCase, jsonParams)
            .onEach { result ->
                if (result is Result2.Success) {
                    externalUrlParams = result.data
                    if (result.data.showWarning)
                        mutableEvents.emit(WebViewAction.ShowOpenExternalUrlWarningAction)
                    else
                        openExternalUrl()
                }
                // A failed parse clears earlier params so a later OnOpenExternalUrlEvent emits
                // nothing.
                if (result is Result2.Failure)
                    externalUrlParams = null
            }.launchIn(viewModelScope)
    }

    private fun onOtpCodeReceived(otp: String) {
        // The code is inserted between single quotes without escaping.
        val jsScript = String.format("hweResponseWriteOTP('%s')", otp)
        viewModelScope.launch {
            mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
        }
    }

    private fun onRequestCall(webViewEvent: HybridWebBridge.WebViewAction.RequestCallAction) {
        safePrepare(phoneNumberUseCase, webViewEvent.jsonParams)
            .onEach { result ->
                if (result is Result2.Success)
                    // Results other than Success are dropped without emitting anything.
                    mutableEvents.emit(WebViewAction.EmitCallRequestAction(result.data))
            }.launchIn(viewModelScope)
    }

    /**
     * Returns as soon as the parse flow is launched; the dialog action is emitted later, only
     * after imageParams has been updated from this request.
     */
    private suspend fun onRequestMergedPDF(jsonParams: String) {
        setImageParams(jsonParams) {
            mutableEvents.emit(
                WebViewAction.OpenPdfMergerDialogAction(
                    FilePickerNavigation.FILE_PICKER_DIALOG,
                    FilePickerNavigationData(
                        imageParams.imageQuality,
                        imageParams.maxWidth,
                        imageParams.maxHeight
                    )
                )
            )
        }
    }

    /**
     * Emits only after imageParams is updated, so the square-edit flag comes from this request.
     */
    private suspend fun onSelectCameraPhoto(webViewEvent: HybridWebBridge.WebViewAction.SelectCameraPhotoAction) {
        setImageParams(webViewEvent.jsonParams) {
            mutableEvents.emit(WebViewAction.TakePhotoAction(imageParams.imageSquareEdit))
        }
    }

    private suspend fun onSelectGalleryPhoto(webViewEvent: HybridWebBridge.WebViewAction.SelectGalleryPhotoAction) {
        setImageParams(webViewEvent.jsonParams) {
            mutableEvents.emit(WebViewAction.ObtainGalleryImageAction(imageParams.imageSquareEdit))
        }
    }

    /**
     * The parsed params are stored for the later image-selected or crop events even though this
     * action carries none of them.
     */
    private suspend fun onSelectPhoto(webViewEvent: HybridWebBridge.WebViewAction.SelectPhotoAction) {
        setImageParams(webViewEvent.jsonParams) {
            mutableEvents.emit(WebViewAction.SelectPhotoAction)
        }
    }

    private fun onSharePlainText(webViewEvent: HybridWebBridge.WebViewAction.SharePlainTextAction) {
        safePrepare(plainTextUseCase, webViewEvent.jsonParams)
            .onEach { result ->
                if (result is Result2.Success)
                    mutableEvents.emit(WebViewAction.SharePlainTextAction(result.data))
            }.launchIn(viewModelScope)
    }

    private fun onShowYoutubeVideo(webViewEvent: HybridWebBridge.WebViewAction.ShowYoutubeVideoAction) {
        safePrepare(youtubeVideoIdUseCase, webViewEvent.jsonParams)
            .onEach { result ->
                if (result is Result2.Success)
                    mutableEvents.emit(WebViewAction.ShowYoutubeVideoAction(result.data))
            }.launchIn(viewModelScope)
    }

    /**
     * A missing screenId or eventId becomes the text "null"; malformed JSON makes JSONObject throw
     * JSONException, which is not caught here.
     */
    private fun trackEvent(jsonParams: String?) {
        jsonParams?.run {
            val paramsMap = jsonToMap(JSONObject(this))
            trackerManager.trackEvent(
                paramsMap["screenId"].toString(),
                paramsMap["eventId"].toString(),
                filterTrackerParams(paramsMap)
            )
        }
    }

    private fun trackEventWithParams(jsonParams: String?) {
        jsonParams?.run {
            val paramsMap = jsonToMap(JSONObject(this))
            // Screen tracking sends only screenId plus the remaining params, each turned into text
            // so a null value becomes "null".
            trackerManager.trackScreen(
                paramsMap["screenId"].toString(),
                filterTrackerParams(paramsMap).mapValues { it.value.toString() }
            )
        }
    }

    private fun onWriteEmail(webViewEvent: HybridWebBridge.WebViewAction.WriteEmailAction) {
        safePrepare(emailParamsUseCase, webViewEvent.jsonParams)
            .onEach { result ->
                if (result is Result2.Success)
                    mutableEvents.emit(WebViewAction.WriteEmailAction(result.data))
            }.launchIn(viewModelScope)
    }

    private fun openCamera() {
        // Launching with viewModelScope's own context behaves like a plain launch; imageParams
        // must already be set.
        viewModelScope.launch(viewModelScope.coroutineContext) {
            mutableEvents.emit(WebViewAction.TakePhotoAction(imageParams.imageSquareEdit))
        }
    }

    private fun openExternalUrl() {
        viewModelScope.launch {
            // The check runs inside the coroutine, so params cleared before it starts mean nothing
            // is emitted.
            externalUrlParams?.let { params ->
                mutableEvents.emit(WebViewAction.OpenExternalUrlAction(params.url))
            }
        }
    }

    private fun openGallery() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            mutableEvents.emit(WebViewAction.ObtainGalleryImageAction(imageParams.imageSquareEdit))
        }
    }

    private fun resetUiConfig() {
        // Replaces the whole object, so field changes made on the old instance are discarded.
        uiConfig = UiConfig()
    }

    fun shouldOverrideUrl(url: String): Boolean {
        // Returns false for every url.
        return false
    }

    fun isCookieManagerEnabled(): Boolean {
        return webViewCookieManager.isEnabled()
    }

    private fun removeSessionStorageValue(jsonParams: String) {
        // Collected only for the use case's effect; its results are discarded.
        safePrepare(removeSessionStorageValueUseCase, jsonParams).launchIn(viewModelScope)
    }

    private fun setCmpConsents() {
        // The consent value is read when the coroutine runs, not when the method is called.
        viewModelScope.launch {
            val jsScript = String.format(
                "localStorage.setItem(\"cmp_consent\", \"%s\");",
                cmpConsent
            )
            mutableEvents.emit(WebViewAction.ExecuteJsAction(jsScript))
        }
    }

    /**
     * Only a Success both updates imageParams and runs the callback; on failure the earlier params
     * stay and no action is emitted.
     */
    private fun setImageParams(jsonParams: String, callback: suspend () -> Unit) {
        safePrepare(imageParamsUseCase, jsonParams)
            .onEach { result ->
                if (result is Result2.Success) {
                    imageParams = result.data
                    callback()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun saveSessionStorageValue(jsonParams: String) {
        safePrepare(setSessionStorageValueUseCase, jsonParams).launchIn(viewModelScope)
    }

    @Throws(JSONException::class)
    private fun jsonToMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith {
            var value: Any? = json.get(it)
            if (value is JSONArray) {
                val array = value
                // An array is rebuilt as an object keyed "0", "1", ... so the same recursion
                // handles its items, and the resulting map's values become the list, e.g.
                // [1,{"a":2}] gives a list holding 1 and {a=2}.
                value = jsonToMap(
                    JSONObject(
                        (0 until array.length()).associate { i -> i.toString() to array.get(i) }
                    )
                ).values.toList()
            } else if (value is JSONObject) {
                value = jsonToMap(value)
            } else if (value == JSONObject.NULL) {
                value = null
            }
            value
        }

    /**
     * Runs on the caller's thread; each branch either changes state directly or starts its own
     * coroutine, so this returns before any action is emitted.
     */
    fun handleEvent(event: WebViewEvent) {
        when (event) {
            WebViewEvent.OnReloadUiConfigEvent -> resetUiConfig()
            WebViewEvent.OnRequireCmpConsentsEvent -> getAppConsents()
            WebViewEvent.OnRequestCmpConsentsEvent -> setCmpConsents()
            WebViewEvent.OnLocalStorageElementsEvent -> addLocalStorageElements()
            is WebViewEvent.OnOtpReceivedEvent -> onOtpCodeReceived(event.otp)
            WebViewEvent.OnOpenExternalUrlEvent -> openExternalUrl()
            WebViewEvent.OnRequestOpenCameraEvent -> openCamera()
            WebViewEvent.OnRequestOpenGalleryEvent -> openGallery()
            is WebViewEvent.OnInitLoadingEvent -> onInitLoading(event.seconds)
            WebViewEvent.OnRequestCancelLoadingEvent -> onCancelLoading()
            is WebViewEvent.OnCropImageSelectedEvent ->
                onCropImageSelected(event.imageFileName, event.imageByte)
            is WebViewEvent.OnImageSelectedEvent -> onImageSelected(event.uri)
            is WebViewEvent.OnMergedPdfEvent -> onMergedPdf(event.base64)
        }
    }

    fun onWebViewEventReceived(webViewEvent: HybridWebBridge.WebViewAction) {
        // A coroutine is needed because the photo handlers are suspend functions; bridge actions
        // not listed are ignored.
        viewModelScope.launch {
            when (webViewEvent) {
                is HybridWebBridge.WebViewAction.RequestCallAction -> onRequestCall(webViewEvent)
                is HybridWebBridge.WebViewAction.SelectCameraPhotoAction -> onSelectCameraPhoto(webViewEvent)
                is HybridWebBridge.WebViewAction.SelectGalleryPhotoAction -> onSelectGalleryPhoto(webViewEvent)
                is HybridWebBridge.WebViewAction.SelectPhotoAction -> onSelectPhoto(webViewEvent)
                is HybridWebBridge.WebViewAction.SharePlainTextAction -> onSharePlainText(webViewEvent)
                is HybridWebBridge.WebViewAction.ShowYoutubeVideoAction -> onShowYoutubeVideo(webViewEvent)
                is HybridWebBridge.WebViewAction.WriteEmailAction -> onWriteEmail(webViewEvent)
                else -> {}
            }
        }
    }

    /**
     * toolbarTopPadding stays null until set, and light theme is on by default.
     */
    data class UiConfig(
        var toolbarTopPadding: Int? = null,
        var isLightThemeEnabled: Boolean = true
    )
}
