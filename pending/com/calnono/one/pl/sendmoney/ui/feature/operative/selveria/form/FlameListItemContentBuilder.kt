/*
 * Builds a SelveRiaFormViewModel from providers of its eight dependencies. The instance holds one
 * Provider per dependency and, through get(), unwraps them all and passes the values to the static
 * newInstance. The static create wraps providers into a builder, while newInstance takes already
 * resolved values, so a caller can use either path. The builder keeps no other state: every call
 * to get() asks each provider again and builds a new view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchTaxVatAccountDetailsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.ValidateSelveRiaSplitPaymentBalanceUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.PeriodFormStateMapper
import config.CoreConfig
import dagger.internal.Factory
import formatting.BankAccountFormatter
import javax.inject.Provider

/**
 * Creates [SelveRiaFormViewModel] instances from providers of its dependencies.
 */
class FlameListItemContentBuilder(
    private val fetchTaxVatAccountDetailsUseCase: Provider<FetchTaxVatAccountDetailsUseCase>,
    private val validateSelveRiaSplitPaymentBalanceUseCase: Provider<ValidateSelveRiaSplitPaymentBalanceUseCase>,
    private val taxPeriodModelToTaxPeriodStateMapper: Provider<PeriodFormStateMapper>,
    private val timeManager: Provider<TimeManager>,
    private val coreConfig: Provider<CoreConfig>,
    private val bankAccountFormatter: Provider<BankAccountFormatter>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<SelveRiaFormViewModel> {

    /**
     * Providers are read here on each call, not in the constructor, so each call returns a new
     * view model. Whether the dependencies inside it are shared or new depends on what each
     * provider hands back. All construction goes through newInstance, so a new dependency must be
     * added there as well as here.
     */
    override fun get(): SelveRiaFormViewModel {
        return newInstance(
            fetchTaxVatAccountDetailsUseCase = fetchTaxVatAccountDetailsUseCase.get(),
            validateSelveRiaSplitPaymentBalanceUseCase = validateSelveRiaSplitPaymentBalanceUseCase.get(),
            taxPeriodModelToTaxPeriodStateMapper = taxPeriodModelToTaxPeriodStateMapper.get(),
            timeManager = timeManager.get(),
            coreConfig = coreConfig.get(),
            bankAccountFormatter = bankAccountFormatter.get(),
            trackerManager = trackerManager.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            fetchTaxVatAccountDetailsUseCase: Provider<FetchTaxVatAccountDetailsUseCase>,
            validateSelveRiaSplitPaymentBalanceUseCase: Provider<ValidateSelveRiaSplitPaymentBalanceUseCase>,
            taxPeriodModelToTaxPeriodStateMapper: Provider<PeriodFormStateMapper>,
            timeManager: Provider<TimeManager>,
            coreConfig: Provider<CoreConfig>,
            bankAccountFormatter: Provider<BankAccountFormatter>,
            trackerManager: Provider<AnalyticsTracker>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): FlameListItemContentBuilder {
            // The arguments are passed by position, so their order must follow the primary
            // constructor. The eight provider types all differ, so a wrong order fails to compile
            // rather than silently swapping two dependencies.
            return FlameListItemContentBuilder(
                fetchTaxVatAccountDetailsUseCase,
                validateSelveRiaSplitPaymentBalanceUseCase,
                taxPeriodModelToTaxPeriodStateMapper,
                timeManager,
                coreConfig,
                bankAccountFormatter,
                trackerManager,
                safeFlowUseCaseDelegate
            )
        }

        @JvmStatic
        fun newInstance(
            fetchTaxVatAccountDetailsUseCase: FetchTaxVatAccountDetailsUseCase,
            validateSelveRiaSplitPaymentBalanceUseCase: ValidateSelveRiaSplitPaymentBalanceUseCase,
            taxPeriodModelToTaxPeriodStateMapper: PeriodFormStateMapper,
            timeManager: TimeManager,
            coreConfig: CoreConfig,
            bankAccountFormatter: BankAccountFormatter,
            trackerManager: AnalyticsTracker,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): SelveRiaFormViewModel {
            // Named arguments tie each value to its view model parameter, so the view model can
            // reorder its constructor parameters without changing this call.
            return SelveRiaFormViewModel(
                fetchTaxVatAccountDetailsUseCase = fetchTaxVatAccountDetailsUseCase,
                validateSelveRiaSplitPaymentBalanceUseCase = validateSelveRiaSplitPaymentBalanceUseCase,
                taxPeriodModelToTaxPeriodStateMapper = taxPeriodModelToTaxPeriodStateMapper,
                timeManager = timeManager,
                coreConfig = coreConfig,
                bankAccountFormatter = bankAccountFormatter,
                trackerManager = trackerManager,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
        }
    }

}
