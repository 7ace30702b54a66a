/*
 * Dagger factory that builds AliasLabelUpdateViewModel from three providers. get() asks each
 * provider for an instance on every call and passes them to newInstance, which calls the
 * constructor in the same argument order. create only wraps the providers, so nothing is resolved
 * until get() is called.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.UpdateOcAliasLabelUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

internal class AliasLabelUpdateViewModelFactory(
    private val updateUseCaseProvider: Provider<UpdateOcAliasLabelUseCase>,
    private val formValidatorProvider: Provider<LabelFormValidator>,
    private val safeFlowDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<AliasLabelUpdateViewModel> {

    /**
     * Every call builds a new view model, and each provider decides whether its dependency is
     * shared or new.
     */
    override fun get(): AliasLabelUpdateViewModel = newInstance(
        updateUseCaseProvider.get(),
        formValidatorProvider.get(),
        safeFlowDelegateProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            updateUseCaseProvider: Provider<UpdateOcAliasLabelUseCase>,
            formValidatorProvider: Provider<LabelFormValidator>,
            safeFlowDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>,
        ): AliasLabelUpdateViewModelFactory = AliasLabelUpdateViewModelFactory(
            updateUseCaseProvider,
            formValidatorProvider,
            safeFlowDelegateProvider,
        )

        // Usable without providers, for example in tests or by generated code that already holds
        // the instances.
        @JvmStatic
        fun newInstance(
            updateUseCase: UpdateOcAliasLabelUseCase,
            formValidator: LabelFormValidator,
            safeFlowDelegate: PolandSafeFlowUseCaseDelegate,
        ): AliasLabelUpdateViewModel = AliasLabelUpdateViewModel(
            updateUseCase,
            formValidator,
            safeFlowDelegate,
        )
    }
}
