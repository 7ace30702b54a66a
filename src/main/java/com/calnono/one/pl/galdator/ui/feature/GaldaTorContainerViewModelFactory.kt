/*
 * Builds GaldaTorContainerViewModel instances for the dependency graph from three providers, one
 * for each constructor argument. create only stores the providers. get asks each provider for a
 * value at call time and passes the three values to newInstance, which calls the constructor.
 * Every call to get therefore returns a new ViewModel.
 */
package com.calnono.one.pl.galdator.ui.feature

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedMarkNotificationAsReadUseCase

class GaldaTorContainerViewModelFactory(
    private val getGaldaTorAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
    private val markNotificationAsReadUseCase: Provider<UnauthorizedMarkNotificationAsReadUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GaldaTorContainerViewModel> {
    /**
     * The providers are read on each call rather than once when the factory is built, so each new
     * instance gets whatever the providers return at that moment.
     */
    override fun get(): GaldaTorContainerViewModel =
        newInstance(
            getGaldaTorAccessTypeUseCase.get(),
            markNotificationAsReadUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            getGaldaTorAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            markNotificationAsReadUseCase: Provider<UnauthorizedMarkNotificationAsReadUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): GaldaTorContainerViewModelFactory =
            GaldaTorContainerViewModelFactory(
                getGaldaTorAccessTypeUseCase,
                markNotificationAsReadUseCase,
                safeFlowUseCaseDelegate
            )

        // This lacks JvmStatic, so Java callers reach it through the Companion object rather than
        // as a static method on the class.
        @MethodMarker
        fun newInstance(
            getGaldaTorAccessTypeUseCase: GetAccessTypeUseCase,
            markNotificationAsReadUseCase: UnauthorizedMarkNotificationAsReadUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): GaldaTorContainerViewModel =
            GaldaTorContainerViewModel(
                getGaldaTorAccessTypeUseCase,
                markNotificationAsReadUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
