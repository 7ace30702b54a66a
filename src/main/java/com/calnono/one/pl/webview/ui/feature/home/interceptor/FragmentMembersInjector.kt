/*
 * Assigns four dependencies onto a PolandInterceptorWebViewFragment through static setters. Each
 * setter writes one parameter to one fragment property and does nothing else, so they can be
 * called in any order and a later call replaces the earlier value. @JvmStatic lets Java callers
 * reach them as plain static methods on the class.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import app.navigation.deeplink2.DeepLinkNavigationResolver
import download2.DownloadEnqueuer
import injection.InstanceInjector
import share.ShareableManager

/**
 * Hands each dependency to the fragment's field; three of the four fields are named otherwise than the dependency.
 */
class FragmentMembersInjector : InstanceInjector<PolandInterceptorWebViewFragment> {

    /**
     * The setters live in the companion, so callers need no injector instance.
     */
    companion object {
        @JvmStatic
        fun injectDeepLinkIntentParser(
            instance: PolandInterceptorWebViewFragment,
            deepLinkIntentParser: DeepLinkNavigationResolver
        ) {
            instance.deepLinkHandler = deepLinkIntentParser
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: PolandInterceptorWebViewFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectShareableManager(
            instance: PolandInterceptorWebViewFragment,
            shareableManager: ShareableManager
        ) {
            // The fragment's one ShareableManager field.
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectUrlDownloader(
            instance: PolandInterceptorWebViewFragment,
            urlDownloader: DownloadEnqueuer
        ) {
            // The DownloadEnqueuer argument ends up in the property named pdfViewer.
            instance.pdfViewer = urlDownloader
        }
    }
}
