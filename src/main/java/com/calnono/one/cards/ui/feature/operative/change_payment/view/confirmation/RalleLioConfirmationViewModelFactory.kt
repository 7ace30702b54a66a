/*
 * Builds RalleLioConfirmationViewModel for dependency injection from five providers. newInstance
 * only stores the providers and resolves nothing. Each get() asks every provider once, in
 * constructor order, and passes the results to createViewModel. So each get() yields a new view
 * model, though the dependencies inside may be shared if a provider returns shared instances.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.change_payment.ExecuteChangePaymentUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.ValidateChangePaymentUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Providers are held rather than their values, so dependencies are fetched only when get() runs,
 * and fresh on every call.
 */
class RalleLioConfirmationViewModelFactory(
    private val sharedDataInterface: a_2<Store>,
    private val validateChangePaymentUseCase: a_2<ValidateChangePaymentUseCase>,
    private val executeChangePaymentUseCase: a_2<ExecuteChangePaymentUseCase>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
) : e_2<RalleLioConfirmationViewModel> {
    /**
     * Nothing is cached, so two calls build two view models. A provider that throws stops the
     * build before the constructor runs.
     */
    override fun get(): RalleLioConfirmationViewModel? = createViewModel(
        sharedDataInterface.get(),
        validateChangePaymentUseCase.get(),
        executeChangePaymentUseCase.get(),
        loadingViewModelManager.get(),
        safeFlowUseCaseDelegate.get(),
    )

    /**
     * The static members let callers build the factory or the view model without first having a
     * factory instance.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            sharedDataInterface: a_2<Store>,
            validateChangePaymentUseCase: a_2<ValidateChangePaymentUseCase>,
            executeChangePaymentUseCase: a_2<ExecuteChangePaymentUseCase>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
        ): RalleLioConfirmationViewModelFactory = RalleLioConfirmationViewModelFactory(
            sharedDataInterface,
            validateChangePaymentUseCase,
            executeChangePaymentUseCase,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
        )

        // This builds the view model from dependencies that are already resolved, without touching
        // any provider. Every argument is passed through by name unchanged.
        @JvmStatic
        fun createViewModel(
            sharedDataInterface: Store,
            validateChangePaymentUseCase: ValidateChangePaymentUseCase,
            executeChangePaymentUseCase: ExecuteChangePaymentUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): RalleLioConfirmationViewModel = RalleLioConfirmationViewModel(
            sharedDataInterface = sharedDataInterface,
            validateChangePaymentUseCase = validateChangePaymentUseCase,
            executeChangePaymentUseCase = executeChangePaymentUseCase,
            loadingViewModelManager = loadingViewModelManager,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
        )
    }
}
