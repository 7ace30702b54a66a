/*
 * Builds OnboardingViewModel for Dagger. The factory keeps one Provider per constructor parameter.
 * On every get it asks each provider for a value and passes the values, in constructor order, to
 * newInstance. create wraps a set of providers into a factory, while newInstance calls the
 * constructor directly for callers that already hold the dependencies. Nothing is cached, so each
 * get returns a new view model; whether its dependencies are new depends on how each provider is
 * scoped.
 */
package com.calnono.one.onboarding.controller

import javax.inject.Provider
import app.onboarding.steps2.OnboardingStepsProvider
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.onboarding.domain.usecase.FinishOnboardingProcessUseCase
import com.calnono.one.onboarding.domain.usecase.GetOnboardingSetupUseCase
import com.calnono.one.onboarding.domain.usecase.SetOnboardingStepCompletedUseCase
import dagger.internal.Factory

/**
 * dagger.internal.Factory extends Provider, so this can stand wherever a
 * Provider<OnboardingViewModel> is expected.
 */
public class OnboardingViewModelFactory : Factory<OnboardingViewModel> {
    /**
     * Each provider field matches one OnboardingViewModel constructor parameter, in the same
     * order.
     */
    private val finishOnboardingProcessUseCaseProvider: Provider<FinishOnboardingProcessUseCase>

    private val getOnboardingSetupUseCaseProvider: Provider<GetOnboardingSetupUseCase>

    private val setOnboardingStepCompletedUseCaseProvider:
            Provider<SetOnboardingStepCompletedUseCase>

    /**
     * Supplies the Store that the view model exposes as store, which its configuration delegate
     * reads and writes.
     */
    private val sharedDataInterfaceProvider: Provider<Store>

    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>

    private val onboardingStepsProviderProvider: Provider<OnboardingStepsProvider>

    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>

    /**
     * Only stores the providers; nothing is resolved at construction, so dependency creation is
     * deferred until get.
     */
    public constructor(
        finishOnboardingProcessUseCaseProvider: Provider<FinishOnboardingProcessUseCase>,
        getOnboardingSetupUseCaseProvider: Provider<GetOnboardingSetupUseCase>,
        setOnboardingStepCompletedUseCaseProvider: Provider<SetOnboardingStepCompletedUseCase>,
        sharedDataInterfaceProvider: Provider<Store>,
        safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        onboardingStepsProviderProvider: Provider<OnboardingStepsProvider>,
        loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    ) {
        this.finishOnboardingProcessUseCaseProvider =
                finishOnboardingProcessUseCaseProvider
        this.getOnboardingSetupUseCaseProvider = getOnboardingSetupUseCaseProvider
        this.setOnboardingStepCompletedUseCaseProvider =
                setOnboardingStepCompletedUseCaseProvider
        this.sharedDataInterfaceProvider = sharedDataInterfaceProvider
        this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider
        this.onboardingStepsProviderProvider = onboardingStepsProviderProvider
        this.loadingViewModelManagerProvider = loadingViewModelManagerProvider
    }

    /**
     * Resolves all seven providers on every call, so a failure in any provider shows up here
     * rather than when the factory is built.
     */
    override fun get(): OnboardingViewModel =
            newInstance(
        finishOnboardingProcessUseCaseProvider.get(),
                getOnboardingSetupUseCaseProvider.get(),
                setOnboardingStepCompletedUseCaseProvider.get(),
                sharedDataInterfaceProvider.get(),
                safeFlowUseCaseDelegateProvider.get(),
                onboardingStepsProviderProvider.get(),
                loadingViewModelManagerProvider.get()
    )

    public companion object {
        @JvmStatic
        public fun create(finishOnboardingProcessUseCaseProvider: Provider<FinishOnboardingProcessUseCase>,
                          getOnboardingSetupUseCaseProvider: Provider<GetOnboardingSetupUseCase>,
                          setOnboardingStepCompletedUseCaseProvider:
                          Provider<SetOnboardingStepCompletedUseCase>,
                          sharedDataInterfaceProvider: Provider<Store>,
                          safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
                          onboardingStepsProviderProvider: Provider<OnboardingStepsProvider>,
                          loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
        ): OnboardingViewModelFactory =
                OnboardingViewModelFactory(finishOnboardingProcessUseCaseProvider,
                getOnboardingSetupUseCaseProvider, setOnboardingStepCompletedUseCaseProvider,
                sharedDataInterfaceProvider, safeFlowUseCaseDelegateProvider,
                onboardingStepsProviderProvider, loadingViewModelManagerProvider)

        // The only place in this factory that calls the constructor; get routes through it too.
        @JvmStatic
        public fun newInstance(finishOnboardingProcessUseCase: FinishOnboardingProcessUseCase,
                               getOnboardingSetupUseCase: GetOnboardingSetupUseCase,
                               setOnboardingStepCompletedUseCase: SetOnboardingStepCompletedUseCase,
                               sharedDataInterface: Store,
                               safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                               onboardingStepsProvider: OnboardingStepsProvider,
                               loadingViewModelManager: LoadingViewModelManager,
        ): OnboardingViewModel =
                OnboardingViewModel(finishOnboardingProcessUseCase, getOnboardingSetupUseCase,
                setOnboardingStepCompletedUseCase, sharedDataInterface, safeFlowUseCaseDelegate,
                onboardingStepsProvider, loadingViewModelManager)
    }
}
