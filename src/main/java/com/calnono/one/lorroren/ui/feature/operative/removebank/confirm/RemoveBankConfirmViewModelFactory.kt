/*
 * Creates RemoveBankConfirmViewModel for Dagger: the factory stores two Providers, get() resolves
 * them and calls newInstance, and newInstance passes both dependencies to the constructor in its
 * parameter order.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankConfirmDataUseCase

class RemoveBankConfirmViewModelFactory(
    private val getRemoveBankConfirmDataUseCaseProvider: Provider<GetRemoveBankConfirmDataUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<RemoveBankConfirmViewModel> {
    /**
     * A new view model is constructed on every call, from whatever instances the providers return
     * at that moment.
     */
    override fun get(): RemoveBankConfirmViewModel {
        return newInstance(getRemoveBankConfirmDataUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            getRemoveBankConfirmDataUseCaseProvider: Provider<GetRemoveBankConfirmDataUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): RemoveBankConfirmViewModelFactory {
            return RemoveBankConfirmViewModelFactory(getRemoveBankConfirmDataUseCaseProvider, safeFlowUseCaseDelegateProvider)
        }

        /**
         * Argument order matters: the use case comes first and the delegate second, matching the
         * constructor.
         */
        @JvmStatic
        fun newInstance(
            getRemoveBankConfirmDataUseCase: GetRemoveBankConfirmDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RemoveBankConfirmViewModel {
            return RemoveBankConfirmViewModel(getRemoveBankConfirmDataUseCase, safeFlowUseCaseDelegate)
        }
    }
}
