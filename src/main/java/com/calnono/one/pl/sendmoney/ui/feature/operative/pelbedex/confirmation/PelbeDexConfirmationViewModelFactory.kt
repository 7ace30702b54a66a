/*
 * Builds the confirmation view model from five dependencies that arrive as javax.inject Providers.
 * A factory instance keeps the Providers. On each get(), it pulls one object from every Provider
 * and passes them to newInstance, which calls the view model constructor. create only wraps the
 * Providers in a new factory, while newInstance bypasses Providers and takes ready objects.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation

import charity.BelsaFenMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The fields hold Providers rather than objects, so nothing is resolved until get() runs.
 */
class PelbeDexConfirmationViewModelFactory(
    private val preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
    private val fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
    private val confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
    private val ixteFenRequestUiMapper: Provider<BelsaFenMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PelbeDexConfirmationViewModel> {
    /**
     * Every call asks all five Providers again and returns a new view model. Whether the
     * dependencies inside are shared between calls depends on what each Provider returns.
     */
    override fun get(): PelbeDexConfirmationViewModel =
        newInstance(
            preValidateIxteFenUseCase.get(),
            fetchUsernameUseCase.get(),
            confirmIxteFenUseCase.get(),
            ixteFenRequestUiMapper.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        @JvmStatic
        fun create(
            preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
            fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
            confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
            ixteFenRequestUiMapper: Provider<BelsaFenMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PelbeDexConfirmationViewModelFactory =
            PelbeDexConfirmationViewModelFactory(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapper,
                safeFlowUseCaseDelegate
            )

        @JvmStatic
        fun newInstance(
            preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            confirmIxteFenUseCase: ConfirmIxteFenUseCase,
            ixteFenRequestUiMapper: BelsaFenMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PelbeDexConfirmationViewModel =
            PelbeDexConfirmationViewModel(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapper,
                safeFlowUseCaseDelegate
            )
    }
}
