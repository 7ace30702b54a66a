/*
 * Builds a JallaRelViewModel by implementing the Dagger Factory contract. create() wraps nineteen
 * Providers into a factory instance and does nothing else. Each get() call asks every provider for
 * a value and hands the values, by position, to newInstance(), which calls the view model
 * constructor. The factory keeps no state beyond the stored providers. Whether two view models
 * share a dependency therefore depends on how each provider is scoped, not on this class.
 * newInstance() can also be called directly with values that are already resolved, which skips the
 * providers entirely.
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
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
import com.calnono.one.jallarel.ui.feature.webview.PairCallbackHandler
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import app.files.StringFlowProvider
import app.navigation23.NavigationResolver
import analytics2.AnalyticsTracker
import app.toggle.Toggleable

/**
 * Builds JallaRelViewModel from providers. Each dependency appears in four places: the
 * constructor, get(), create() and newInstance(). Adding or removing one means editing all four,
 * at the same position in each.
 */
class JallaRelViewModelFactory(
    private val acceptSslErrors: Provider<Boolean>,
    private val getAppConsentsParamUseCase: Provider<GetAppConsentsParamUseCase>,
    private val getOpenExternalUrlParamsUseCase: Provider<GetOpenExternalUrlParamsUseCase>,
    private val getImageParamsUseCase: Provider<GetImageParamsUseCase>,
    private val processImageFromUriUseCase: Provider<ProcessImageFromUriUseCase>,
    private val processImageFromImageByteUseCase: Provider<ProcessImageFromImageByteUseCase>,
    private val getSessionStorageValueUseCase: Provider<GetSessionStorageValueUseCase>,
    private val setSessionStorageValueUseCase: Provider<SetSessionStorageValueUseCase>,
    private val removeSessionStorageValueUseCase: Provider<RemoveSessionStorageValueUseCase>,
    private val getPhoneNumberUseCase: Provider<GetPhoneNumberUseCase>,
    private val getPlainTextUseCase: Provider<GetPlainTextUseCase>,
    private val getEmailParamsUseCase: Provider<GetEmailParamsUseCase>,
    private val getYoutubeVideoIdUseCase: Provider<GetYoutubeVideoIdUseCase>,
    private val navigationFinder: Provider<NavigationResolver>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val webViewCookieManager: Provider<Toggleable>,
    private val localStorageInterface: Provider<PairCallbackHandler>,
    private val pdfMergedHandler: Provider<StringFlowProvider>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<JallaRelViewModel> {

    /**
     * Every call resolves all nineteen providers again and returns a new view model. This class
     * does no caching, so repeated calls give distinct instances even when some providers return
     * the same object each time.
     */
    override fun get(): JallaRelViewModel {
        // Arguments are passed by position, so their order must match the newInstance() parameter
        // list exactly. Providers are queried top to bottom in this order, which matters only if a
        // provider has side effects when it is resolved.
        return newInstance(
            acceptSslErrors.get(),
            getAppConsentsParamUseCase.get(),
            getOpenExternalUrlParamsUseCase.get(),
            getImageParamsUseCase.get(),
            processImageFromUriUseCase.get(),
            processImageFromImageByteUseCase.get(),
            getSessionStorageValueUseCase.get(),
            setSessionStorageValueUseCase.get(),
            removeSessionStorageValueUseCase.get(),
            getPhoneNumberUseCase.get(),
            getPlainTextUseCase.get(),
            getEmailParamsUseCase.get(),
            getYoutubeVideoIdUseCase.get(),
            navigationFinder.get(),
            trackerManager.get(),
            webViewCookieManager.get(),
            localStorageInterface.get(),
            pdfMergedHandler.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        /**
         * Only stores the providers and resolves none of them. A dependency that cannot yet be
         * built does not fail here; it fails later, on the first get() call.
         */
        @JvmStatic
        fun create(
            acceptSslErrors: Provider<Boolean>,
            getAppConsentsParamUseCase: Provider<GetAppConsentsParamUseCase>,
            getOpenExternalUrlParamsUseCase: Provider<GetOpenExternalUrlParamsUseCase>,
            getImageParamsUseCase: Provider<GetImageParamsUseCase>,
            processImageFromUriUseCase: Provider<ProcessImageFromUriUseCase>,
            processImageFromImageByteUseCase: Provider<ProcessImageFromImageByteUseCase>,
            getSessionStorageValueUseCase: Provider<GetSessionStorageValueUseCase>,
            setSessionStorageValueUseCase: Provider<SetSessionStorageValueUseCase>,
            removeSessionStorageValueUseCase: Provider<RemoveSessionStorageValueUseCase>,
            getPhoneNumberUseCase: Provider<GetPhoneNumberUseCase>,
            getPlainTextUseCase: Provider<GetPlainTextUseCase>,
            getEmailParamsUseCase: Provider<GetEmailParamsUseCase>,
            getYoutubeVideoIdUseCase: Provider<GetYoutubeVideoIdUseCase>,
            navigationFinder: Provider<NavigationResolver>,
            trackerManager: Provider<AnalyticsTracker>,
            webViewCookieManager: Provider<Toggleable>,
            localStorageInterface: Provider<PairCallbackHandler>,
            pdfMergedHandler: Provider<StringFlowProvider>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): JallaRelViewModelFactory {
            // The providers pass through unchanged and in constructor order. Each one is held by
            // reference, so the factory sees whatever the provider returns at the time get() runs.
            return JallaRelViewModelFactory(
                acceptSslErrors,
                getAppConsentsParamUseCase,
                getOpenExternalUrlParamsUseCase,
                getImageParamsUseCase,
                processImageFromUriUseCase,
                processImageFromImageByteUseCase,
                getSessionStorageValueUseCase,
                setSessionStorageValueUseCase,
                removeSessionStorageValueUseCase,
                getPhoneNumberUseCase,
                getPlainTextUseCase,
                getEmailParamsUseCase,
                getYoutubeVideoIdUseCase,
                navigationFinder,
                trackerManager,
                webViewCookieManager,
                localStorageInterface,
                pdfMergedHandler,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Takes resolved values rather than providers. This lets callers or tests supply concrete
         * instances, including a plain true or false for acceptSslErrors, without building any
         * Provider wrappers.
         */
        @JvmStatic
        fun newInstance(
            acceptSslErrors: Boolean,
            getAppConsentsParamUseCase: GetAppConsentsParamUseCase,
            getOpenExternalUrlParamsUseCase: GetOpenExternalUrlParamsUseCase,
            getImageParamsUseCase: GetImageParamsUseCase,
            processImageFromUriUseCase: ProcessImageFromUriUseCase,
            processImageFromImageByteUseCase: ProcessImageFromImageByteUseCase,
            getSessionStorageValueUseCase: GetSessionStorageValueUseCase,
            setSessionStorageValueUseCase: SetSessionStorageValueUseCase,
            removeSessionStorageValueUseCase: RemoveSessionStorageValueUseCase,
            getPhoneNumberUseCase: GetPhoneNumberUseCase,
            getPlainTextUseCase: GetPlainTextUseCase,
            getEmailParamsUseCase: GetEmailParamsUseCase,
            getYoutubeVideoIdUseCase: GetYoutubeVideoIdUseCase,
            navigationFinder: NavigationResolver,
            trackerManager: AnalyticsTracker,
            webViewCookieManager: Toggleable,
            localStorageInterface: PairCallbackHandler,
            pdfMergedHandler: StringFlowProvider,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): JallaRelViewModel {
            // Forwards every argument untouched in the same positional order. Any checks on these
            // values happen inside JallaRelViewModel, not in this factory.
            return JallaRelViewModel(
                acceptSslErrors,
                getAppConsentsParamUseCase,
                getOpenExternalUrlParamsUseCase,
                getImageParamsUseCase,
                processImageFromUriUseCase,
                processImageFromImageByteUseCase,
                getSessionStorageValueUseCase,
                setSessionStorageValueUseCase,
                removeSessionStorageValueUseCase,
                getPhoneNumberUseCase,
                getPlainTextUseCase,
                getEmailParamsUseCase,
                getYoutubeVideoIdUseCase,
                navigationFinder,
                trackerManager,
                webViewCookieManager,
                localStorageInterface,
                pdfMergedHandler,
                safeFlowUseCaseDelegate
            )
        }
    }
}
