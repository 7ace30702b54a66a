/*
 * Builds KidsOnboardingViewModel instances for the dependency graph by holding one Provider per
 * constructor dependency and resolving them on demand. The companion's create wraps the providers
 * into a factory, and createViewModel calls the constructor with resolved instances. get connects
 * the two by resolving every provider and passing the results to createViewModel.
 */
package com.calnono.one.kids.onboarding.controller

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.kids.onboarding.domain.usecase.KidsFinishOnboardingProcessUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsGetOnboardingSetupUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsSetOnboardingStepCompletedUseCase
import javax.inject.Provider
import dagger.internal.Factory
import kids.onboarding.OnboardingStepsFilter
import app.store.Store

/**
 * Parameters are positional and must stay in the ViewModel constructor's order;
 * sharedDataInterface feeds the store parameter.
 */
internal class KidsOnboardingViewModelFactory(
    private val kidsFinishOnboardingProcessUseCase: Provider<KidsFinishOnboardingProcessUseCase>,
    private val kidsGetOnboardingSetupUseCase: Provider<KidsGetOnboardingSetupUseCase>,
    private val kidsSetOnboardingStepCompletedUseCase: Provider<KidsSetOnboardingStepCompletedUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val kidsOnboardingStepsProvider: Provider<OnboardingStepsFilter>
) : Factory<KidsOnboardingViewModel> {

    companion object {

        /**
         * JvmStatic exposes create as a static method on the factory class for Java callers. It
         * only stores the providers and resolves none of them.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            kidsFinishOnboardingProcessUseCase: Provider<KidsFinishOnboardingProcessUseCase>,
            kidsGetOnboardingSetupUseCase: Provider<KidsGetOnboardingSetupUseCase>,
            kidsSetOnboardingStepCompletedUseCase: Provider<KidsSetOnboardingStepCompletedUseCase>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            kidsOnboardingStepsProvider: Provider<OnboardingStepsFilter>
        ): KidsOnboardingViewModelFactory = KidsOnboardingViewModelFactory(
            kidsFinishOnboardingProcessUseCase,
            kidsGetOnboardingSetupUseCase,
            kidsSetOnboardingStepCompletedUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
            kidsOnboardingStepsProvider
        )

        /**
         * Without JvmStatic, Java callers reach this through the Companion instance. Arguments are
         * forwarded in the same order the constructor declares them.
         */
        @MethodMarker
        fun createViewModel(
            kidsFinishOnboardingProcessUseCase: KidsFinishOnboardingProcessUseCase,
            kidsGetOnboardingSetupUseCase: KidsGetOnboardingSetupUseCase,
            kidsSetOnboardingStepCompletedUseCase: KidsSetOnboardingStepCompletedUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            kidsOnboardingStepsProvider: OnboardingStepsFilter
        ): KidsOnboardingViewModel = KidsOnboardingViewModel(
            kidsFinishOnboardingProcessUseCase,
            kidsGetOnboardingSetupUseCase,
            kidsSetOnboardingStepCompletedUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
            kidsOnboardingStepsProvider
        )
    }

    /**
     * Resolves every provider on each call and builds a new ViewModel each time, so whether
     * dependencies are shared depends on how each Provider is bound.
     */
    override fun get(): KidsOnboardingViewModel = createViewModel(
        kidsFinishOnboardingProcessUseCase.get(),
        kidsGetOnboardingSetupUseCase.get(),
        kidsSetOnboardingStepCompletedUseCase.get(),
        sharedDataInterface.get(),
        safeFlowUseCaseDelegate.get(),
        kidsOnboardingStepsProvider.get()
    )
}
