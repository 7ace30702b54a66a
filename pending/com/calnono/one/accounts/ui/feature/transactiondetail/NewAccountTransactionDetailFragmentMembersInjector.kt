/*
 * Fills the injectable members of a NewAccountTransactionDetailFragment from the dependency graph
 * after the fragment object already exists. The injector holds one Provider per member.
 * injectMembers asks each provider for a value and passes it to a matching static helper, which
 * either assigns a property or calls a setter on the fragment. No state survives between calls, so
 * one injector can fill any number of fragments. The members are set one by one, and not all of
 * them hold a value until injectMembers has returned.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import accounts.navigation2.AccountsNavigator
import analytics2.AnalyticsTracker
import app.accounttransaction.items.AccountTransactionCategoryMapper
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.NavigationOptionProvider
import app.accounts.decorator.TransactionFormatter
import app.featureflag.FeatureFlagReader
import javax.inject.Provider
import app.productfeatures.ProductFeatures
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import accounts.transactiondetail.tracking.TransactionDetailTracker
import app.viewmodel2.ViewModelFactory

/**
 * Keeps 21 providers, one per injected member. loadingFragmentManagerProvider and
 * loadingManagerProvider share the type LoadingFragmentManager but feed two different members, so
 * swapping them would still compile. Provider names do not always match the member they fill. For
 * example, accountTransactionCategoryTypeDecoratorProvider, which holds an
 * AccountTransactionCategoryMapper, ends up in categoryTypeDecorator, and
 * accountTransactionTrackerProvider ends up in transactionTracker.
 */
public class NewAccountTransactionDetailFragmentMembersInjector(
    private val accountDecoratorProvider: Provider<AccountDecorator>,
    private val accountTransactionCategoryTypeDecoratorProvider: Provider<AccountTransactionCategoryMapper>,
    private val accountTransactionDetailDecoratorProvider: Provider<AccountTransactionDetailDecorator>,
    private val accountTransactionTrackerProvider: Provider<TransactionDetailTracker>,
    private val accountsConfigProvider: Provider<ProductFeatures>,
    private val accountsNavigatorProvider: Provider<AccountsNavigator>,
    private val cardTransactionDecoratorProvider: Provider<TransactionFormatter>,
    private val coreConfigProvider: Provider<CurrencyFormatOptions>,
    private val globalNavigatorProvider: Provider<NavigationCommands>,
    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
    private val loadingManagerProvider: Provider<LoadingFragmentManager>,
    private val optionDecoratorProvider: Provider<NavigationOptionProvider>,
    private val gartaZaNavigatorProvider: Provider<GartaZaHandler>,
    private val shareableManagerProvider: Provider<ShareableManager>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val toolbarManagerProvider: Provider<OneTopBarManager>,
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val viewModelFactoryProvider: Provider<ViewModelFactory>
) : MembersInjector<NewAccountTransactionDetailFragment> {
    // Resolves and injects members in the order the providers are declared. Each provider's get is
    // called once per fragment, so two fragments receive the same object only when that binding is
    // scoped. The two LoadingFragmentManager providers are resolved separately, so the fragment
    // may hold one shared object in both members or two distinct ones, depending on how each is
    // bound.
    override fun injectMembers(instance: NewAccountTransactionDetailFragment) {
        injectAccountDecorator(instance, accountDecoratorProvider.get())
        injectCategoryTypeDecorator(instance, accountTransactionCategoryTypeDecoratorProvider.get())
        injectTransactionDetailDecorator(instance, accountTransactionDetailDecoratorProvider.get())
        injectTransactionTracker(instance, accountTransactionTrackerProvider.get())
        injectAccountsConfig(instance, accountsConfigProvider.get())
        injectAccountsNavigator(instance, accountsNavigatorProvider.get())
        injectCardTransactionDecorator(instance, cardTransactionDecoratorProvider.get())
        injectCoreConfig(instance, coreConfigProvider.get())
        injectGlobalNavigator(instance, globalNavigatorProvider.get())
        injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
        injectLoadingManager(instance, loadingManagerProvider.get())
        injectOptionDecorator(instance, optionDecoratorProvider.get())
        injectGartaZaNavigator(instance, gartaZaNavigatorProvider.get())
        injectShareableManager(instance, shareableManagerProvider.get())
        injectSharedDataInterface(instance, sharedDataInterfaceProvider.get())
        injectStaticFeatureFlags(instance, staticFeatureFlagsProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectTimeManager(instance, timeManagerProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectTrackerManager(instance, trackerManagerProvider.get())
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
    }

    // One static helper per member, each doing a single assignment or setter call. @JvmStatic
    // exposes them as static methods to Java callers, so a single member can be injected without
    // going through injectMembers.
    public companion object {
        @JvmStatic
        public fun injectAccountDecorator(
            instance: NewAccountTransactionDetailFragment,
            accountDecorator: AccountDecorator
        ) {
            // Plain property assignment that overwrites any earlier value, so calling a helper
            // twice leaves the fragment with the last object passed in.
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        public fun injectCategoryTypeDecorator(
            instance: NewAccountTransactionDetailFragment,
            accountTransactionCategoryTypeDecorator: AccountTransactionCategoryMapper
        ) {
            instance.categoryTypeDecorator = accountTransactionCategoryTypeDecorator
        }

        @JvmStatic
        public fun injectTransactionDetailDecorator(
            instance: NewAccountTransactionDetailFragment,
            accountTransactionDetailDecorator: AccountTransactionDetailDecorator
        ) {
            // Calls a setter instead of assigning a property, so whatever that setter does also
            // runs as part of injection.
            instance.setTransactionDetailDecorator(accountTransactionDetailDecorator)
        }

        @JvmStatic
        public fun injectTransactionTracker(
            instance: NewAccountTransactionDetailFragment,
            accountTransactionTracker: TransactionDetailTracker
        ) {
            // The TransactionDetailTracker is stored as transactionTracker, a separate member from
            // the AnalyticsTracker set by injectTrackerManager.
            instance.transactionTracker = accountTransactionTracker
        }

        @JvmStatic
        public fun injectAccountsConfig(
            instance: NewAccountTransactionDetailFragment,
            accountsConfig: ProductFeatures
        ) {
            instance.setAccountsConfig(accountsConfig)
        }

        @JvmStatic
        public fun injectAccountsNavigator(
            instance: NewAccountTransactionDetailFragment,
            accountsNavigator: AccountsNavigator
        ) {
            instance.accountsNavigator = accountsNavigator
        }

        @JvmStatic
        public fun injectCardTransactionDecorator(
            instance: NewAccountTransactionDetailFragment,
            cardTransactionDecorator: TransactionFormatter
        ) {
            instance.setCardTransactionDecorator(cardTransactionDecorator)
        }

        @JvmStatic
        public fun injectCoreConfig(
            instance: NewAccountTransactionDetailFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.setCoreConfig(coreConfig)
        }

        @JvmStatic
        public fun injectGlobalNavigator(
            instance: NewAccountTransactionDetailFragment,
            globalNavigator: NavigationCommands
        ) {
            // NavigationCommands goes into a different member from the AccountsNavigator set by
            // injectAccountsNavigator and the GartaZaHandler set by injectGartaZaNavigator.
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        public fun injectLoadingFragmentManager(
            instance: NewAccountTransactionDetailFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            // Fills the member reached through setLoadingFragmentManager. It is separate from the
            // loadingManager property filled by injectLoadingManager, although both take a
            // LoadingFragmentManager.
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        public fun injectLoadingManager(
            instance: NewAccountTransactionDetailFragment,
            loadingManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        public fun injectOptionDecorator(
            instance: NewAccountTransactionDetailFragment,
            optionDecorator: NavigationOptionProvider
        ) {
            instance.setOptionDecorator(optionDecorator)
        }

        @JvmStatic
        public fun injectGartaZaNavigator(
            instance: NewAccountTransactionDetailFragment,
            gartaZaNavigator: GartaZaHandler
        ) {
            instance.setGartaZaNavigator(gartaZaNavigator)
        }

        @JvmStatic
        public fun injectShareableManager(
            instance: NewAccountTransactionDetailFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        public fun injectSharedDataInterface(
            instance: NewAccountTransactionDetailFragment,
            sharedDataInterface: Store
        ) {
            instance.setSharedDataInterface(sharedDataInterface)
        }

        @JvmStatic
        public fun injectStaticFeatureFlags(
            instance: NewAccountTransactionDetailFragment,
            staticFeatureFlags: FeatureFlagReader
        ) {
            instance.setStaticFeatureFlags(staticFeatureFlags)
        }

        @JvmStatic
        public fun injectStringLoader(
            instance: NewAccountTransactionDetailFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        public fun injectTimeManager(instance: NewAccountTransactionDetailFragment,
                timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        public fun injectToolbarManager(
            instance: NewAccountTransactionDetailFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        public fun injectTrackerManager(instance: NewAccountTransactionDetailFragment,
                trackerManager: AnalyticsTracker) {
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        public fun injectViewModelFactory(
            instance: NewAccountTransactionDetailFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
