/*
 * Builds IxteFenConfirmationViewModelNew from five dependencies held as providers. The
 * pre-validate, fetch-username and confirm use cases, the BelsaFenModelMapper and the
 * SafeFlowUseCaseDelegate all flow through it. create only wraps the providers, so nothing is
 * built until get runs. get then resolves each provider and passes the five values on to
 * newViewModel, which calls the view model constructor. Both companion methods keep the
 * constructor's parameter order, so reordering the constructor means updating every call here.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import belsafen.model.BelsaFenModelMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase

class IxteFenConfirmationViewModelFactory(
    private val preValidateIxteFenUseCase: a_2<PreValidateIxteFenUseCase>,
    private val fetchUsernameUseCase: a_2<FetchUsernameUseCase>,
    private val confirmIxteFenUseCase: a_2<ConfirmIxteFenUseCase>,
    private val ixteFenRequestUiMapperNew: a_2<BelsaFenModelMapper>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) :
    e_2<IxteFenConfirmationViewModelNew> {
    /**
     * Every call asks all five providers again and returns a new view model; whether the
     * dependencies themselves are shared depends on what each provider returns.
     */
    override fun get(): IxteFenConfirmationViewModelNew {
        return newViewModel(
            preValidateIxteFenUseCase.get(),
            fetchUsernameUseCase.get(),
            confirmIxteFenUseCase.get(),
            ixteFenRequestUiMapperNew.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        /**
         * Only stores the provider references, so building this factory never triggers creation of
         * any use case.
         */
        @JvmStatic
        fun create(
            preValidateIxteFenUseCase: a_2<PreValidateIxteFenUseCase>,
            fetchUsernameUseCase: a_2<FetchUsernameUseCase>,
            confirmIxteFenUseCase: a_2<ConfirmIxteFenUseCase>,
            ixteFenRequestUiMapperNew: a_2<BelsaFenModelMapper>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ) =
            IxteFenConfirmationViewModelFactory(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapperNew,
                safeFlowUseCaseDelegate
            )

        /**
         * Used by get, but it can also be called directly with already-resolved dependencies,
         * skipping the providers.
         */
        @JvmStatic
        fun newViewModel(
            preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            confirmIxteFenUseCase: ConfirmIxteFenUseCase,
            ixteFenRequestUiMapperNew: BelsaFenModelMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) =
            IxteFenConfirmationViewModelNew(
                preValidateIxteFenUseCase,
                fetchUsernameUseCase,
                confirmIxteFenUseCase,
                ixteFenRequestUiMapperNew,
                safeFlowUseCaseDelegate
            )
    }
}
