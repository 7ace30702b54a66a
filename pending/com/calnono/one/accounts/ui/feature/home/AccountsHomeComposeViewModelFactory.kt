/*
 * Builds AccountsHomeComposeViewModel from twenty-two dependencies. The class holds one Provider
 * per dependency. create wraps Providers into the factory, get() resolves every Provider, and
 * newViewModel passes the resolved objects to the view model constructor by name. No dependency is
 * resolved until get() runs, so holding the factory costs nothing. The resolved values go straight
 * into the view model, so only the view model owns them afterward. Adding or removing a dependency
 * means editing the constructor, get(), create, newViewModel and the view model constructor
 * together, in matching names.
 */
package com.calnono.one.accounts.ui.feature.home

import annotations.MethodMarker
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
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate
import app.config.SettingsStore
import ralnorio.LordaTixSource
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.TitleSectionProvider
import dagger.internal.Factory
import app.productfeatures.ProductFeatures
import javax.inject.Provider

/**
 * Each field is a Provider, not an instance, so creating this factory does not touch any use case,
 * delegate, config or the mapper. The mapper Provider yields the AccountHomeMapper that turns
 * accounts into home items. If AccountHomeMapperFactory backs it, each view model gets its own new
 * mapper. decorator has the same AccountDecorator type the mapper takes, but whether both are one
 * instance depends on how the Providers are bound. Trailing commas let a line be added or dropped
 * without touching its neighbour.
 */
@Suppress("UNCHECKED_CAST")
internal class AccountsHomeComposeViewModelFactory(
    private val getAccountsUseCase: Provider<GetAccountsUseCase>,
    private val getSelectedAccountUseCase: Provider<GetSelectedAccountUseCase>,
    private val getAccountTransactionsUseCase: Provider<GetAccountTransactionsUseCase>,
    private val setSelectedAccountUseCase: Provider<SetSelectedAccountUseCase>,
    private val setSelectedAccountTransactionUseCase: Provider<SetSelectedAccountTransactionUseCase>,
    private val getHomeWithholdingBalanceUseCase: Provider<GetHomeWithholdingBalanceUseCase>,
    private val getAccountHomeOptionsUseCase: Provider<GetAccountHomeOptionsUseCase>,
    private val getHomeScaStateUseCase: Provider<GetHomeScaStateUseCase>,
    private val prepareAccountTransactionsPdfUseCase:
    Provider<PrepareAccountTransactionsPdfUseCase>,
    private val setAccountTransactionFilterUseCase:
    Provider<SetAccountTransactionFilterUseCase>,
    private val getAccountTransactionOfferUseCase: Provider<GetAccountTransactionOfferUseCase>,
    private val getOwnershipTagUseCase: Provider<GetOwnershipTagUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val productHomeFloatingButtonViewModelDelegate: Provider<ProductHomeFloatingButtonViewModelDelegate>,
    private val accountsConfig: Provider<ProductFeatures>,
    private val decorator: Provider<AccountDecorator>,
    private val accountHomeOptionDecorator: Provider<TitleSectionProvider>,
    private val productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
    private val mapper: Provider<AccountHomeMapper>,
    private val lordaTixRepository: Provider<LordaTixSource>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val coreEventBus: Provider<CoreEventBus>,
) : Factory<AccountsHomeComposeViewModel> {

    // Calls get() on every Provider once per view model. Whether those calls return shared or new
    // instances is decided by each Provider, not here. Every argument is passed by name, so
    // reordering parameters in newViewModel cannot silently move a value to the wrong slot. A name
    // that no longer matches stops the build instead. If any Provider throws, no view model is
    // created and the exception leaves this method.
    override fun get(): AccountsHomeComposeViewModel = newViewModel(
        getAccountsUseCase = getAccountsUseCase.get(),
        getSelectedAccountUseCase = getSelectedAccountUseCase.get(),
        getAccountTransactionsUseCase = getAccountTransactionsUseCase.get(),
        setSelectedAccountUseCase = setSelectedAccountUseCase.get(),
        setSelectedAccountTransactionUseCase = setSelectedAccountTransactionUseCase.get(),
        getHomeWithholdingBalanceUseCase = getHomeWithholdingBalanceUseCase.get(),
        getAccountHomeOptionsUseCase = getAccountHomeOptionsUseCase.get(),
        getHomeScaStateUseCase = getHomeScaStateUseCase.get(),
        prepareAccountTransactionsPdfUseCase = prepareAccountTransactionsPdfUseCase.get(),
        setAccountTransactionFilterUseCase = setAccountTransactionFilterUseCase.get(),
        getAccountTransactionOfferUseCase = getAccountTransactionOfferUseCase.get(),
        getOwnershipTagUseCase = getOwnershipTagUseCase.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        productHomeFloatingButtonViewModelDelegate = productHomeFloatingButtonViewModelDelegate.get(),
        accountsConfig = accountsConfig.get(),
        decorator = decorator.get(),
        accountHomeOptionDecorator = accountHomeOptionDecorator.get(),
        productHomeDiscreetModeDelegate = productHomeDiscreetModeDelegate.get(),
        mapper = mapper.get(),
        lordaTixRepository = lordaTixRepository.get(),
        staticAppConfig = staticAppConfig.get(),
        coreEventBus = coreEventBus.get(),
    )

    // Holds the two entry points. create yields a factory over Providers, and newViewModel builds
    // a view model from ready objects.
    companion object {
        // Only stores the given Providers in a new factory and resolves none of them. @JvmStatic
        // exposes it as a static method to Java callers, so they do not need the Companion
        // reference. The parameter list mirrors the constructor one for one, and it is forwarded
        // by name, so a parameter added to the constructor must be added here too or the call will
        // not compile.
        @JvmStatic
        @MethodMarker
        fun create(
            getAccountsUseCase: Provider<GetAccountsUseCase>,
            getSelectedAccountUseCase: Provider<GetSelectedAccountUseCase>,
            getAccountTransactionsUseCase: Provider<GetAccountTransactionsUseCase>,
            setSelectedAccountUseCase: Provider<SetSelectedAccountUseCase>,
            setSelectedAccountTransactionUseCase: Provider<SetSelectedAccountTransactionUseCase>,
            getHomeWithholdingBalanceUseCase: Provider<GetHomeWithholdingBalanceUseCase>,
            getAccountHomeOptionsUseCase: Provider<GetAccountHomeOptionsUseCase>,
            getHomeScaStateUseCase: Provider<GetHomeScaStateUseCase>,
            prepareAccountTransactionsPdfUseCase:
            Provider<PrepareAccountTransactionsPdfUseCase>,
            setAccountTransactionFilterUseCase:
            Provider<SetAccountTransactionFilterUseCase>,
            getAccountTransactionOfferUseCase: Provider<GetAccountTransactionOfferUseCase>,
            getOwnershipTagUseCase: Provider<GetOwnershipTagUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            productHomeFloatingButtonViewModelDelegate: Provider<ProductHomeFloatingButtonViewModelDelegate>,
            accountsConfig: Provider<ProductFeatures>,
            decorator: Provider<AccountDecorator>,
            accountHomeOptionDecorator: Provider<TitleSectionProvider>,
            productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
            mapper: Provider<AccountHomeMapper>,
            lordaTixRepository: Provider<LordaTixSource>,
            staticAppConfig: Provider<SettingsStore>,
            coreEventBus: Provider<CoreEventBus>,
        ) = AccountsHomeComposeViewModelFactory(
            getAccountsUseCase = getAccountsUseCase,
            getSelectedAccountUseCase = getSelectedAccountUseCase,
            getAccountTransactionsUseCase = getAccountTransactionsUseCase,
            setSelectedAccountUseCase = setSelectedAccountUseCase,
            setSelectedAccountTransactionUseCase = setSelectedAccountTransactionUseCase,
            getHomeWithholdingBalanceUseCase = getHomeWithholdingBalanceUseCase,
            getAccountHomeOptionsUseCase = getAccountHomeOptionsUseCase,
            getHomeScaStateUseCase = getHomeScaStateUseCase,
            prepareAccountTransactionsPdfUseCase = prepareAccountTransactionsPdfUseCase,
            setAccountTransactionFilterUseCase = setAccountTransactionFilterUseCase,
            getAccountTransactionOfferUseCase = getAccountTransactionOfferUseCase,
            getOwnershipTagUseCase = getOwnershipTagUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            productHomeFloatingButtonViewModelDelegate = productHomeFloatingButtonViewModelDelegate,
            accountsConfig = accountsConfig,
            decorator = decorator,
            accountHomeOptionDecorator = accountHomeOptionDecorator,
            productHomeDiscreetModeDelegate = productHomeDiscreetModeDelegate,
            mapper = mapper,
            lordaTixRepository = lordaTixRepository,
            staticAppConfig = staticAppConfig,
            coreEventBus = coreEventBus,
        )

        // Passes already resolved objects straight to the view model constructor, with no checks
        // or defaults. get() reaches the view model through this method. Unlike create, it has no
        // @JvmStatic, so Java code reaches it through Companion. It takes the same twenty-two
        // dependencies as the class, in the same order and under the same names.
        @MethodMarker
        fun newViewModel(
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
            getAccountTransactionOfferUseCase: GetAccountTransactionOfferUseCase,
            getOwnershipTagUseCase: GetOwnershipTagUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
            accountsConfig: ProductFeatures,
            decorator: AccountDecorator,
            accountHomeOptionDecorator: TitleSectionProvider,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            mapper: AccountHomeMapper,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: SettingsStore,
            coreEventBus: CoreEventBus,
        ) = AccountsHomeComposeViewModel(
            getAccountsUseCase = getAccountsUseCase,
            getSelectedAccountUseCase = getSelectedAccountUseCase,
            getAccountTransactionsUseCase = getAccountTransactionsUseCase,
            setSelectedAccountUseCase = setSelectedAccountUseCase,
            setSelectedAccountTransactionUseCase = setSelectedAccountTransactionUseCase,
            getHomeWithholdingBalanceUseCase = getHomeWithholdingBalanceUseCase,
            getAccountHomeOptionsUseCase = getAccountHomeOptionsUseCase,
            getHomeScaStateUseCase = getHomeScaStateUseCase,
            prepareAccountTransactionsPdfUseCase = prepareAccountTransactionsPdfUseCase,
            setAccountTransactionFilterUseCase = setAccountTransactionFilterUseCase,
            getAccountTransactionOfferUseCase = getAccountTransactionOfferUseCase,
            getOwnershipTagUseCase = getOwnershipTagUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            productHomeFloatingButtonViewModelDelegate = productHomeFloatingButtonViewModelDelegate,
            accountsConfig = accountsConfig,
            decorator = decorator,
            accountHomeOptionDecorator = accountHomeOptionDecorator,
            productHomeDiscreetModeDelegate = productHomeDiscreetModeDelegate,
            mapper = mapper,
            lordaTixRepository = lordaTixRepository,
            staticAppConfig = staticAppConfig,
            coreEventBus = coreEventBus,
        )
    }
}
