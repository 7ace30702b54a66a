/*
 * Defines the closed set of WebViewAction cases: data objects with no payload, and data classes
 * carrying what their case needs, such as a URL, script text, navigation target, crop flag or
 * email parameters. Because the interface is sealed, a when over it can cover every case without
 * an else branch. Every case overrides toString with a short label without the Action suffix, such
 * as ShowLoadingView or GoToApp(url=...).
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

import android.webkit.ValueCallback
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.GlobalErrorType
import params.EmailParams

sealed interface WebViewAction {
    data object ShowLoadingViewAction : WebViewAction { override fun toString() = "ShowLoadingView" }
    data object HideLoadingViewAction : WebViewAction { override fun toString() = "HideLoadingView" }
    data class GoToAppAction(val url: String) : WebViewAction { override fun toString() = "GoToApp(url=$url)" }
    data object CloseAction : WebViewAction { override fun toString() = "Close" }
    /**
     * The callback defaults to null and, as a data class property, takes part in equals and
     * hashCode, so the same script with different callback instances gives unequal actions.
     */
    data class ExecuteJsAction(val js: String, val callback: ValueCallback<String>? = null) :
        WebViewAction { override fun toString() = "ExecuteJS(js=$js, callback=$callback)" }
    data class OpenPdfMergerDialogAction(val navigation: Navigation, val navigationData: NavigationData?) :
        WebViewAction { override fun toString() = "OpenPDFMergerDialog(navigation=$navigation, navigationData=$navigationData)" }
    data class SharePlainTextAction(val plainText: String) : WebViewAction { override fun toString() = "SharePlainText(plainText=$plainText)" }
    data class OpenExternalUrlAction(val url: String) : WebViewAction { override fun toString() = "OpenExternalUrl(url=$url)" }
    data object ShowOpenExternalUrlWarningAction : WebViewAction { override fun toString() = "ShowOpenExternalUrlWarning" }
    data class WriteEmailAction(val emailParams: EmailParams) : WebViewAction { override fun toString() = "WriteEmail(emailParams=$emailParams)" }
    data class EmitCallRequestAction(val phoneNumber: String) : WebViewAction { override fun toString() = "EmitCallRequest(phoneNumber=$phoneNumber)" }
    /**
     * The label prints the fields as navigation and data, not deepLinkAndroid and navigationData,
     * so log text differs from the property names.
     */
    data class GoToDeepLinkAction(val deepLinkAndroid: InternalNavigation, val navigationData: NavigationData?) :
        WebViewAction { override fun toString() = "GoToDeepLink(navigation=$deepLinkAndroid, data=$navigationData)" }
    /**
     * This and the WithBack case below hold the same single idOffer field, so only the case type
     * tells them apart; the two GoToScreenByDeepLinkJS cases differ the same way.
     */
    data class GoToOfferByIdAction(val idOffer: String) : WebViewAction { override fun toString() = "GoToOfferById(idOffer=$idOffer)" }
    data class GoToOfferByIdWithBackAction(val idOffer: String) : WebViewAction { override fun toString() = "GoToOfferByIdWithBack(idOffer=$idOffer)" }
    data class GoToScreenByDeepLinkJSAction(val screen: InternalNavigation) : WebViewAction { override fun toString() = "GoToScreenByDeepLinkJS(navigation=$screen)" }
    data class GoToScreenByDeepLinkJSWithBackAction(val screen: InternalNavigation) : WebViewAction { override fun toString() = "GoToScreenByDeepLinkJSWithBack(navigation=$screen)" }
    data object ErrorAction : WebViewAction { override fun toString() = "Error" }
    data class GlobalErrorAction(val error: GlobalErrorType) : WebViewAction { override fun toString() = "GlobalError(error=$error)" }
    data object ErrorDownloadingFileAction : WebViewAction { override fun toString() = "ErrorDownloadingFile" }
    data class LoadRequestAction(val request: HybridEngineWebRequest) : WebViewAction { override fun toString() = "LoadRequest(request=$request)" }
    data class ShowYoutubeVideoAction(val videoId: String) : WebViewAction { override fun toString() = "ShowYoutubeVideo(videoId=$videoId)" }
    data object SelectPhotoAction : WebViewAction { override fun toString() = "SelectPhoto" }
    /**
     * Both this and ObtainGalleryImageAction print cropEnabled under the label cut, e.g.
     * TakePhoto(cut=true).
     */
    data class TakePhotoAction(val cropEnabled: Boolean) : WebViewAction { override fun toString() = "TakePhoto(cut=$cropEnabled)" }
    data class ObtainGalleryImageAction(val cropEnabled: Boolean) : WebViewAction { override fun toString() = "ObtainGalleryImage(cut=$cropEnabled)" }
}
