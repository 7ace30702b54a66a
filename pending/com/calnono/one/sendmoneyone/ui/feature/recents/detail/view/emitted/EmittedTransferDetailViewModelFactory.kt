/*
 * Builds EmittedTransferDetailViewModel instances through the Dagger Factory interface. The class
 * holds one javax.inject Provider per dependency; get() resolves all eleven providers and passes
 * the results to the static createViewModel, which calls the view model constructor. The
 * companion's create wraps providers into a new factory, while createViewModel takes instances
 * that are already resolved. The three parameter lists and the constructor call must keep the same
 * order, because every argument is passed by position.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted

import javax.inject.Provider
import share.ShareableManager
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransactionDetailUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransferPredefinedDataUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.PrepareEmittedTransactionDetailPdfUseCase

/**
 * Stores providers rather than instances, so nothing is resolved until get() runs. Whether two
 * calls share a dependency depends on how each binding is scoped, not on this class.
 */
class EmittedTransferDetailViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val prepareEmittedTransactionDetailPdfUseCase: Provider<PrepareEmittedTransactionDetailPdfUseCase>,
    private val getEmittedTransferPredefinedDataUseCase: Provider<GetEmittedTransferPredefinedDataUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val operativeDecorator: Provider<SendMoneyViewHelper>,
    private val accountDecorator: Provider<AccountTextFormatter>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val shareableManager: Provider<ShareableManager>,
    private val timeManager: Provider<TimeManager>,
    private val getEmittedTransactionDetailUseCase: Provider<GetEmittedTransactionDetailUseCase>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<EmittedTransferDetailViewModel> {

    /**
     * Each call resolves every provider in declaration order and constructs a new view model, so
     * calling get() twice yields two distinct EmittedTransferDetailViewModel objects.
     */
    override fun get() = createViewModel(
        safeFlowUseCaseDelegate.get(),
        prepareEmittedTransactionDetailPdfUseCase.get(),
        getEmittedTransferPredefinedDataUseCase.get(),
        loadingViewModelManager.get(),
        operativeDecorator.get(),
        accountDecorator.get(),
        stringLoader.get(),
        shareableManager.get(),
        timeManager.get(),
        getEmittedTransactionDetailUseCase.get(),
        coreEventBus.get()
    )

    companion object {

        // @JvmStatic exposes this as a static method on the class itself, so Java callers can call
        // EmittedTransferDetailViewModelFactory.create(...) without going through Companion. It
        // only wraps the providers and resolves none of them.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            prepareEmittedTransactionDetailPdfUseCase: Provider<PrepareEmittedTransactionDetailPdfUseCase>,
            getEmittedTransferPredefinedDataUseCase: Provider<GetEmittedTransferPredefinedDataUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            operativeDecorator: Provider<SendMoneyViewHelper>,
            accountDecorator: Provider<AccountTextFormatter>,
            stringLoader: Provider<LocalizedStrings>,
            shareableManager: Provider<ShareableManager>,
            timeManager: Provider<TimeManager>,
            getEmittedTransactionDetailUseCase: Provider<GetEmittedTransactionDetailUseCase>,
            coreEventBus: Provider<CoreEventBus>
        ) = EmittedTransferDetailViewModelFactory(
            safeFlowUseCaseDelegate,
            prepareEmittedTransactionDetailPdfUseCase,
            getEmittedTransferPredefinedDataUseCase,
            loadingViewModelManager,
            operativeDecorator,
            accountDecorator,
            stringLoader,
            shareableManager,
            timeManager,
            getEmittedTransactionDetailUseCase,
            coreEventBus
        )

        // This is the direct construction path for callers that already hold instances, and get()
        // delegates here, so only one place maps arguments onto the view model constructor.
        // operativeDecorator carries a SendMoneyViewHelper and accountDecorator carries an
        // AccountTextFormatter, so match arguments by type, not by name, when editing.
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            prepareEmittedTransactionDetailPdfUseCase: PrepareEmittedTransactionDetailPdfUseCase,
            getEmittedTransferPredefinedDataUseCase: GetEmittedTransferPredefinedDataUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            operativeDecorator: SendMoneyViewHelper,
            accountDecorator: AccountTextFormatter,
            stringLoader: LocalizedStrings,
            shareableManager: ShareableManager,
            timeManager: TimeManager,
            getEmittedTransactionDetailUseCase: GetEmittedTransactionDetailUseCase,
            coreEventBus: CoreEventBus
        ) = EmittedTransferDetailViewModel(
            safeFlowUseCaseDelegate,
            prepareEmittedTransactionDetailPdfUseCase,
            getEmittedTransferPredefinedDataUseCase,
            loadingViewModelManager,
            operativeDecorator,
            accountDecorator,
            stringLoader,
            shareableManager,
            timeManager,
            getEmittedTransactionDetailUseCase,
            coreEventBus
        )
    }
}
