/*
 * Routes each bridge action received from the web page, matched by its runtime type, either to a
 * handler method or straight to an emitted WebViewAction on events. Photo, call, share, email,
 * external URL, video, PDF, tracking, session storage and request actions go to handlers, mostly
 * with the action's jsonParams or the whole action. Offer navigation is turned directly into
 * emitted actions. Screen and deep-link codes are first resolved through navigationFinder.
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

import com.calnono.one.jallarel.ui.feature.webview.HybridWebBridge

/**
 * Declared suspend so the handlers and events.emit can suspend while a bridge action is handled.
 */
suspend fun JallaRelViewModel.onWebViewEventReceived(webViewEvent: HybridWebBridge.WebViewAction) {
    // Each action type maps to one branch. Any type without a branch falls to the else branch and
    // is ignored, so a new bridge action does nothing until a branch is added here.
    when (webViewEvent) {
        is HybridWebBridge.WebViewAction.SelectPhotoAction -> onSelectPhotoFor(webViewEvent)

        is HybridWebBridge.WebViewAction.SelectCameraPhotoAction -> onSelectCameraPhotoFor(webViewEvent)

        is HybridWebBridge.WebViewAction.SelectGalleryPhotoAction -> onSelectGalleryPhotoFor(
            webViewEvent
        )

        is HybridWebBridge.WebViewAction.RequestCallAction -> onRequestCallFor(webViewEvent)

        is HybridWebBridge.WebViewAction.SharePlainTextAction -> onSharePlainTextFor(webViewEvent)

        is HybridWebBridge.WebViewAction.WriteEmailAction -> onWriteEmailFor(webViewEvent)

        is HybridWebBridge.WebViewAction.NavigateToOfferAction -> events.emit(
            WebViewAction.GoToOfferByIdAction(
                webViewEvent.idOffer
            )
        )

        is HybridWebBridge.WebViewAction.NavigateToScreenAction -> {
            // Whatever findNavigation returns for the screen deep link is emitted unchanged.
            val screen =
                navigationFinder.findNavigation(webViewEvent.screenDeepLink)
            events.emit(WebViewAction.GoToScreenByDeepLinkJSAction(screen))
        }

        is HybridWebBridge.WebViewAction.NavigateToDeepLinkAction -> {
            // This is the same lookup as the screen branch, but it reads deeplinkCode and emits
            // the WithBack variant instead.
            val screen =
                navigationFinder.findNavigation(webViewEvent.deeplinkCode)
            events.emit(WebViewAction.GoToScreenByDeepLinkJSWithBackAction(screen))
        }

        is HybridWebBridge.WebViewAction.OpenExternalUrlAction -> onOpenExternalUrlFor(
            webViewEvent.jsonParams
        )

        is HybridWebBridge.WebViewAction.ShowYoutubeVideoAction -> onShowYoutubeVideoFor(
            webViewEvent
        )

        is HybridWebBridge.WebViewAction.RequestMergedPdfAction -> onRequestMergedPdfFor(
            webViewEvent.jsonParams
        )

        is HybridWebBridge.WebViewAction.TrackScreenAction -> trackEventWithParamsFor(webViewEvent.jsonParams)

        is HybridWebBridge.WebViewAction.TrackEventAction -> trackEventFor(webViewEvent.jsonParams)

        is HybridWebBridge.WebViewAction.NavigateToOfferWithBackAction -> events.emit(
            WebViewAction.GoToOfferByIdWithBackAction(webViewEvent.idOffer)
        )

        is HybridWebBridge.WebViewAction.GetSessionValueAction -> loadSessionStorageValueFor(
            webViewEvent.jsonParams
        )

        is HybridWebBridge.WebViewAction.RemoveSessionValueAction -> removeSessionStorageValueFor(
            webViewEvent.jsonParams
        )

        is HybridWebBridge.WebViewAction.SetSessionValueAction -> saveSessionStorageValueFor(
            webViewEvent.jsonParams
        )

        is HybridWebBridge.WebViewAction.OpenRequestAction -> loadRequestFor(
            webViewEvent.request
        )

        else -> Unit
    }
}
