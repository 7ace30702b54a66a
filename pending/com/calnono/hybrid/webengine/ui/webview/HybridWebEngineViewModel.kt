/*
 * Backs a hybrid WebView screen: it answers resource requests from an on-device cache, turns
 * mailto and tel links into mail and dial intents, and turns base64 strings or PDF URLs into
 * files. Results reach the UI only through eventChannel, exposed as eventFlow, so the screen must
 * collect eventFlow for those sends to finish. Cache lookups read the cacheType set by
 * setCacheType, which stays NONE until that call. Use-case work runs as flows launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.calnono.hybrid.webengine.ui.webview

import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.webkit.WebResourceResponse
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.attachments.AttachmentMetadata
import app.di3.WebEngineModule
import app.result.Result
import app.share.EmailConfig
import app.share.HybridEngineEmailConfig
import app.share.PdfDownloadConfig
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.hybrid.webengine.domain.feature.cache.CacheType
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.GetCacheFileUseCase
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.GetCachedElementUseCase
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.SaveDynamicCacheFileUseCase
import com.calnono.hybrid.webengine.domain.feature.pdf.usecase.DecodeBase64PdfUseCase
import com.calnono.hybrid.webengine.domain.feature.pdf.usecase.DownloadBase64FileUseCase
import com.calnono.hybrid.webengine.domain.feature.pdf.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.hybrid.webengine.domain.feature.pdf.usecase.DownloadPdfDocumentUseCase
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Manages WebView interactions, file downloads, and intent handling for Hybrid Engine.
 */
class HybridWebEngineViewModel(
    private val saveDynamicCacheFileUseCase: SaveDynamicCacheFileUseCase,
    private val decodeBase64PdfUseCase: DecodeBase64PdfUseCase,
    private val downloadBase64FileUseCase: DownloadBase64FileUseCase,
    private val downloadEncodedPdfDocumentUseCase: DownloadEncodedPdfDocumentUseCase,
    private val downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
    private val getCacheElementUseCase: GetCachedElementUseCase,
    private val getFileFromCacheElementUseCase: GetCacheFileUseCase,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel(), SafeFlowUseCaseDelegate {

    /**
     * Rendezvous channel with no buffer: each send suspends until the UI receives the event, and
     * receiveAsFlow delivers each event to only one collector.
     */
    private val eventChannel: Channel<UiEvent> = Channel()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Read fresh on every getCachedResponse call, so a change made through setCacheType affects
     * only later lookups.
     */
    private val cacheType = MutableStateFlow(CacheType.NONE)

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val FACTORY = object : ViewModelProvider.Factory {
            // Ignores modelClass and extras and always builds this ViewModel from the
            // WebEngineModule singletons; the cast to T is unchecked, so asking for another class
            // fails where the result is used.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return HybridWebEngineViewModel(
                    saveDynamicCacheFileUseCase = SaveDynamicCacheFileUseCase(
                        imageCacheRepository = WebEngineModule.repository
                    ),
                    decodeBase64PdfUseCase = DecodeBase64PdfUseCase(
                        coordinator = WebEngineModule.cacheStore
                    ),
                    downloadBase64FileUseCase = DownloadBase64FileUseCase(
                        coordinator = WebEngineModule.cacheStore
                    ),
                    downloadEncodedPdfDocumentUseCase = DownloadEncodedPdfDocumentUseCase(
                        coordinator = WebEngineModule.cacheStore
                    ),
                    downloadPdfDocumentUseCase = DownloadPdfDocumentUseCase(
                        coordinator = WebEngineModule.cacheStore
                    ),
                    getCacheElementUseCase = GetCachedElementUseCase(
                        imageCacheRepository = WebEngineModule.repository
                    ),
                    getFileFromCacheElementUseCase = GetCacheFileUseCase(
                        imageCacheRepository = WebEngineModule.repository
                    ),
                    defaultDispatcher = WebEngineModule.scope
                ) as T
            }
        }

        fun getViewModelFactory() = FACTORY
    }

    /**
     * Starts a background save of url into the dynamic cache through runSafely and returns at
     * once; the Boolean result is not passed back to any caller.
     */
    private fun downloadCacheFile(url: String) {
        runSafely(
            useCase = saveDynamicCacheFileUseCase,
            input = url
        ).onEach { result ->
            if (result)"file from $url saved" else "file from $url not saved"
        }.launchIn(viewModelScope)
    }

    /**
     * Loads a file from cache and returns a WebResourceResponse.
     */
    private fun loadFromCache(storedCacheElement: AttachmentMetadata): WebResourceResponse? {
        // A null file means the element is known but has no usable file, so a fresh save of its
        // url is started and null tells the caller to use the network.
        val file = getFileFromCacheElementUseCase.resolveFile(storedCacheElement)

        return if (file == null) {
            downloadCacheFile(storedCacheElement.url)
            null
        } else {
            // FileInputStream throws if the file disappeared after resolving; the catch turns that
            // into null rather than crashing the WebView request.
            try {
                WebResourceResponse(
                    storedCacheElement.contentType,
                    storedCacheElement.id,
                    200,
                    "Ok",
                    mutableMapOf("Content-Type" to storedCacheElement.contentType),
                    FileInputStream(file)
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns a cached WebResourceResponse if available; otherwise starts caching the url and returns null.
     */
    fun getCachedResponse(url: String): WebResourceResponse? {
        // The lookup depends on both the url and the current cacheType, so the same url can hit
        // under one cache type and miss under another.
        val storedElement = getCacheElementUseCase.getElement(url, cacheType.value)
        if (storedElement != null) {
            val cachedResponse = loadFromCache(storedElement)
            if (cachedResponse != null) return cachedResponse

        }
        // Reached on a miss or on a failed load: caching starts for next time while this request
        // returns null and loads normally.
        downloadCacheFile(url)
        return null
    }

    /**
     * Parses a mailto URL and returns an EmailConfig if valid.
     */
    fun parseMailtoUrl(url: String): EmailConfig? {
        if (url.startsWith("mailto:")) {
            var email = url.replace("mailto:", "")
            var subject = ""
            var message = ""

            if (url.contains("?")) {
                val queryStart = url.indexOf('?')
                email = url.substring(0, queryStart).replace("mailto:", "")
                // Each parameter is matched by substring and its value is URL-decoded as UTF-8;
                // parameters other than subject and body are ignored.
                val parts = url.substring(queryStart + 1).split("&")
                parts.forEach {
                    if (it.contains("subject=")) {
                        subject = URLDecoder.decode(it.replace("subject=", ""), "UTF-8")
                    }
                    if (it.contains("body=")) {
                        message = URLDecoder.decode(it.replace("body=", ""), "UTF-8")
                    }
                }
            }

            // Non-mailto urls fall through to null so the caller can try other schemes such as
            // parseTelUrl.
            return HybridEngineEmailConfig(email, subject, message)
        }
        return null
    }

    /**
     * Parses a tel URL and returns the phone number.
     */
    fun parseTelUrl(url: String): String? =
        if (url.startsWith("tel:")) url.replace("tel:", "") else null

    /**
     * Loads a base64 string and emits UI events based on result.
     */
    fun loadBase64(base64: String) {
        // The decode flow and the onEach handler both run on defaultDispatcher because onEach sits
        // upstream of flowOn; each result becomes a single UI event.
        decodeBase64PdfUseCase.decode(base64)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> eventChannel.send(UiEvent.ErrorDownloadingFile)
                    is Result.Success -> eventChannel.send(UiEvent.OnDecodedBase64(result.data))
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Same flow as loadBase64, but the file is saved under fileName and success is reported as
     * OnDecodedBase64WithName so the UI can tell the two apart.
     */
    fun loadBase64WithName(base64: String, fileName: String) {
        downloadBase64FileUseCase.saveDecodedFile(base64, fileName)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> eventChannel.send(UiEvent.ErrorDownloadingFile)
                    is Result.Success -> eventChannel.send(UiEvent.OnDecodedBase64WithName(result.data))
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)
    }

    fun setCacheType(useManifestCache: Boolean, useDynamicCache: Boolean) {
        // Both flags are mapped to one CacheType by fromFlags; the value applies from the next
        // getCachedResponse call.
        cacheType.value = CacheType.Companion.fromFlags(useManifestCache, useDynamicCache)
    }

    /**
     * Builds a mail intent and emits it as an event.
     */
    fun onEmailDetected(emailConfig: EmailConfig) {
        // The bare "mailto:" uri limits the chooser to mail apps, while the address, subject and
        // body travel as extras instead of in the uri.
        val uri = "mailto:".toUri()
        val intent = Intent().apply {
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            action = ACTION_SENDTO
            data = uri
            // EXTRA_EMAIL expects an array of addresses, so the single address is wrapped; an
            // empty address adds no recipient.
            if (emailConfig.mailTo.isNotEmpty()) {
                putExtra(EXTRA_EMAIL, arrayOf(emailConfig.mailTo))
            }
            if (!emailConfig.subject.isNullOrEmpty()) {
                putExtra(EXTRA_SUBJECT, emailConfig.subject)
            }
            if (!emailConfig.message.isNullOrEmpty()) {
                putExtra(EXTRA_TEXT, emailConfig.message)
            }
        }
        // Sent from a coroutine because send suspends until the screen collects; fileAttach
        // travels beside the intent, not inside it.
        viewModelScope.launch {
            eventChannel.send(
                UiEvent.OnMailIntent(
                    mailIntent = intent,
                    fileAttach = emailConfig.fileAttach
                )
            )
        }
    }

    /**
     * Launches a pdf download process and emits event.
     */
    fun onPdfUrlDetected(config: PdfDownloadConfig) {
        // isEncodedBase64 selects the use case: encoded responses go to
        // downloadEncodedPdfDocumentUseCase, others to downloadPdfDocumentUseCase with the form
        // body parameters.
        val flow = if (config.isEncodedBase64) {
            downloadEncodedPdfDocumentUseCase.download(config.pdfDownloadUrl)
        } else {
            downloadPdfDocumentUseCase.execute(
                DownloadPdfDocumentUseCase.Input(
                    url = config.pdfDownloadUrl,
                    formParams = config.formBodyParameters
                )
            )
        }

        // Both download paths report success as OnDecodedBase64, so the UI handles a PDF file the
        // same way whichever path produced it.
        flow.onEach { result ->
            when (result) {
                is Result.Failure -> eventChannel.send(UiEvent.ErrorDownloadingFile)
                is Result.Success -> eventChannel.send(UiEvent.OnDecodedBase64(result.data))
            }
        }.flowOn(defaultDispatcher).launchIn(viewModelScope)
    }

    /**
     * Parses and sends a tel intent event.
     */
    fun onPhoneDetected(phone: String) {
        // An empty phone string emits no event.
        if (phone.isNotEmpty()) {
            // Keeps only digits, for example "+1 (555) 010-2030" becomes "15550102030" and the uri
            // "tel:15550102030"; ACTION_DIAL opens the dialer without placing the call.
            val cleanNumber = phone.filter { it.isDigit() }
            val uri = "tel:$cleanNumber".toUri()
            val intent = Intent().apply {
                addFlags(FLAG_ACTIVITY_NEW_TASK)
                action = ACTION_DIAL
                data = uri
            }
            viewModelScope.launch {
                eventChannel.send(
                    UiEvent.OnCallIntent(
                        callIntent = intent
                    )
                )
            }
        }
    }

    /**
     * Every message the ViewModel sends to the screen; each value is delivered once through
     * eventFlow.
     */
    sealed interface UiEvent {
        data class OnDecodedBase64(val file: File) : UiEvent
        data class OnDecodedBase64WithName(val file: File) : UiEvent
        data object ErrorDownloadingFile : UiEvent
        data class OnMailIntent(val mailIntent: Intent, val fileAttach: File?) : UiEvent
        data class OnCallIntent(val callIntent: Intent) : UiEvent
    }
}
