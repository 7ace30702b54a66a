/*
 * Creates RemoveOperativeBankSharedViewModel for Dagger from two Providers: get() resolves both
 * and forwards them to newInstance, which invokes the constructor, while create only stores the
 * providers in a new factory.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.DeleteOtherBankEntityUseCase

class RemoveOperativeBankSharedViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val deleteOtherBankEntityUseCaseProvider: Provider<DeleteOtherBankEntityUseCase>
) : Factory<RemoveOperativeBankSharedViewModel> {
    /**
     * Providers are resolved when get() is called, not when the factory is built, so every get()
     * returns a newly built view model.
     */
    override fun get(): RemoveOperativeBankSharedViewModel {
        return newInstance(safeFlowUseCaseDelegateProvider.get(), deleteOtherBankEntityUseCaseProvider.get())
    }

    companion object {
        /**
         * Static entry point, so Java code can obtain a factory without calling the constructor
         * directly.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            deleteOtherBankEntityUseCaseProvider: Provider<DeleteOtherBankEntityUseCase>
        ): RemoveOperativeBankSharedViewModelFactory {
            return RemoveOperativeBankSharedViewModelFactory(safeFlowUseCaseDelegateProvider, deleteOtherBankEntityUseCaseProvider)
        }

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            deleteOtherBankEntityUseCase: DeleteOtherBankEntityUseCase
        ): RemoveOperativeBankSharedViewModel {
            return RemoveOperativeBankSharedViewModel(safeFlowUseCaseDelegate, deleteOtherBankEntityUseCase)
        }
    }
}
