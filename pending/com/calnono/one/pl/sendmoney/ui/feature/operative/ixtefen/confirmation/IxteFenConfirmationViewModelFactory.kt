/*
 * Builds IxteFenConfirmationViewModel instances from five injected dependencies in two stages.
 * newInstance wraps the five Providers in a factory without resolving any of them. Each later
 * get() asks every Provider for a value, in constructor order, and passes the results to
 * provideInstance, which only calls the view model constructor. Callers that already hold the five
 * objects can call provideInstance directly and skip the Providers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import charity.BelsaFenMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase

class IxteFenConfirmationViewModelFactory(
    private val preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
    private val fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
    private val confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
    private val ixteFenRequestUiMapper: Provider<BelsaFenMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<IxteFenConfirmationViewModel> {

    /**
     * A new view model is created on every call, and the values are fetched again each time; this
     * class caches nothing. If any Provider throws, the call stops before a view model is built.
     */
    override fun get(): IxteFenConfirmationViewModel =
        provideInstance(
            preValidateIxteFenUseCase.get(),
            fetchUsernameUseCase.get(),
            confirmIxteFenUseCase.get(),
            ixteFenRequestUiMapper.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        @MethodMarker
        @JvmStatic
        fun provideInstance(
            preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            confirmIxteFenUseCase: ConfirmIxteFenUseCase,
            ixteFenRequestUiMapper: BelsaFenMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): IxteFenConfirmationViewModel {
            // Arguments are passed by position, so they must stay in the same order as the view
            // model constructor's parameters whenever that constructor changes.
            return IxteFenConfirmationViewModel(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapper,
                safeFlowUseCaseDelegate
            )
        }

        // Only stores the Providers. Nothing is fetched until get() is called on the returned
        // factory.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
            fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
            confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
            ixteFenRequestUiMapper: Provider<BelsaFenMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): IxteFenConfirmationViewModelFactory {
            return IxteFenConfirmationViewModelFactory(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapper,
                safeFlowUseCaseDelegate
            )
        }
    }
}
