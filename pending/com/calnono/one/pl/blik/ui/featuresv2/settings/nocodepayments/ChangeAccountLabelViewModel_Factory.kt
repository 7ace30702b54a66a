/*
 * Creates ChangeAccountLabelViewModel for Dagger: the factory keeps one Provider per constructor
 * argument and, on each get(), resolves all three and hands them to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments

import accountlabel.AccountLabelFormValidator
import annotations.MethodMarker
import com.calnono.one.pl.blik.domain.usecase.settingsv2.SetBlikAppLabelSettingUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory

class ChangeAccountLabelViewModel_Factory(
    formValidator: Provider<AccountLabelFormValidator>,
    setBlikAppLabelSettingUseCase: Provider<SetBlikAppLabelSettingUseCase>,
    safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<ChangeAccountLabelViewModel> {
    /**
     * Providers are stored unresolved, so nothing is created until get() is called.
     */
    private val formValidatorProvider: Provider<AccountLabelFormValidator> = formValidator

    private val setBlikAppLabelSettingUseCaseProvider: Provider<SetBlikAppLabelSettingUseCase> =
        setBlikAppLabelSettingUseCase

    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

    /**
     * Each call asks every provider again, so whether dependencies are shared between ViewModels
     * depends on how those providers are bound.
     */
    override fun get(): ChangeAccountLabelViewModel {
        return newInstance(formValidatorProvider.get(), setBlikAppLabelSettingUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        /**
         * Static entry point that wraps the three providers in a new factory without resolving
         * them yet.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            formValidator: Provider<AccountLabelFormValidator>,
            setBlikAppLabelSettingUseCase: Provider<SetBlikAppLabelSettingUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
        ): ChangeAccountLabelViewModel_Factory {
            return ChangeAccountLabelViewModel_Factory(formValidator, setBlikAppLabelSettingUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * Builds a ViewModel directly from already-resolved dependencies, in constructor order;
         * get() routes through here.
         */
        @MethodMarker
        fun newInstance(
            formValidator: AccountLabelFormValidator,
            setBlikAppLabelSettingUseCase: SetBlikAppLabelSettingUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
        ): ChangeAccountLabelViewModel {
            return ChangeAccountLabelViewModel(formValidator, setBlikAppLabelSettingUseCase, safeFlowUseCaseDelegate)
        }
    }
}
