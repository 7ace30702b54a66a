/*
 * Builds BlikLimitsViewModel instances for dependency injection from Providers of four use cases
 * and a safe-flow delegate. get() resolves every provider at call time and passes the results to
 * newInstance, so each call constructs a new view model from whatever the providers return then.
 * create() only wraps the providers in a factory, while newInstance() takes already-resolved
 * dependencies and calls the constructor directly. The argument order in all three must follow the
 * view model's constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningCalculator
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GenerateBlikLimitsChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GetBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.SetBlikLimitsUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class BlikLimitsViewModelFactory(
    private val getBlikLimitsUseCase: Provider<GetBlikLimitsUseCase>,
    private val setBlikLimitsUseCase: Provider<SetBlikLimitsUseCase>,
    private val generateBlikLimitsChallengeUseCase: Provider<GenerateBlikLimitsChallengeUseCase>,
    private val getWarningLevelUseCase: Provider<BlikLimitWarningCalculator>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<BlikLimitsViewModel> {
    /**
     * Providers are queried in constructor order, and an exception from any of them propagates out
     * of get() before a view model is built.
     */
    override fun get() = newInstance(
        getBlikLimitsUseCase.get(),
        setBlikLimitsUseCase.get(),
        generateBlikLimitsChallengeUseCase.get(),
        getWarningLevelUseCase.get(),
        safeFlowUseCaseDelegate.get()
    )

    companion object {
        // Builds the factory only; no provider is queried until get() is called.
        @JvmStatic
        fun create(
            getBlikLimitsUseCase: Provider<GetBlikLimitsUseCase>,
            setBlikLimitsUseCase: Provider<SetBlikLimitsUseCase>,
            generateBlikLimitsChallengeUseCase: Provider<GenerateBlikLimitsChallengeUseCase>,
            getWarningLevelUseCase: Provider<BlikLimitWarningCalculator>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ) = BlikLimitsViewModelFactory(
            getBlikLimitsUseCase,
            setBlikLimitsUseCase,
            generateBlikLimitsChallengeUseCase,
            getWarningLevelUseCase,
            safeFlowUseCaseDelegate
        )

        // Arguments are passed positionally, and because all five parameter types differ,
        // reordering the view model's constructor makes this call fail to compile rather than
        // mixing dependencies up.
        @JvmStatic
        fun newInstance(
            getBlikLimitsUseCase: GetBlikLimitsUseCase,
            setBlikLimitsUseCase: SetBlikLimitsUseCase,
            generateBlikLimitsChallengeUseCase: GenerateBlikLimitsChallengeUseCase,
            getWarningLevelUseCase: BlikLimitWarningCalculator,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ) = BlikLimitsViewModel(
            getBlikLimitsUseCase,
            setBlikLimitsUseCase,
            generateBlikLimitsChallengeUseCase,
            getWarningLevelUseCase,
            safeFlowUseCaseDelegate
        )

    }
}
