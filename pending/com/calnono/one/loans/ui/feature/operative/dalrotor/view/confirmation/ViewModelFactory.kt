/*
 * Builds DalroTorConfirmationViewModel instances for dagger. The factory keeps one javax.inject
 * provider per constructor argument and resolves all three on every get(), so each call returns a
 * new view model built from whatever the providers return at that moment.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ConfirmDalroTorUseCase
import app.store.Store

@Suppress("LongParameterList")
class ViewModelFactory(
    private val confirmDalroTorUseCase: a_2<ConfirmDalroTorUseCase>,
    private val errorMapper: a_2<GlobalErrorMapper>,
    private val sharedDataInterface: a_2<Store>
) : e_2<DalroTorConfirmationViewModel> {

    override fun get() = FactoryCreator.newInstance(
        confirmDalroTorUseCase.get(),
        errorMapper.get(),
        sharedDataInterface.get()
    )

    companion object FactoryCreator {
        // create only wraps the providers in a factory, while newInstance below skips the
        // providers and passes ready instances straight to the constructor.
        @JvmStatic
        fun create(
            confirmDalroTorUseCase: a_2<ConfirmDalroTorUseCase>,
            errorMapper: a_2<GlobalErrorMapper>,
            sharedDataInterface: a_2<Store>
        ) = ViewModelFactory(
            confirmDalroTorUseCase,
            errorMapper,
            sharedDataInterface
        )

        @JvmStatic
        fun newInstance(
            confirmDalroTorUseCase: ConfirmDalroTorUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: Store
        ) =
            DalroTorConfirmationViewModel(
                confirmDalroTorUseCase,
                errorMapper,
                sharedDataInterface
            )
    }
}
