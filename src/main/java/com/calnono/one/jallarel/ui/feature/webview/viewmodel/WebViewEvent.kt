/*
 * Defines the closed set of WebViewEvent cases as subclasses of a sealed class, so a when over it
 * can be exhaustive. Payload-free cases are data objects, the rest data classes holding an OTP,
 * base64 text, a Uri or image bytes. Each toString drops the Event suffix.
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

import android.net.Uri

sealed class WebViewEvent {
    /**
     * seconds defaults to 5, so OnInitLoadingEvent() prints OnInitLoading(seconds=5).
     */
    data class OnInitLoadingEvent(val seconds: Int = 5) : WebViewEvent() { override fun toString() = "OnInitLoading(seconds=$seconds)" }
    data class OnOtpReceivedEvent(val otp: String) : WebViewEvent() { override fun toString() = "OnOtpReceived(otp=$otp)" }
    data object OnLocalStorageElementsEvent : WebViewEvent() { override fun toString() = "OnLocalStorageElements" }
    data class OnMergedPdfEvent(val base64: String) : WebViewEvent() { override fun toString() = "OnMergedPdf(base64=$base64)" }
    data object OnOpenExternalUrlEvent : WebViewEvent() { override fun toString() = "OnOpenExternalUrl" }
    data object OnReloadUiConfigEvent : WebViewEvent() { override fun toString() = "OnReloadUiConfig" }
    data object OnRequestCmpConsentsEvent : WebViewEvent() { override fun toString() = "OnRequestCmpConsents" }
    data object OnRequestCancelLoadingEvent : WebViewEvent() { override fun toString() = "OnRequestCancelLoading" }
    data object OnRequireCmpConsentsEvent : WebViewEvent() { override fun toString() = "OnRequireCmpConsents" }
    data object OnRequestOpenGalleryEvent : WebViewEvent() { override fun toString() = "OnRequestOpenGallery" }
    data object OnRequestOpenCameraEvent : WebViewEvent() { override fun toString() = "OnRequestOpenCamera" }
    data class OnImageSelectedEvent(val uri: Uri) : WebViewEvent() { override fun toString() = "OnImageSelected(uri=$uri)" }
    /**
     * The generated equals and hashCode compare imageByte by reference, not content; toString uses
     * contentToString to print every byte, e.g. [1, 2, 3].
     */
    data class OnCropImageSelectedEvent(val imageFileName: String, val imageByte: ByteArray) :
        WebViewEvent() { override fun toString() = "OnCropImageSelected(imageFileName=$imageFileName, imageByte=${imageByte.contentToString()})" }
}
