/*
 * Builds BlikChecksPinViewModel objects from seven dependencies, each supplied through a
 * javax.inject Provider. create wraps the providers in a factory, get pulls one value from every
 * provider and hands them to newInstance, and newInstance calls the view model constructor
 * directly. Arguments travel positionally in the same fixed order through all three functions, and
 * since the seven types all differ, a slip in that order between get and newInstance fails to
 * compile rather than at run time.
 */
package com.calnono.one.pl.blik.ui.features.checks.pin

import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmCheckPinChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.EncryptPinUseCase
import com.calnono.one.pl.blik.domain.usecase.GetBlikChecksPublicKeyUseCase
import com.calnono.one.pl.blik.domain.usecase.SetBlikChecksPinUseCase
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

/**
 * The properties hold providers rather than dependencies, so nothing is resolved until get runs.
 */
class BlikChecksPinViewModelFactory(
    private val blikChecksPublicKeyUseCaseProvider: InstanceProvider<GetBlikChecksPublicKeyUseCase>,
    private val setBlikChecksPinUseCaseProvider: InstanceProvider<SetBlikChecksPinUseCase>,
    private val globalErrorMapperProvider: InstanceProvider<GlobalErrorMapper>,
    private val trackerManagerProvider: InstanceProvider<AnalyticsTracker>,
    private val confirmCheckPinChangeUseCaseProvider: InstanceProvider<ConfirmCheckPinChangeUseCase>,
    private val encryptBlikChecksPinUseCaseProvider: InstanceProvider<EncryptPinUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>
) : InstanceFactory<BlikChecksPinViewModel> {
    /**
     * Every call asks each provider once and returns a new view model; whether the dependencies
     * inside are shared between view models depends on how each provider is scoped.
     */
    override fun get(): BlikChecksPinViewModel {
        return newInstance(
            blikChecksPublicKeyUseCaseProvider.get(),
            setBlikChecksPinUseCaseProvider.get(),
            globalErrorMapperProvider.get(),
            trackerManagerProvider.get(),
            confirmCheckPinChangeUseCaseProvider.get(),
            encryptBlikChecksPinUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        /**
         * Stores the providers without calling them, so building the factory is cheap and can
         * happen before any dependency is produced.
         */
        @JvmStatic
        fun create(
            getBlikChecksPublicKeyUseCase: InstanceProvider<GetBlikChecksPublicKeyUseCase>,
            setBlikChecksPinUseCase: InstanceProvider<SetBlikChecksPinUseCase>,
            globalErrorMapper: InstanceProvider<GlobalErrorMapper>,
            trackerManager: InstanceProvider<AnalyticsTracker>,
            confirmCheckPinChangeUseCase: InstanceProvider<ConfirmCheckPinChangeUseCase>,
            encryptBlikChecksPinUseCase: InstanceProvider<EncryptPinUseCase>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>
        ): BlikChecksPinViewModelFactory = BlikChecksPinViewModelFactory(
            getBlikChecksPublicKeyUseCase,
            setBlikChecksPinUseCase,
            globalErrorMapper,
            trackerManager,
            confirmCheckPinChangeUseCase,
            encryptBlikChecksPinUseCase,
            safeFlowUseCaseDelegate
        )

        /**
         * Lets a caller that already holds the seven objects build the view model without
         * providers; get also routes through here.
         */
        @JvmStatic
        fun newInstance(
            getBlikChecksPublicKeyUseCase: GetBlikChecksPublicKeyUseCase,
            setBlikChecksPinUseCase: SetBlikChecksPinUseCase,
            globalErrorMapper: GlobalErrorMapper,
            trackerManager: AnalyticsTracker,
            confirmCheckPinChangeUseCase: ConfirmCheckPinChangeUseCase,
            encryptBlikChecksPinUseCase: EncryptPinUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BlikChecksPinViewModel = BlikChecksPinViewModel(
            getBlikChecksPublicKeyUseCase,
            setBlikChecksPinUseCase,
            globalErrorMapper,
            trackerManager,
            confirmCheckPinChangeUseCase,
            encryptBlikChecksPinUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
