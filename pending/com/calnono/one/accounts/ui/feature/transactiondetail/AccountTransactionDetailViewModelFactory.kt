/*
 * Builds AccountTransactionDetailViewModel instances for the dependency graph. It holds one
 * Provider for each of the 21 view model dependencies and resolves them all on every get call. In
 * the companion, create wraps a set of providers in a new factory, and newInstance takes already
 * resolved dependencies and calls the view model constructor. So get is just newInstance fed with
 * fresh provider values. No state is kept beyond the providers, which are fixed at construction,
 * and the argument order must match the view model constructor in all four places that list them.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.calnono.one.accounts.domain.usecase.GetAccountTransactionOfferUseCase
import com.calnono.one.accounts.domain.usecase.SetSelectedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetRelatedAccountTransactionsUseCase
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetSelectedRelatedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountEasyPayCampaignsUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionCategoryUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailDataUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailOptionsUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionEasyPayOfferUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.PrepareAccountTransactionDetailPdfUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.PrepareAccountTransactionRepeatUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import app.config.SettingsStore
import ralnorio.LordaTixSource
import dagger.internal.Factory
import app.accounts.decorator.TransactionFormatter
import javax.inject.Provider

/**
 * Implements Dagger's Factory so the graph can ask for a view model without knowing how it is
 * assembled. Each field is a Provider rather than a value, so building the factory resolves
 * nothing. Each dependency is looked up only when get runs, and its binding's scope decides
 * whether the object is shared or new. The TransactionFormatter is held under the name
 * cardTransactionDecorator, SettingsStore under staticAppConfig and LordaTixSource under
 * lordaTixRepository, and these names are passed through unchanged.
 */
public class AccountTransactionDetailViewModelFactory(
    private val getAccountTransactionDetailDataUseCase: Provider<GetAccountTransactionDetailDataUseCase>,
    private val setSelectedAccountTransactionUseCase: Provider<SetSelectedAccountTransactionUseCase>,
    private val getAccountTransactionDetailOptionsUseCase: Provider<GetAccountTransactionDetailOptionsUseCase>,
    private val getAccountTransactionDetailUseCase: Provider<GetAccountTransactionDetailUseCase>,
    private val getAccountTransactionCategoryUseCase: Provider<GetAccountTransactionCategoryUseCase>,
    private val prepareAccountTransactionDetailPdfUseCase: Provider<PrepareAccountTransactionDetailPdfUseCase>,
    private val getAccountTransactionOfferUseCase: Provider<GetAccountTransactionOfferUseCase>,
    private val getAccountEasyPayCampaignsUseCase: Provider<GetAccountEasyPayCampaignsUseCase>,
    private val getAccountTransactionEasyPayOfferUseCase: Provider<GetAccountTransactionEasyPayOfferUseCase>,
    private val searchRelatedTransactionsUseCase: Provider<SearchRelatedTransactionsUseCase>,
    private val setSelectedRelatedAccountTransactionUseCase: Provider<SetSelectedRelatedAccountTransactionUseCase>,
    private val setRelatedAccountTransactionsUseCase: Provider<SetRelatedAccountTransactionsUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val prepareAccountTransactionRepeatUseCase: Provider<PrepareAccountTransactionRepeatUseCase>,
    private val getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
    private val cardTransactionDecorator: Provider<TransactionFormatter>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val lordaTixRepository: Provider<LordaTixSource>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<AccountTransactionDetailViewModel> {
    // Calls get on every provider in declaration order and passes the results straight to
    // newInstance, so each call produces a new view model. Whether the objects inside it are
    // shared with earlier view models depends on how each binding is scoped in the graph: an
    // unscoped binding hands back a fresh object per request and a scoped one returns the same
    // object. If any provider throws, no view model is built, and the providers before it in the
    // list have already been asked for their values.
    override fun `get`(): AccountTransactionDetailViewModel = newInstance(
        getAccountTransactionDetailDataUseCase.`get`(),
        setSelectedAccountTransactionUseCase.`get`(),
        getAccountTransactionDetailOptionsUseCase.`get`(),
        getAccountTransactionDetailUseCase.`get`(),
        getAccountTransactionCategoryUseCase.`get`(),
        prepareAccountTransactionDetailPdfUseCase.`get`(),
        getAccountTransactionOfferUseCase.`get`(),
        getAccountEasyPayCampaignsUseCase.`get`(),
        getAccountTransactionEasyPayOfferUseCase.`get`(),
        searchRelatedTransactionsUseCase.`get`(),
        setSelectedRelatedAccountTransactionUseCase.`get`(),
        setRelatedAccountTransactionsUseCase.`get`(),
        safeFlowUseCaseDelegate.`get`(),
        prepareAccountTransactionRepeatUseCase.`get`(),
        getCandidateOfferUseCase.`get`(),
        cardTransactionDecorator.`get`(),
        getGlobalUserPrefsFlowUseCase.`get`(),
        staticAppConfig.`get`(),
        lordaTixRepository.`get`(),
        loadingViewModelManager.`get`(),
        coreEventBus.`get`()
    )

    // Static entry points for other generated graph code. @JvmStatic on each makes them callable
    // from Java as plain static methods on the factory class rather than through the Companion
    // instance.
    public companion object {
        // create only stores the given providers in a new factory and calls none of them, so it
        // has no effect on the graph by itself. It is the way to get a factory when the caller
        // holds providers rather than values. The returned factory can then hand out any number of
        // view models through get, each built from fresh provider lookups.
        @JvmStatic
        public fun create(
            getAccountTransactionDetailDataUseCase: Provider<GetAccountTransactionDetailDataUseCase>,
            setSelectedAccountTransactionUseCase: Provider<SetSelectedAccountTransactionUseCase>,
            getAccountTransactionDetailOptionsUseCase: Provider<GetAccountTransactionDetailOptionsUseCase>,
            getAccountTransactionDetailUseCase: Provider<GetAccountTransactionDetailUseCase>,
            getAccountTransactionCategoryUseCase: Provider<GetAccountTransactionCategoryUseCase>,
            prepareAccountTransactionDetailPdfUseCase: Provider<PrepareAccountTransactionDetailPdfUseCase>,
            getAccountTransactionOfferUseCase: Provider<GetAccountTransactionOfferUseCase>,
            getAccountEasyPayCampaignsUseCase: Provider<GetAccountEasyPayCampaignsUseCase>,
            getAccountTransactionEasyPayOfferUseCase: Provider<GetAccountTransactionEasyPayOfferUseCase>,
            searchRelatedTransactionsUseCase: Provider<SearchRelatedTransactionsUseCase>,
            setSelectedRelatedAccountTransactionUseCase:
                Provider<SetSelectedRelatedAccountTransactionUseCase>,
            setRelatedAccountTransactionsUseCase:
                Provider<SetRelatedAccountTransactionsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            prepareAccountTransactionRepeatUseCase: Provider<PrepareAccountTransactionRepeatUseCase>,
            getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
            cardTransactionDecorator: Provider<TransactionFormatter>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            staticAppConfig: Provider<SettingsStore>,
            lordaTixRepository: Provider<LordaTixSource>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            coreEventBus: Provider<CoreEventBus>
        ):
            AccountTransactionDetailViewModelFactory = AccountTransactionDetailViewModelFactory(
            getAccountTransactionDetailDataUseCase,
            setSelectedAccountTransactionUseCase,
            getAccountTransactionDetailOptionsUseCase,
            getAccountTransactionDetailUseCase,
            getAccountTransactionCategoryUseCase,
            prepareAccountTransactionDetailPdfUseCase,
            getAccountTransactionOfferUseCase,
            getAccountEasyPayCampaignsUseCase,
            getAccountTransactionEasyPayOfferUseCase,
            searchRelatedTransactionsUseCase,
            setSelectedRelatedAccountTransactionUseCase,
            setRelatedAccountTransactionsUseCase,
            safeFlowUseCaseDelegate,
            prepareAccountTransactionRepeatUseCase,
            getCandidateOfferUseCase,
            cardTransactionDecorator,
            getGlobalUserPrefsFlowUseCase,
            staticAppConfig,
            lordaTixRepository,
            loadingViewModelManager,
            coreEventBus
        )

        // newInstance is the single place here that invokes the AccountTransactionDetailViewModel
        // constructor. Because it takes resolved dependencies, a view model can be built without
        // providers. Arguments are passed positionally in declaration order, so adding, removing
        // or reordering a view model constructor parameter needs the same change here, in create,
        // in the primary constructor and in get. Nothing is checked or defaulted here; the
        // non-null parameter types mean a null passed from a Java caller fails on entry, before
        // the constructor runs.
        @JvmStatic
        public fun newInstance(
            getAccountTransactionDetailDataUseCase: GetAccountTransactionDetailDataUseCase,
            setSelectedAccountTransactionUseCase: SetSelectedAccountTransactionUseCase,
            getAccountTransactionDetailOptionsUseCase: GetAccountTransactionDetailOptionsUseCase,
            getAccountTransactionDetailUseCase: GetAccountTransactionDetailUseCase,
            getAccountTransactionCategoryUseCase: GetAccountTransactionCategoryUseCase,
            prepareAccountTransactionDetailPdfUseCase: PrepareAccountTransactionDetailPdfUseCase,
            getAccountTransactionOfferUseCase: GetAccountTransactionOfferUseCase,
            getAccountEasyPayCampaignsUseCase: GetAccountEasyPayCampaignsUseCase,
            getAccountTransactionEasyPayOfferUseCase: GetAccountTransactionEasyPayOfferUseCase,
            searchRelatedTransactionsUseCase: SearchRelatedTransactionsUseCase,
            setSelectedRelatedAccountTransactionUseCase: SetSelectedRelatedAccountTransactionUseCase,
            setRelatedAccountTransactionsUseCase: SetRelatedAccountTransactionsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            prepareAccountTransactionRepeatUseCase: PrepareAccountTransactionRepeatUseCase,
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            cardTransactionDecorator: TransactionFormatter,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            staticAppConfig: SettingsStore,
            lordaTixRepository: LordaTixSource,
            loadingViewModelManager: LoadingViewModelManager,
            coreEventBus: CoreEventBus
        ): AccountTransactionDetailViewModel = AccountTransactionDetailViewModel(
            getAccountTransactionDetailDataUseCase,
            setSelectedAccountTransactionUseCase,
            getAccountTransactionDetailOptionsUseCase,
            getAccountTransactionDetailUseCase,
            getAccountTransactionCategoryUseCase,
            prepareAccountTransactionDetailPdfUseCase,
            getAccountTransactionOfferUseCase,
            getAccountEasyPayCampaignsUseCase,
            getAccountTransactionEasyPayOfferUseCase,
            searchRelatedTransactionsUseCase,
            setSelectedRelatedAccountTransactionUseCase,
            setRelatedAccountTransactionsUseCase,
            safeFlowUseCaseDelegate,
            prepareAccountTransactionRepeatUseCase,
            getCandidateOfferUseCase,
            cardTransactionDecorator,
            getGlobalUserPrefsFlowUseCase,
            staticAppConfig,
            lordaTixRepository,
            loadingViewModelManager,
            coreEventBus
        )
    }
}
