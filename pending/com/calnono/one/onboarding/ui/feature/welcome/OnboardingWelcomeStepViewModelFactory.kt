/*
 * Builds OnboardingWelcomeStepViewModel instances for the Dagger runtime from nine javax.inject
 * providers. The constructor, or newInstance, only stores the providers. Each later get() resolves
 * all nine in a fixed order and hands the results to createViewModel, which calls the view model
 * constructor. createViewModel can also be called directly with instances that are already
 * resolved, so no provider is involved.
 */
package com.calnono.one.onboarding.ui.feature.welcome

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.onboarding.domain.usecase.GetAppLanguageUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import currency.format.CurrencyFormatOptions
import feature.config.FeatureConfig
import user.info.UserInfoSource

/**
 * Holds one provider for each view model constructor argument. Whether a provider returns a shared
 * or a new object is up to that provider, not this class.
 */
class OnboardingWelcomeStepViewModelFactory(
    private val stringLoaderProvider: InstanceProvider<LocalizedStrings>,
    private val coreConfigProvider: InstanceProvider<CurrencyFormatOptions>,
    private val getUserDataUseCaseProvider: InstanceProvider<GetUserDataUseCase>,
    private val decoratorProvider: InstanceProvider<UserInfoSource>,
    private val getAppLanguageUseCaseProvider: InstanceProvider<GetAppLanguageUseCase>,
    private val setAppLanguageUseCaseProvider: InstanceProvider<SetAppLanguageUseCase>,
    private val getGlobalUserPrefsFlowUseCaseProvider: InstanceProvider<GetGlobalUserPrefsFlowUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val onboardingConfigProvider: InstanceProvider<FeatureConfig>
) : InstanceFactory<OnboardingWelcomeStepViewModel> {
    /**
     * Every call asks each provider for a value again and returns a new view model, so two calls
     * give two separate instances. Arguments are resolved top to bottom in constructor order. If
     * any provider throws, no view model is created.
     */
    override fun get(): OnboardingWelcomeStepViewModel = createViewModel(
        stringLoaderProvider.get(),
        coreConfigProvider.get(),
        getUserDataUseCaseProvider.get(),
        decoratorProvider.get(),
        getAppLanguageUseCaseProvider.get(),
        setAppLanguageUseCaseProvider.get(),
        getGlobalUserPrefsFlowUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
        onboardingConfigProvider.get()
    )

    companion object {
        // Only wraps the given providers without calling get() on any of them, so building the
        // factory resolves no dependency.
        @JvmStatic
        fun newInstance(
            stringLoaderProvider: InstanceProvider<LocalizedStrings>,
            coreConfigProvider: InstanceProvider<CurrencyFormatOptions>,
            getUserDataUseCaseProvider: InstanceProvider<GetUserDataUseCase>,
            decoratorProvider: InstanceProvider<UserInfoSource>,
            getAppLanguageUseCaseProvider: InstanceProvider<GetAppLanguageUseCase>,
            setAppLanguageUseCaseProvider: InstanceProvider<SetAppLanguageUseCase>,
            getGlobalUserPrefsFlowUseCaseProvider: InstanceProvider<GetGlobalUserPrefsFlowUseCase>,
            safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
            onboardingConfigProvider: InstanceProvider<FeatureConfig>
        ) = OnboardingWelcomeStepViewModelFactory(
            stringLoaderProvider,
            coreConfigProvider,
            getUserDataUseCaseProvider,
            decoratorProvider,
            getAppLanguageUseCaseProvider,
            setAppLanguageUseCaseProvider,
            getGlobalUserPrefsFlowUseCaseProvider,
            safeFlowUseCaseDelegateProvider,
            onboardingConfigProvider
        )

        // Passes the arguments positionally, in the same order as the view model constructor. Any
        // new constructor parameter must be added here, to get(), to newInstance and to the class
        // constructor, in matching positions.
        @JvmStatic
        fun createViewModel(
            stringLoader: LocalizedStrings,
            coreConfig: CurrencyFormatOptions,
            getUserDataUseCase: GetUserDataUseCase,
            decorator: UserInfoSource,
            getAppLanguageUseCase: GetAppLanguageUseCase,
            setAppLanguageUseCase: SetAppLanguageUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            onboardingConfig: FeatureConfig
        ) = OnboardingWelcomeStepViewModel(
            stringLoader,
            coreConfig,
            getUserDataUseCase,
            decorator,
            getAppLanguageUseCase,
            setAppLanguageUseCase,
            getGlobalUserPrefsFlowUseCase,
            safeFlowUseCaseDelegate,
            onboardingConfig
        )
    }
}
