/*
 * Copies each dependency of a WebViewFragment into the matching property of that fragment, with
 * one static method per dependency, so an injector can fill a fragment that already exists. Each
 * method writes exactly one property and reads nothing back, so the methods share no state and no
 * order among them is needed; a property that no method sets keeps whatever value the fragment
 * gave it.
 */
package com.calnono.one.webview.ui.webview

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2 as MembersInjectorMarker
import webview.ChromeClientDelegate
import webview.PageClientDelegate
import webview.PostRequestExecutor

class WebViewFragmentMembersInjector : MembersInjectorMarker<WebViewFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectWebViewClient(instance: WebViewFragment, webViewClient: PageClientDelegate) {
            instance.webViewClientProvider = webViewClient
        }
        @JvmStatic
        @MethodMarker
        fun injectWebOkHttpClient(instance: WebViewFragment, webOkHttpClient: PostRequestExecutor) {
            // Parameter and property names differ here: the PostRequestExecutor is stored as
            // requestInterceptor.
            instance.requestInterceptor = webOkHttpClient
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: WebViewFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
        @JvmStatic
        @MethodMarker
        fun injectWebChromeClient(instance: WebViewFragment, webChromeClient: ChromeClientDelegate) {
            instance.webChromeClientProvider = webChromeClient
        }
        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: WebViewFragment, intentManager: IntentNavigator) {
            // Another renamed target: intentManager is stored as intentLauncher.
            instance.intentLauncher = intentManager
        }
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: WebViewFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: WebViewFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: WebViewFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }
    }
}
