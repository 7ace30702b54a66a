/*
 * Builds DalroTorInputViewModel under dagger's Factory contract and holds one Provider for each
 * constructor argument. get asks every Provider for its value at call time, in constructor order,
 * so each call returns a new view model built from whatever the providers hand back at that
 * moment. newInstance takes ready-made values instead of Providers.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.input

import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreConfirmDalroTorUseCase
import loan.detail.decorator.NewLoanDetailDecoratorBinding

class DalroTorInputViewModelCreator(
    private val preConfirmDalroTorUseCase: Provider<PreConfirmDalroTorUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val dalroTorDecorator: Provider<NewLoanDetailDecoratorBinding>,
    private val sharedDataInterface: Provider<Store>
) : Factory<DalroTorInputViewModel> {
    /**
     * Nothing is cached here. Two calls give two view models, and they share a dependency only if
     * its Provider returns the same instance both times.
     */
    override fun get(): DalroTorInputViewModel = DalroTorInputViewModel(preConfirmDalroTorUseCase.get(), errorMapper.get(), dalroTorDecorator.get(), sharedDataInterface.get())

    companion object {
        @JvmStatic
        fun newInstance(preConfirmDalroTorUseCase: PreConfirmDalroTorUseCase, errorMapper: GlobalErrorMapper, dalroTorDecorator: NewLoanDetailDecoratorBinding, sharedDataInterface: Store): DalroTorInputViewModel = DalroTorInputViewModel(preConfirmDalroTorUseCase, errorMapper, dalroTorDecorator, sharedDataInterface)

        // createFactory only wraps the four Providers in a new creator; no Provider is called
        // until get runs.
        @JvmStatic
        fun createFactory(preConfirmDalroTorUseCase: Provider<PreConfirmDalroTorUseCase>, errorMapper: Provider<GlobalErrorMapper>, dalroTorDecorator: Provider<NewLoanDetailDecoratorBinding>, sharedDataInterface: Provider<Store>): DalroTorInputViewModelCreator = DalroTorInputViewModelCreator(preConfirmDalroTorUseCase, errorMapper, dalroTorDecorator, sharedDataInterface)
    }
}
