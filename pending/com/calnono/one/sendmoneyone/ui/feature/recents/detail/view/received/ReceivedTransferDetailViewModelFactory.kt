/*
 * Creates ReceivedTransferDetailViewModel instances from seven dependency sources. The constructor
 * only stores the sources. get() resolves every source at call time and hands the results to
 * newInstance, which calls the view model constructor with its seven arguments in positional
 * order. create and newInstance are static entry points, so callers can build the factory or the
 * view model directly without an instance. No instance is cached here: every get() returns a newly
 * constructed view model.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import app.resources5.LocalizedStrings
import app.sendmoney.mapping.SendMoneyViewHelper
import dagger.internal.Factory as InstanceFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.detail.GetReceivedTransferDetailUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.PrepareReceivedTransactionDetailPdfUseCase
import inject.DependencySource

/**
 * Factory for [ReceivedTransferDetailViewModel]
 */

class ReceivedTransferDetailViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: DependencySource<SafeFlowUseCaseDelegate>,
    private val prepareReceivedTransactionDetailPdfUseCaseProvider: DependencySource<PrepareReceivedTransactionDetailPdfUseCase>,
    private val loadingViewModelManagerProvider: DependencySource<LoadingViewModelManager>,
    private val operativeDecoratorProvider: DependencySource<SendMoneyViewHelper>,
    private val stringLoaderProvider: DependencySource<LocalizedStrings>,
    private val timeManagerProvider: DependencySource<TimeManager>,
    private val getOneReceivedTransferDetailUseCaseProvider: DependencySource<GetReceivedTransferDetailUseCase>
) : InstanceFactory<ReceivedTransferDetailViewModel> {
    /**
     * Calls get() on all seven sources in constructor order on every invocation. Whether the
     * dependencies are shared between view models depends on what each source returns.
     */
    override fun get(): ReceivedTransferDetailViewModel =
        newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            prepareReceivedTransactionDetailPdfUseCaseProvider.get(),
            loadingViewModelManagerProvider.get(),
            operativeDecoratorProvider.get(),
            stringLoaderProvider.get(),
            timeManagerProvider.get(),
            getOneReceivedTransferDetailUseCaseProvider.get()
        )

    companion object {
        // Wraps the given sources without checking them; nothing is resolved until get() runs on
        // the returned factory.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: DependencySource<SafeFlowUseCaseDelegate>,
            prepareReceivedTransactionDetailPdfUseCaseProvider: DependencySource<PrepareReceivedTransactionDetailPdfUseCase>,
            loadingViewModelManagerProvider: DependencySource<LoadingViewModelManager>,
            operativeDecoratorProvider: DependencySource<SendMoneyViewHelper>,
            stringLoaderProvider: DependencySource<LocalizedStrings>,
            timeManagerProvider: DependencySource<TimeManager>,
            getOneReceivedTransferDetailUseCaseProvider: DependencySource<GetReceivedTransferDetailUseCase>
        ): ReceivedTransferDetailViewModelFactory =
            ReceivedTransferDetailViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                prepareReceivedTransactionDetailPdfUseCaseProvider,
                loadingViewModelManagerProvider,
                operativeDecoratorProvider,
                stringLoaderProvider,
                timeManagerProvider,
                getOneReceivedTransferDetailUseCaseProvider
            )

        // The arguments are passed positionally in the view model constructor's order. All seven
        // parameter types differ, so a swapped pair would fail to compile rather than silently
        // swap dependencies.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            prepareReceivedTransactionDetailPdfUseCase: PrepareReceivedTransactionDetailPdfUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            operativeDecorator: SendMoneyViewHelper,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            getOneReceivedTransferDetailUseCase: GetReceivedTransferDetailUseCase
        ): ReceivedTransferDetailViewModel =
            ReceivedTransferDetailViewModel(
                safeFlowUseCaseDelegate,
                prepareReceivedTransactionDetailPdfUseCase,
                loadingViewModelManager,
                operativeDecorator,
                stringLoader,
                timeManager,
                getOneReceivedTransferDetailUseCase
            )
    }
}
