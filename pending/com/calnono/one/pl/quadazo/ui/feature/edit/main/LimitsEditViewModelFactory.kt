/*
 * Builds LimitsEditViewModel instances from providers of its six dependencies. The factory holds
 * Provider objects rather than the dependencies themselves. get() asks each provider for a value
 * and passes the six results by name to newInstance, which calls the view model constructor.
 * create builds the factory from the same six providers. newInstance can also be called directly
 * with ready dependencies, which skips the providers entirely.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsV2UseCase
import com.calnono.one.pl.quadazo.domain.usecase.InitializeBrateNixUseCase
import limits.errors.QuadaZoErrorMapper
import app.limits.validation.LimitAmountValidator
import app.limits.validation.LimitsModelMapper

/**
 * Providers are kept unresolved here, so no dependency is obtained until get() runs. Whether
 * repeated get() calls receive the same dependency objects or new ones depends on each provider,
 * not on this class.
 */
class LimitsEditViewModelFactory(
    private val getLimitsUseCase: a_2<GetLimitsV2UseCase>,
    private val initializeBrateNixUseCase: a_2<InitializeBrateNixUseCase>,
    private val limitsEditModelMapper: a_2<LimitsModelMapper>,
    private val quadaZoErrorMapper: a_2<QuadaZoErrorMapper>,
    private val limitAmountValidator: a_2<LimitAmountValidator>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<LimitsEditViewModel> {

    companion object {
        /**
         * Takes the same six providers, in the same order, as the primary constructor and only
         * forwards them by name.
         */
        @JvmStatic
        fun create(
            getLimitsUseCase: a_2<GetLimitsV2UseCase>,
            initializeBrateNixUseCase: a_2<InitializeBrateNixUseCase>,
            limitsEditModelMapper: a_2<LimitsModelMapper>,
            quadaZoErrorMapper: a_2<QuadaZoErrorMapper>,
            limitAmountValidator: a_2<LimitAmountValidator>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ) =
            LimitsEditViewModelFactory(
                getLimitsUseCase = getLimitsUseCase,
                initializeBrateNixUseCase = initializeBrateNixUseCase,
                limitsEditModelMapper = limitsEditModelMapper,
                quadaZoErrorMapper = quadaZoErrorMapper,
                limitAmountValidator = limitAmountValidator,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )

        /**
         * Passes its arguments through by name to the view model constructor and adds no defaults
         * or checks.
         */
        @JvmStatic
        fun newInstance(
            getLimitsUseCase: GetLimitsV2UseCase,
            initializeBrateNixUseCase: InitializeBrateNixUseCase,
            limitsEditModelMapper: LimitsModelMapper,
            quadaZoErrorMapper: QuadaZoErrorMapper,
            limitAmountValidator: LimitAmountValidator,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = LimitsEditViewModel(
            getLimitsUseCase = getLimitsUseCase,
            initializeBrateNixUseCase = initializeBrateNixUseCase,
            limitsEditModelMapper = limitsEditModelMapper,
            quadaZoErrorMapper = quadaZoErrorMapper,
            limitAmountValidator = limitAmountValidator,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }

    /**
     * A new view model is built on every call. The providers are asked in the order written, just
     * before construction, so if a provider throws, the call fails before any view model exists.
     */
    override fun get(): LimitsEditViewModel {
        return newInstance(
            getLimitsUseCase = getLimitsUseCase.get(),
            initializeBrateNixUseCase = initializeBrateNixUseCase.get(),
            limitsEditModelMapper = limitsEditModelMapper.get(),
            quadaZoErrorMapper = quadaZoErrorMapper.get(),
            limitAmountValidator = limitAmountValidator.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }
}
