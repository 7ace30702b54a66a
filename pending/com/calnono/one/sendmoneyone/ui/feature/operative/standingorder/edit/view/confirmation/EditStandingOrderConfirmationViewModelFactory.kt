/*
 * Builds EditStandingOrderConfirmationViewModel from twelve dependency Providers, as a Dagger
 * Factory. create stores the providers without resolving anything. get later calls every provider
 * once and passes the results to newInstance, which invokes the constructor. Because each get
 * builds a fresh view model, whether two view models share a dependency depends only on how the
 * matching Provider is scoped.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.ConfirmEditStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.ExecuteEditStandingOrderUseCase
import dagger.internal.Factory
import iban.format.IbanFormatting
import app.images.CardImageProvider
import app.sendmoney.mapping.StandingOrderStatusProvider
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.store.Store
import standingorder4.StandingOrderTracker

/**
 * Providers are held instead of resolved instances, so no dependency is created until get runs.
 * Each get call asks every provider again.
 */
class EditStandingOrderConfirmationViewModelFactory(
    private val confirmEditStandingOrderUseCase: Provider<ConfirmEditStandingOrderUseCase>,
    private val executeEditStandingOrderUseCase: Provider<ExecuteEditStandingOrderUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val globalErrorManager: Provider<GlobalErrorManager>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>,
    private val productLogoProvider: Provider<CardImageProvider>,
    private val decorator: Provider<IbanFormatting>,
    private val standingOrderEditTracker: Provider<StandingOrderTracker>,
    private val standingOrdersDecorator: Provider<StandingOrderStatusProvider>,
) : Factory<EditStandingOrderConfirmationViewModel> {

    /**
     * Each call returns a new view model instance. If any provider throws, no view model is built
     * and the exception propagates to the caller.
     */
    override fun get(): EditStandingOrderConfirmationViewModel {
        return newInstance(
            confirmEditStandingOrderUseCase.get(),
            executeEditStandingOrderUseCase.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            globalErrorManager.get(),
            stringLoader.get(),
            timeManager.get(),
            productLogoProvider.get(),
            decorator.get(),
            standingOrderEditTracker.get(),
            standingOrdersDecorator.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers in a new factory; nothing is resolved here, so a provider that
         * would fail is not noticed until get is called.
         */
        @JvmStatic
        fun create(
            confirmEditStandingOrderUseCase: Provider<ConfirmEditStandingOrderUseCase>,
            executeEditStandingOrderUseCase: Provider<ExecuteEditStandingOrderUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            globalErrorManager: Provider<GlobalErrorManager>,
            stringLoader: Provider<LocalizedStrings>,
            timeManager: Provider<TimeManager>,
            productLogoProvider: Provider<CardImageProvider>,
            decorator: Provider<IbanFormatting>,
            standingOrderEditTracker: Provider<StandingOrderTracker>,
            standingOrdersDecorator: Provider<StandingOrderStatusProvider>
        ): EditStandingOrderConfirmationViewModelFactory {
            return EditStandingOrderConfirmationViewModelFactory(
                confirmEditStandingOrderUseCase,
                executeEditStandingOrderUseCase,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                globalErrorManager,
                stringLoader,
                timeManager,
                productLogoProvider,
                decorator,
                standingOrderEditTracker,
                standingOrdersDecorator
            )
        }

        /**
         * Lets callers that already hold resolved dependencies build the view model directly,
         * skipping the providers.
         */
        @JvmStatic
        fun newInstance(
            confirmEditStandingOrderUseCase: ConfirmEditStandingOrderUseCase,
            executeEditStandingOrderUseCase: ExecuteEditStandingOrderUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            globalErrorManager: GlobalErrorManager,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            productLogoProvider: CardImageProvider,
            decorator: IbanFormatting,
            standingOrderEditTracker: StandingOrderTracker,
            standingOrdersDecorator: StandingOrderStatusProvider
        ): EditStandingOrderConfirmationViewModel {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order. All twelve types differ, so a swapped pair fails to compile instead
            // of mixing up dependencies.
            return EditStandingOrderConfirmationViewModel(
                confirmEditStandingOrderUseCase,
                executeEditStandingOrderUseCase,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                globalErrorManager,
                stringLoader,
                timeManager,
                productLogoProvider,
                decorator,
                standingOrderEditTracker,
                standingOrdersDecorator
            )
        }
    }
}
