/*
 * Builds AccountsHomeViewModel instances on demand from injected providers. The class keeps one
 * javax.inject Provider per view-model dependency. get() pulls a value from each provider in a
 * fixed order and hands the results to the static newInstance, which runs the view model
 * constructor. The static create only wraps the factory constructor. The order of the twenty-one
 * dependencies is repeated in the property list, create, newInstance and get, and all four must
 * stay in step with the view model constructor.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.domain.usecase.GetAccountTransactionOfferUseCase
import com.calnono.one.accounts.domain.usecase.SetSelectedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountHomeOptionsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountTransactionsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetHomeScaStateUseCase
import com.calnono.one.accounts.domain.usecase.home.GetHomeWithholdingBalanceUseCase
import com.calnono.one.accounts.domain.usecase.home.GetOwnershipTagUseCase
import com.calnono.one.accounts.domain.usecase.home.GetSelectedAccountUseCase
import com.calnono.one.accounts.domain.usecase.home.PrepareAccountTransactionsPdfUseCase
import com.calnono.one.accounts.domain.usecase.home.SetSelectedAccountUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate
import app.config.SettingsStore
import ralnorio.LordaTixSource
import dagger.internal.Factory
import app.accounts.decorator.AccountDecorator
import javax.inject.Provider
import app.productfeatures.ProductFeatures

/**
 * Holds twenty-one providers, one per AccountsHomeViewModel constructor parameter, in the same
 * positional order the constructor takes them. Building this factory resolves nothing, because no
 * provider is asked for a value until get() runs. A dependency that cannot be provided therefore
 * only shows up as a failure when a view model is requested, not when the factory is created.
 */
class AccountsHomeViewModelFactory(
    private val accountsUseCaseProvider: Provider<GetAccountsUseCase>,
    private val selectedAccountUseCaseProvider: Provider<GetSelectedAccountUseCase>,
    private val accountTransactionsUseCaseProvider: Provider<GetAccountTransactionsUseCase>,
    private val setSelectedAccountUseCaseProvider: Provider<SetSelectedAccountUseCase>,
    private val setSelectedAccountTransactionUseCaseProvider: Provider<SetSelectedAccountTransactionUseCase>,
    private val homeWithholdingBalanceUseCaseProvider: Provider<GetHomeWithholdingBalanceUseCase>,
    private val accountHomeOptionsUseCaseProvider: Provider<GetAccountHomeOptionsUseCase>,
    private val homeScaStateUseCaseProvider: Provider<GetHomeScaStateUseCase>,
    private val prepareAccountTransactionsPdfUseCaseProvider: Provider<PrepareAccountTransactionsPdfUseCase>,
    private val setAccountTransactionFilterUseCaseProvider: Provider<SetAccountTransactionFilterUseCase>,
    private val decoratorProvider: Provider<AccountDecorator>,
    private val accountTransactionOfferUseCaseProvider: Provider<GetAccountTransactionOfferUseCase>,
    private val ownershipTagUseCaseProvider: Provider<GetOwnershipTagUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val accountsConfigProvider: Provider<ProductFeatures>,
    private val discreetModeDelegateProvider: Provider<ProductHomeDiscreetModeDelegate>,
    private val floatingButtonViewModelDelegateProvider: Provider<ProductHomeFloatingButtonViewModelDelegate>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val lordaTixRepositoryProvider: Provider<LordaTixSource>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val coreEventBusProvider: Provider<CoreEventBus>
) : Factory<AccountsHomeViewModel> {

    // Static helpers exposed for Java callers through @JvmStatic. One builds the factory from
    // providers; the other builds a view model from values that are already resolved.
    companion object {

        /**
         * Passes the same twenty-one providers to the constructor in the same order and returns
         * the new factory. It does no validation and calls get() on none of the providers. Adding
         * a dependency means adding a parameter here, a constructor property, a newInstance
         * parameter and a get() argument, each at the matching position.
         */
        @JvmStatic
        fun create(
            accountsUseCaseProvider: Provider<GetAccountsUseCase>,
            selectedAccountUseCaseProvider: Provider<GetSelectedAccountUseCase>,
            accountTransactionsUseCaseProvider: Provider<GetAccountTransactionsUseCase>,
            setSelectedAccountUseCaseProvider: Provider<SetSelectedAccountUseCase>,
            setSelectedAccountTransactionUseCaseProvider: Provider<SetSelectedAccountTransactionUseCase>,
            homeWithholdingBalanceUseCaseProvider: Provider<GetHomeWithholdingBalanceUseCase>,
            accountHomeOptionsUseCaseProvider: Provider<GetAccountHomeOptionsUseCase>,
            homeScaStateUseCaseProvider: Provider<GetHomeScaStateUseCase>,
            prepareAccountTransactionsPdfUseCaseProvider: Provider<PrepareAccountTransactionsPdfUseCase>,
            setAccountTransactionFilterUseCaseProvider: Provider<SetAccountTransactionFilterUseCase>,
            decoratorProvider: Provider<AccountDecorator>,
            accountTransactionOfferUseCaseProvider: Provider<GetAccountTransactionOfferUseCase>,
            ownershipTagUseCaseProvider: Provider<GetOwnershipTagUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            accountsConfigProvider: Provider<ProductFeatures>,
            discreetModeDelegateProvider: Provider<ProductHomeDiscreetModeDelegate>,
            floatingButtonViewModelDelegateProvider: Provider<ProductHomeFloatingButtonViewModelDelegate>,
            loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
            lordaTixRepositoryProvider: Provider<LordaTixSource>,
            staticAppConfigProvider: Provider<SettingsStore>,
            coreEventBusProvider: Provider<CoreEventBus>
        ) = AccountsHomeViewModelFactory(
            accountsUseCaseProvider,
            selectedAccountUseCaseProvider,
            accountTransactionsUseCaseProvider,
            setSelectedAccountUseCaseProvider,
            setSelectedAccountTransactionUseCaseProvider,
            homeWithholdingBalanceUseCaseProvider,
            accountHomeOptionsUseCaseProvider,
            homeScaStateUseCaseProvider,
            prepareAccountTransactionsPdfUseCaseProvider,
            setAccountTransactionFilterUseCaseProvider,
            decoratorProvider,
            accountTransactionOfferUseCaseProvider,
            ownershipTagUseCaseProvider,
            safeFlowUseCaseDelegateProvider,
            accountsConfigProvider,
            discreetModeDelegateProvider,
            floatingButtonViewModelDelegateProvider,
            loadingViewModelManagerProvider,
            lordaTixRepositoryProvider,
            staticAppConfigProvider,
            coreEventBusProvider
        )

        /**
         * Calls the AccountsHomeViewModel constructor with already-resolved dependencies, passed
         * positionally. Because it always runs the constructor, each call returns a distinct view
         * model even when the same dependency objects are passed twice. The parameter types are
         * all different from one another, so an argument placed in the wrong slot fails to compile
         * rather than wiring the wrong object.
         */
        @JvmStatic
        fun newInstance(
            getAccountsUseCase: GetAccountsUseCase,
            getSelectedAccountUseCase: GetSelectedAccountUseCase,
            getAccountTransactionsUseCase: GetAccountTransactionsUseCase,
            setSelectedAccountUseCase: SetSelectedAccountUseCase,
            setSelectedAccountTransactionUseCase: SetSelectedAccountTransactionUseCase,
            getHomeWithholdingBalanceUseCase: GetHomeWithholdingBalanceUseCase,
            getAccountHomeOptionsUseCase: GetAccountHomeOptionsUseCase,
            getHomeScaStateUseCase: GetHomeScaStateUseCase,
            prepareAccountTransactionsPdfUseCase: PrepareAccountTransactionsPdfUseCase,
            setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
            decorator: AccountDecorator,
            getAccountTransactionOfferUseCase: GetAccountTransactionOfferUseCase,
            getOwnershipTagUseCase: GetOwnershipTagUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            accountsConfig: ProductFeatures,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: SettingsStore,
            coreEventBus: CoreEventBus
        ) = AccountsHomeViewModel(
            getAccountsUseCase,
            getSelectedAccountUseCase,
            getAccountTransactionsUseCase,
            setSelectedAccountUseCase,
            setSelectedAccountTransactionUseCase,
            getHomeWithholdingBalanceUseCase,
            getAccountHomeOptionsUseCase,
            getHomeScaStateUseCase,
            prepareAccountTransactionsPdfUseCase,
            setAccountTransactionFilterUseCase,
            decorator,
            getAccountTransactionOfferUseCase,
            getOwnershipTagUseCase,
            safeFlowUseCaseDelegate,
            accountsConfig,
            productHomeDiscreetModeDelegate,
            productHomeFloatingButtonViewModelDelegate,
            loadingViewModelManager,
            lordaTixRepository,
            staticAppConfig,
            coreEventBus
        )
    }

    // Calls get() on every provider, in declaration order, then delegates to newInstance. Each
    // call to this method asks all twenty-one providers again, so whether a use case or delegate
    // is fresh or shared between view models is decided by the provider, not here. If any provider
    // throws, the exception propagates before the constructor runs, and no partly built view model
    // is returned.
    override fun get(): AccountsHomeViewModel =
        newInstance(
            accountsUseCaseProvider.get(),
            selectedAccountUseCaseProvider.get(),
            accountTransactionsUseCaseProvider.get(),
            setSelectedAccountUseCaseProvider.get(),
            setSelectedAccountTransactionUseCaseProvider.get(),
            homeWithholdingBalanceUseCaseProvider.get(),
            accountHomeOptionsUseCaseProvider.get(),
            homeScaStateUseCaseProvider.get(),
            prepareAccountTransactionsPdfUseCaseProvider.get(),
            setAccountTransactionFilterUseCaseProvider.get(),
            decoratorProvider.get(),
            accountTransactionOfferUseCaseProvider.get(),
            ownershipTagUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            accountsConfigProvider.get(),
            discreetModeDelegateProvider.get(),
            floatingButtonViewModelDelegateProvider.get(),
            loadingViewModelManagerProvider.get(),
            lordaTixRepositoryProvider.get(),
            staticAppConfigProvider.get(),
            coreEventBusProvider.get()
        )

}
