/*
 * Builds PolandWebViewModel instances as a Dagger Factory. The factory keeps Providers for two use
 * cases and an error mapper, and each get() pulls one value from each Provider and passes them to
 * the constructor. The static create only wraps Providers in a factory, while newViewModel
 * constructs from already resolved dependencies.
 */
package com.calnono.one.pl.webview.ui.feature.home

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.webview.domain.usecase.PolandWebViewConfigUseCase
import com.calnono.one.pl.webview.domain.usecase.WebViewMobileAuthAccessTypeUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandWebViewModelFactory(
    private val polandWebViewConfigUseCase: Provider<PolandWebViewConfigUseCase>,
    private val webViewMobileAuthAccessTypeUseCase: Provider<WebViewMobileAuthAccessTypeUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<PolandWebViewModel> {

    /**
     * Each call to get() builds a new PolandWebViewModel. Whether the use cases inside it are
     * shared depends on how each Provider returns them.
     */
    override fun get(): PolandWebViewModel = PolandWebViewModelFactoryHelper.newViewModel(
        polandWebViewConfigUseCase.get(),
        webViewMobileAuthAccessTypeUseCase.get(),
        globalErrorMapper.get()
    )

    companion object PolandWebViewModelFactoryHelper {
        // Calling create resolves nothing, because Providers are only asked for values later, in
        // get().
        @JvmStatic
        @MethodMarker
        fun create(
            polandWebViewConfigUseCase: Provider<PolandWebViewConfigUseCase>,
            webViewMobileAuthAccessTypeUseCase: Provider<WebViewMobileAuthAccessTypeUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>
        ): PolandWebViewModelFactory =
            PolandWebViewModelFactory(polandWebViewConfigUseCase, webViewMobileAuthAccessTypeUseCase, globalErrorMapper)

        // This method has no @JvmStatic, so Java code reaches it through the companion object
        // rather than the class.
        @MethodMarker
        fun newViewModel(
            polandWebViewConfigUseCase: PolandWebViewConfigUseCase,
            webViewMobileAuthAccessTypeUseCase: WebViewMobileAuthAccessTypeUseCase,
            globalErrorMapper: GlobalErrorMapper
        ): PolandWebViewModel = PolandWebViewModel(
            polandWebViewConfigUseCase,
            webViewMobileAuthAccessTypeUseCase,
            globalErrorMapper
        )
    }
}
