/*
 * Builds AccountFilterViewModel instances for Dagger from eleven Provider fields, one per view
 * model constructor argument. create() wraps a set of providers into a factory, get() resolves
 * every provider, and newAccountFilterViewModel hands the resolved objects to the constructor.
 * Resolution happens on each get() call, so whether two view models share a dependency depends on
 * how that provider is scoped, not on this factory.
 */
package com.calnono.one.accounts.ui.feature.filter

import com.calnono.one.accounts.domain.usecase.filter.GetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.filter.GetFilterScaStateUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.home.GetSelectedAccountUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.productfeatures.ProductFeatures

/**
 * Holding Providers rather than the objects themselves means nothing is resolved when the factory
 * is built. The parameter order here, in create(), in newAccountFilterViewModel and in the view
 * model constructor is the same, and all of these calls pass arguments by position, so a new
 * dependency must be added at the same position in every list.
 */
class AccountFilterViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getAccountTransactionFilterUseCase: Provider<GetAccountTransactionFilterUseCase>,
    private val setAccountTransactionFilterUseCase: Provider<SetAccountTransactionFilterUseCase>,
    private val getSelectedAccountUseCase: Provider<GetSelectedAccountUseCase>,
    private val getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val accountsConfig: Provider<ProductFeatures>,
    private val getFilterScaStateUseCase: Provider<GetFilterScaStateUseCase>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val accountTransactionsFilterResolver: Provider<AccountTransactionsFilterResolver>
) : Factory<AccountFilterViewModel> {
    companion object {
        /**
         * Only forwards the providers to the constructor unchanged; no provider is resolved here.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getAccountTransactionFilterUseCase: Provider<GetAccountTransactionFilterUseCase>,
            setAccountTransactionFilterUseCase: Provider<SetAccountTransactionFilterUseCase>,
            getSelectedAccountUseCase: Provider<GetSelectedAccountUseCase>,
            getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
            coreConfig: Provider<CurrencyFormatOptions>,
            accountsConfig: Provider<ProductFeatures>,
            getFilterScaStateUseCase: Provider<GetFilterScaStateUseCase>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            accountTransactionsFilterResolver: Provider<AccountTransactionsFilterResolver>,
        ): AccountFilterViewModelFactory = AccountFilterViewModelFactory(
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            getAccountTransactionFilterUseCase,
            setAccountTransactionFilterUseCase,
            getSelectedAccountUseCase,
            getCandidateOfferUseCase,
            coreConfig,
            accountsConfig,
            getFilterScaStateUseCase,
            getGlobalUserPrefsFlowUseCase,
            accountTransactionsFilterResolver,
        )

        /**
         * Calls the constructor directly with already resolved objects, so a view model can be
         * built from hand-made instances without going through any Provider.
         */
        @JvmStatic
        fun newAccountFilterViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getAccountTransactionFilterUseCase: GetAccountTransactionFilterUseCase,
            setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
            getSelectedAccountUseCase: GetSelectedAccountUseCase,
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            coreConfig: CurrencyFormatOptions,
            accountsConfig: ProductFeatures,
            getFilterScaStateUseCase: GetFilterScaStateUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            accountTransactionsFilterResolver: AccountTransactionsFilterResolver,
        ): AccountFilterViewModel = AccountFilterViewModel(
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            getAccountTransactionFilterUseCase,
            setAccountTransactionFilterUseCase,
            getSelectedAccountUseCase,
            getCandidateOfferUseCase,
            coreConfig,
            accountsConfig,
            getFilterScaStateUseCase,
            getGlobalUserPrefsFlowUseCase,
            accountTransactionsFilterResolver,
        )

    }
    /**
     * The suppression covers the trailing-underscore local names, which keep each resolved object
     * apart from the Provider field with the same base name.
     */
    @Suppress("LocalVariableName")
    override fun get(): AccountFilterViewModel {
        // Providers are resolved one at a time in declaration order; if any get() throws, the
        // later providers are not resolved and no view model is built.
        val safeFlowUseCaseDelegate_ = safeFlowUseCaseDelegate.get()
        val loadingViewModelManager_ = loadingViewModelManager.get()
        val getAccountTransactionFilterUseCase_ = getAccountTransactionFilterUseCase.get()
        val setAccountTransactionFilterUseCase_ = setAccountTransactionFilterUseCase.get()
        val getSelectedAccountUseCase_ = getSelectedAccountUseCase.get()
        val getCandidateOfferUseCase_ = getCandidateOfferUseCase.get()
        val coreConfig_ = coreConfig.get()
        val accountsConfig_ = accountsConfig.get()
        val getFilterScaStateUseCase_ = getFilterScaStateUseCase.get()
        val getGlobalUserPrefsFlowUseCase_ = getGlobalUserPrefsFlowUseCase.get()
        val accountTransactionsFilterResolver_ = accountTransactionsFilterResolver.get()
        // Every argument has a distinct type, so putting one out of order here fails to compile
        // instead of wiring the wrong object.
        return newAccountFilterViewModel(
            safeFlowUseCaseDelegate_,
            loadingViewModelManager_,
            getAccountTransactionFilterUseCase_,
            setAccountTransactionFilterUseCase_,
            getSelectedAccountUseCase_,
            getCandidateOfferUseCase_,
            coreConfig_,
            accountsConfig_,
            getFilterScaStateUseCase_,
            getGlobalUserPrefsFlowUseCase_,
            accountTransactionsFilterResolver_,
        )
    }
}
