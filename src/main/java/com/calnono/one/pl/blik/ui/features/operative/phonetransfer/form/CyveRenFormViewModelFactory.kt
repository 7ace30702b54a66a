/*
 * Builds CyveRenFormViewModel from four providers. create wraps the providers in a factory. Each
 * get call resolves every provider once and hands the results to newInstance, which passes them to
 * the constructor in the same order. Because get asks the providers again on every call, whether
 * two view models share a dependency depends on how those providers are scoped, not on this class.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form

import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmPhoneTransferNumberUseCase
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import dagger.internal.Factory
import javax.inject.Provider

class CyveRenFormViewModelFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val confirmPhoneTransferNumberUseCase: Provider<ConfirmPhoneTransferNumberUseCase>,
    private val normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CyveRenFormViewModel> {

    companion object {

        /**
         * Forwards to the constructor unchanged and adds no checks, so a null-returning provider
         * fails only later inside get.
         */
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            confirmPhoneTransferNumberUseCase: Provider<ConfirmPhoneTransferNumberUseCase>,
            normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CyveRenFormViewModelFactory {
            return CyveRenFormViewModelFactory(
                stringLoader,
                confirmPhoneTransferNumberUseCase,
                normalizeBlikPhoneNumberUseCase,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Takes already resolved values, so code that holds the dependencies directly can build a
         * view model without wrapping them in providers.
         */
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            confirmPhoneTransferNumberUseCase: ConfirmPhoneTransferNumberUseCase,
            normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CyveRenFormViewModel {
            return CyveRenFormViewModel(
                stringLoader,
                confirmPhoneTransferNumberUseCase,
                normalizeBlikPhoneNumberUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }

    /**
     * Each call returns a new view model; the PhoneNumberNormalizer goes into the slot named
     * normalizeBlikPhoneNumberUseCase, keeping the constructor's argument order.
     */
    override fun get(): CyveRenFormViewModel {
        return newInstance(
            stringLoader.get(),
            confirmPhoneTransferNumberUseCase.get(),
            normalizeBlikPhoneNumberUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }
}
