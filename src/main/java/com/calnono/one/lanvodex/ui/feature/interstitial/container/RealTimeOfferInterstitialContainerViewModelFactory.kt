/*
 * Builds RealTimeOfferInterstitialContainerViewModel for dependency injection. The factory holds a
 * Provider for each dependency and, on each get(), pulls a value from both and passes them to
 * newInstance, which calls the constructor. create only wraps the two providers, while newInstance
 * takes dependencies that are already built.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class RealTimeOfferInterstitialContainerViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
) : Factory<RealTimeOfferInterstitialContainerViewModel> {
    /**
     * Whether repeated calls share dependencies depends on each Provider's scope, not on this
     * class.
     */
    override fun `get`(): RealTimeOfferInterstitialContainerViewModel =
        newInstance(safeFlowUseCaseDelegate.get(), getOfferByIdUseCase.get())

    public companion object {
        @JvmStatic
        public fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
        ): RealTimeOfferInterstitialContainerViewModelFactory = RealTimeOfferInterstitialContainerViewModelFactory(
            safeFlowUseCaseDelegate,
            getOfferByIdUseCase,
        )

        // Arguments follow the constructor order: the delegate first, then the use case.
        @JvmStatic
        public fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getOfferByIdUseCase: GetOfferByIdUseCase,
        ): RealTimeOfferInterstitialContainerViewModel = RealTimeOfferInterstitialContainerViewModel(
            safeFlowUseCaseDelegate,
            getOfferByIdUseCase,
        )
    }
}
