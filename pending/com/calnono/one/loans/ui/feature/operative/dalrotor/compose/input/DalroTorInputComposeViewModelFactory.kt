/*
 * Builds DalroTorInputComposeViewModel from six dependencies held as Providers. The instance get()
 * resolves every provider again on each call, so each view model receives whatever the providers
 * return at that moment. create only wraps the providers in a new factory. newInstance skips
 * providers and passes already-resolved objects straight to the constructor. All three paths pass
 * the arguments by position in the same order, so that order must match the view model
 * constructor's parameter list.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import javax.inject.Provider as a_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreConfirmDalroTorUseCase
import dagger.internal.Factory
import loan.detail.decorator.NewLoanDetailDecoratorBinding
import app.resources5.LocalizedStrings
import app.store.Store

class DalroTorInputComposeViewModelFactory(
    private val preConfirmDalroTorUseCase: a_2<PreConfirmDalroTorUseCase>,
    private val errorMapper: a_2<GlobalErrorMapper>,
    private val dalroTorDecorator: a_2<NewLoanDetailDecoratorBinding>,
    private val sharedDataInterface: a_2<Store>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : Factory<DalroTorInputComposeViewModel> {
    /**
     * Calls get() on all six providers in constructor order. A provider returning a fresh object
     * gives each view model its own copy, while one returning a shared object makes the view
     * models share it.
     */
    override fun get(): DalroTorInputComposeViewModel {
        // Arguments are positional. Two same-typed parameters swapped here would still compile, so
        // reordering must be mirrored in create, newInstance and the constructor.
        return DalroTorInputComposeViewModel(
            preConfirmDalroTorUseCase.get(),
            errorMapper.get(),
            dalroTorDecorator.get(),
            sharedDataInterface.get(),
            stringLoader.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        /**
         * Stores the providers without resolving any of them, so none of the dependencies is built
         * until get() runs.
         */
        @JvmStatic
        fun create(
            preConfirmDalroTorUseCase: a_2<PreConfirmDalroTorUseCase>,
            errorMapper: a_2<GlobalErrorMapper>,
            dalroTorDecorator: a_2<NewLoanDetailDecoratorBinding>,
            sharedDataInterface: a_2<Store>,
            stringLoader: a_2<LocalizedStrings>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ): DalroTorInputComposeViewModelFactory {
            return DalroTorInputComposeViewModelFactory(
                preConfirmDalroTorUseCase,
                errorMapper,
                dalroTorDecorator,
                sharedDataInterface,
                stringLoader,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Needs no factory instance and never touches a Provider, so callers that already hold the
         * dependencies can build the view model directly.
         */
        @JvmStatic
        fun newInstance(
            preConfirmDalroTorUseCase: PreConfirmDalroTorUseCase,
            errorMapper: GlobalErrorMapper,
            dalroTorDecorator: NewLoanDetailDecoratorBinding,
            sharedDataInterface: Store,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): DalroTorInputComposeViewModel {
            return DalroTorInputComposeViewModel(
                preConfirmDalroTorUseCase,
                errorMapper,
                dalroTorDecorator,
                sharedDataInterface,
                stringLoader,
                safeFlowUseCaseDelegate
            )
        }
    }

}
