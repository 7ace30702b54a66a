/*
 * Builds a RegistrationViewModel from six dependency providers as a Dagger factory. get() resolves
 * every provider at the moment it is called and passes the results, in constructor order, to
 * provideRegistrationViewModel, which constructs a new view model. newInstance only wraps the
 * providers and resolves none of them, so nothing is created until get() runs.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.registration

import javax.inject.Provider
import dagger.internal.Factory
import app.listener2.ActionListener
import eventbus.EventBus
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ConfirmAliasRegistrationUseCase
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ProvisionSdkUseCase
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.RegisterAliasUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

/**
 * Holds providers rather than instances, so each dependency is fetched lazily and may differ
 * between get() calls, depending on how its provider is scoped.
 */
public class RegistrationViewModelFactory(
    private val initializerProvider: Provider<ActionListener>,
    private val registrationEventBusProvider: Provider<EventBus>,
    private val confirmAliasUseCaseProvider: Provider<ConfirmAliasRegistrationUseCase>,
    private val registerAliasUseCaseProvider: Provider<RegisterAliasUseCase>,
    private val provisionSdkUseCaseProvider: Provider<ProvisionSdkUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<RegistrationViewModel> {
    /**
     * Calls get() on each of the six providers once per invocation; the argument order must match
     * the RegistrationViewModel constructor, since several parameters could otherwise be swapped
     * silently.
     */
    public override fun `get`(): RegistrationViewModel =
            provideRegistrationViewModel(initializerProvider.`get`(), registrationEventBusProvider.`get`(),
            confirmAliasUseCaseProvider.`get`(), registerAliasUseCaseProvider.`get`(),
            provisionSdkUseCaseProvider.`get`(), safeFlowUseCaseDelegateProvider.`get`())

    /**
     * The static entry points let generated code create the factory or the view model without an
     * instance of this class.
     */
    public companion object {
        // Returns a factory that holds the same providers; no provider is called here.
        @JvmStatic
        public fun newInstance(
            blikContactlessInitializer: Provider<ActionListener>,
            registrationEventBus: Provider<EventBus>,
            confirmAliasRegistrationUseCase: Provider<ConfirmAliasRegistrationUseCase>,
            registerAliasUseCase: Provider<RegisterAliasUseCase>,
            provisionSdkUseCase: Provider<ProvisionSdkUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ): RegistrationViewModelFactory = RegistrationViewModelFactory(blikContactlessInitializer,
                registrationEventBus, confirmAliasRegistrationUseCase, registerAliasUseCase,
                provisionSdkUseCase, safeFlowUseCaseDelegate)

        // Takes already resolved dependencies, so callers that hold instances can build the view
        // model without providers.
        @JvmStatic
        public fun provideRegistrationViewModel(
            blikContactlessInitializer: ActionListener,
            registrationEventBus: EventBus,
            confirmAliasRegistrationUseCase: ConfirmAliasRegistrationUseCase,
            registerAliasUseCase: RegisterAliasUseCase,
            provisionSdkUseCase: ProvisionSdkUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): RegistrationViewModel = RegistrationViewModel(blikContactlessInitializer,
                registrationEventBus, confirmAliasRegistrationUseCase, registerAliasUseCase,
                provisionSdkUseCase, safeFlowUseCaseDelegate)
    }
}
