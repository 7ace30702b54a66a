/*
 * Builds AmortizationPlanFiltersViewModel instances for Dagger from four providers: a
 * SafeFlowUseCaseDelegate, the filter use case, a TimeManager and a Store. The factory holds only
 * the providers. Each get() asks every provider for a value and passes them in constructor order
 * to newInstance, so each call yields a new view model.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import javax.inject.Provider as a_2
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.GetAmortizationPlanTransactionFilterUseCase
import dagger.internal.Factory

class AmortizationPlanFiltersViewModelFactory(
   private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
   private val getAmortizationPlanTransactionFilterUseCaseProvider: a_2<GetAmortizationPlanTransactionFilterUseCase>,
   private val timeManagerProvider: a_2<TimeManager>,
   private val sharedDataInterfaceProvider: a_2<Store>
 ) : Factory<AmortizationPlanFiltersViewModel> {

    /**
     * Provider.get() is called again on every call, so whether view models share a dependency
     * depends on how each provider is scoped.
     */
    override fun `get`(): AmortizationPlanFiltersViewModel {
        return newInstance(safeFlowUseCaseDelegateProvider.get(), getAmortizationPlanTransactionFilterUseCaseProvider.get(),
                timeManagerProvider.get(), sharedDataInterfaceProvider.get())
    }

    companion object {
        /**
         * create only wraps the providers, and nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
                getAmortizationPlanTransactionFilterUseCaseProvider: a_2<GetAmortizationPlanTransactionFilterUseCase>,
                timeManagerProvider: a_2<TimeManager>, sharedDataInterfaceProvider: a_2<Store>):
                AmortizationPlanFiltersViewModelFactory {
            return AmortizationPlanFiltersViewModelFactory(safeFlowUseCaseDelegateProvider, getAmortizationPlanTransactionFilterUseCaseProvider,
                    timeManagerProvider, sharedDataInterfaceProvider)
        }

        /**
         * The argument order must match the view model constructor exactly, because get() and any
         * direct callers rely on it.
         */
        @JvmStatic
        fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                getAmortizationPlanTransactionFilterUseCase: GetAmortizationPlanTransactionFilterUseCase, timeManager: TimeManager,
                sharedDataInterface: Store): AmortizationPlanFiltersViewModel {
            return AmortizationPlanFiltersViewModel(safeFlowUseCaseDelegate,
                    getAmortizationPlanTransactionFilterUseCase, timeManager, sharedDataInterface)
        }
    }
}
