/*
 * Builds AmortizationPlanViewModel instances from six javax.inject providers. create wraps the
 * providers in a factory. Each get call resolves every provider once and passes the results to
 * newInstance, which calls the view model constructor. The factory holds only the providers, so
 * whether two view models share a use case or the Store depends on how those providers are scoped.
 * newInstance can also be called directly with ready objects, which skips the providers.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.GetAmortizationPlanDataUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.PrepareSelraZoPlanInstalmentsDocumentUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedSelraZoPlanInstalmentUseCase
import app.store.Store

/**
 * The constructor parameters follow the view model's constructor order, with
 * getSelectedLoanUseCase last. The fields below use a different order.
 */
class AmortizationPlanViewModel_Factory(
    getAmortizationPlanDataUseCase: javax.inject.Provider<GetAmortizationPlanDataUseCase>,
    prepareSelraZoPlanInstalmentsDocumentUseCase: javax.inject.Provider<PrepareSelraZoPlanInstalmentsDocumentUseCase>,
    storeSelectedSelraZoPlanInstalmentUseCase: javax.inject.Provider<StoreSelectedSelraZoPlanInstalmentUseCase>,
    safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    sharedDataInterface: javax.inject.Provider<Store>,
    getSelectedLoanUseCase: javax.inject.Provider<GetSelectedLoanUseCase>,
) : dagger.internal.Factory<AmortizationPlanViewModel> {
    /**
     * The fields only hold the providers, and nothing is resolved until get runs.
     */
    private val getAmortizationPlanDataUseCaseProvider: javax.inject.Provider<GetAmortizationPlanDataUseCase> = getAmortizationPlanDataUseCase
    private val getSelectedLoanUseCaseProvider: javax.inject.Provider<GetSelectedLoanUseCase> = getSelectedLoanUseCase
    private val prepareSelraZoPlanInstalmentsDocumentUseCaseProvider: javax.inject.Provider<PrepareSelraZoPlanInstalmentsDocumentUseCase> = prepareSelraZoPlanInstalmentsDocumentUseCase
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate
    private val sharedDataInterfaceProvider: javax.inject.Provider<Store> = sharedDataInterface
    private val storeSelectedSelraZoPlanInstalmentUseCaseProvider: javax.inject.Provider<StoreSelectedSelraZoPlanInstalmentUseCase> = storeSelectedSelraZoPlanInstalmentUseCase

    /**
     * Every call builds a new view model and calls get on all six providers, so this class caches
     * nothing between calls.
     */
    override fun get(): AmortizationPlanViewModel {
        // The arguments follow constructor order, not field order, so the selected-loan provider,
        // which is the second field, is passed last.
        return newInstance(getAmortizationPlanDataUseCaseProvider.get(), prepareSelraZoPlanInstalmentsDocumentUseCaseProvider.get(), storeSelectedSelraZoPlanInstalmentUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get(), sharedDataInterfaceProvider.get(), getSelectedLoanUseCaseProvider.get())
    }

    companion object {
        /**
         * Passes the providers straight to the constructor without resolving any of them.
         */
        @JvmStatic
        fun create(
            getAmortizationPlanDataUseCase: javax.inject.Provider<GetAmortizationPlanDataUseCase>,
            prepareSelraZoPlanInstalmentsDocumentUseCase: javax.inject.Provider<PrepareSelraZoPlanInstalmentsDocumentUseCase>,
            storeSelectedSelraZoPlanInstalmentUseCase: javax.inject.Provider<StoreSelectedSelraZoPlanInstalmentUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: javax.inject.Provider<Store>,
            getSelectedLoanUseCase: javax.inject.Provider<GetSelectedLoanUseCase>,
        ): AmortizationPlanViewModel_Factory {
            return AmortizationPlanViewModel_Factory(getAmortizationPlanDataUseCase, prepareSelraZoPlanInstalmentsDocumentUseCase, storeSelectedSelraZoPlanInstalmentUseCase, safeFlowUseCaseDelegate, sharedDataInterface, getSelectedLoanUseCase)
        }

        /**
         * Builds the view model from dependencies that are already resolved. Because get goes
         * through here, a change to the constructor must be matched here and in the argument list
         * of get.
         */
        @JvmStatic
        fun newInstance(
            getAmortizationPlanDataUseCase: GetAmortizationPlanDataUseCase,
            prepareSelraZoPlanInstalmentsDocumentUseCase: PrepareSelraZoPlanInstalmentsDocumentUseCase,
            storeSelectedSelraZoPlanInstalmentUseCase: StoreSelectedSelraZoPlanInstalmentUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            getSelectedLoanUseCase: GetSelectedLoanUseCase,
        ): AmortizationPlanViewModel {
            return AmortizationPlanViewModel(getAmortizationPlanDataUseCase, prepareSelraZoPlanInstalmentsDocumentUseCase, storeSelectedSelraZoPlanInstalmentUseCase, safeFlowUseCaseDelegate, sharedDataInterface, getSelectedLoanUseCase)
        }
    }
}
