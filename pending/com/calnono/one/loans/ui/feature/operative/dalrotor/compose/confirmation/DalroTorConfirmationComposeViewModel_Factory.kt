/*
 * Builds DalroTorConfirmationComposeViewModel for dependency injection. The factory stores one
 * Provider per constructor argument and resolves all four only when get() runs. It then passes
 * them to newViewModel in the constructor's order.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ConfirmDalroTorUseCase

class DalroTorConfirmationComposeViewModel_Factory(
    private val confirmDalroTorUseCase: Provider<ConfirmDalroTorUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<DalroTorConfirmationComposeViewModel> {

    companion object {

        /**
         * Wraps the four providers in a new factory without resolving any of them.
         */
        @MethodMarker
        fun create(
            confirmDalroTorUseCase: Provider<ConfirmDalroTorUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ) = DalroTorConfirmationComposeViewModel_Factory(
                    confirmDalroTorUseCase,
                    errorMapper,
                    sharedDataInterface,
                    safeFlowUseCaseDelegate
                )

        /**
         * Builds the view model directly from resolved instances; get() delegates here, so the
         * argument order must match the constructor's.
         */
        @MethodMarker
        fun newViewModel(confirmDalroTorUseCase: ConfirmDalroTorUseCase,
            errorMapper: GlobalErrorMapper, sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate) =
            DalroTorConfirmationComposeViewModel(
                confirmDalroTorUseCase,
                errorMapper,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
    }

    /**
     * Calls every provider again on each call and returns a new view model each time. Whether
     * dependencies are shared between view models depends on how each provider is scoped.
     */
    override fun get() = newViewModel(
                confirmDalroTorUseCase.get(),
                errorMapper.get(),
                sharedDataInterface.get(),
                safeFlowUseCaseDelegate.get()
            )
}
