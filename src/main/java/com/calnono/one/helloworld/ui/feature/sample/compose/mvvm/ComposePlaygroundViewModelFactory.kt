/*
 * Builds ComposePlaygroundViewModel for the dependency graph from three providers. get resolves
 * each provider, then hands the instances to createViewModel, which calls the constructor; create
 * only wraps the factory constructor.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.helloworld.domain.playground.ObserveWebSocketUseCase
import com.calnono.one.helloworld.domain.playground.StopWebSocketUseCase

class ComposePlaygroundViewModelFactory(
    private val startWebSocketUseCaseProvider: a_2<ObserveWebSocketUseCase>,
    private val stopWebSocketUseCaseProvider: a_2<StopWebSocketUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
) : e_2<ComposePlaygroundViewModel> {
    /**
     * Providers are read on every call, so each get returns a new ViewModel, and any sharing of
     * the use cases depends on how those providers are scoped.
     */
    override fun get(): ComposePlaygroundViewModel =
        createViewModel(
            startWebSocketUseCaseProvider.get(),
            stopWebSocketUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        @MethodMarker
        fun create(
            startWebSocketUseCaseProvider: a_2<ObserveWebSocketUseCase>,
            stopWebSocketUseCaseProvider: a_2<StopWebSocketUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
        ): ComposePlaygroundViewModelFactory =
            ComposePlaygroundViewModelFactory(
                startWebSocketUseCaseProvider,
                stopWebSocketUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
            )

        // Argument order follows the constructor: the observe use case, then stop, then the
        // delegate.
        @MethodMarker
        fun createViewModel(
            startWebSocketUseCase: ObserveWebSocketUseCase,
            stopWebSocketUseCase: StopWebSocketUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): ComposePlaygroundViewModel =
            ComposePlaygroundViewModel(
                startWebSocketUseCase,
                stopWebSocketUseCase,
                safeFlowUseCaseDelegate,
            )
    }
}
