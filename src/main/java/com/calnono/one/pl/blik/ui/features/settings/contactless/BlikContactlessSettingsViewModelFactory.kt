/*
 * Builds BlikContactlessSettingsViewModel instances from four dependencies supplied through
 * javax.inject Providers, in the form of a Dagger Factory. create wraps the providers without
 * resolving them. get resolves each provider at call time and hands the results to newInstance,
 * which calls the view model constructor. Callers that already hold concrete instances can skip
 * the providers and call newInstance directly.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikContactlessActivationStateUseCase
import com.calnono.one.pl.blik.domain.usecase.GetBlikContactlessStateUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import javax.inject.Provider

class BlikContactlessSettingsViewModelFactory(
    private val getBlikContactlessStateUseCase: Provider<GetBlikContactlessStateUseCase>,
    private val confirmBlikContactlessActivationUseCase: Provider<ConfirmBlikContactlessActivationUseCase>,
    private val changeBlikContactlessActivationStateUseCase: Provider<ChangeBlikContactlessActivationStateUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<BlikContactlessSettingsViewModel> {
    /**
     * Each call asks every provider for a value again and constructs a new view model, so two get
     * calls give two view models; whether they share use cases depends on how each Provider is
     * scoped. Arguments are evaluated left to right, and an exception from any provider propagates
     * out of get.
     */
    override fun get(): BlikContactlessSettingsViewModel =
        newInstance(
            getBlikContactlessStateUseCase.get(),
            confirmBlikContactlessActivationUseCase.get(),
            changeBlikContactlessActivationStateUseCase.get(),
            safeFlowUseCaseDelegate.get(),
        )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            getBlikContactlessStateUseCase: Provider<GetBlikContactlessStateUseCase>,
            confirmBlikContactlessActivationUseCase: Provider<ConfirmBlikContactlessActivationUseCase>,
            changeBlikContactlessActivationStateUseCase: Provider<ChangeBlikContactlessActivationStateUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): BlikContactlessSettingsViewModelFactory =
            BlikContactlessSettingsViewModelFactory(
                getBlikContactlessStateUseCase,
                confirmBlikContactlessActivationUseCase,
                changeBlikContactlessActivationStateUseCase,
                safeFlowUseCaseDelegate
            )

        // Arguments are passed positionally, and because the four types differ, a reordering fails
        // to compile instead of mixing up dependencies.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            getBlikContactlessStateUseCase: GetBlikContactlessStateUseCase,
            confirmBlikContactlessActivationUseCase: ConfirmBlikContactlessActivationUseCase,
            changeBlikContactlessActivationStateUseCase: ChangeBlikContactlessActivationStateUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BlikContactlessSettingsViewModel =
            BlikContactlessSettingsViewModel(
                getBlikContactlessStateUseCase,
                confirmBlikContactlessActivationUseCase,
                changeBlikContactlessActivationStateUseCase,
                safeFlowUseCaseDelegate,
            )
    }
}
