/*
 * Copies dependencies into the fields of a BasePGPresenter through one static setter per
 * dependency, each taking the presenter and a value and writing that value into one field. The
 * class keeps no state of its own: all work sits in the companion object. Its 43 functions each
 * write a different field, so calling them in any order gives the same end state. The presenter
 * instance must exist before any setter runs. Many parameter names differ from the field they
 * fill, so the target field has to be read from each body, not guessed from the function name.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.manager.toolbar.GpOneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.NavigationRouter
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.evtarix.ui.EvtaRixManager
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel

import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.use_cases.pg_cases.CheckProductsNewTransactionsUseCase
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

import app.action.Action3
import annotations.MethodMarker
import app.bank.BankDataFormatter
import binding.BindingContract
import biometric.BiometricCryptoHandler
import card.format.CardFormatter
import app.config.SettingsStore
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import app.navigation.binding.NavigationDecorators
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.featureflag.FeatureFlagReader
import app.featuretoggles.FeatureToggles
import ui.floatingmenu.FloatingMenuHolder
import globalposition.tracking.GlobalPositionTracker
import gp.model.GpFeatureFlags
import app.images.CardImageProvider
import injection2.Marker2
import app.navigation30.NavigationSource
import app.lorroren.mapper.LorroRenMapper
import app.payments.AmountFormatter
import app.payments.FragmentBlockHandler
import app.payments.IntBoundsProvider
import app.payments.NavigationOptionHandler
import pfm.signal.PfmProductStore
import app.zenvevel.flow.GartaZaPresenter
import lanvodex.action.RealTimeOfferActionHandler
import resources4.TimelineWidgetDelegate
import startup2.StartUpCoordinator
import app.store.Store

/**
 * Implements Marker2 for BasePGPresenter but declares no instance members. The class type
 * parameter Callback cannot be used inside the companion object, so each function below declares
 * its own Callback to match the presenter it receives.
 */
class PgPresenterInjector<Callback> : Marker2<BasePGPresenter<Callback>> {

    companion object {

        /**
         * The ActivityNavigator is stored in backNavigator. Like every setter here, this is a
         * plain overwrite: a second call replaces the earlier value, and nothing is checked or
         * returned.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectActivityNavigator(instance: BasePGPresenter<Callback>, activityNavigator: ActivityNavigator) {
            instance.backNavigator = activityNavigator
        }

        /**
         * The Action3 passed as afterSwipeToRefreshAction ends up in sessionManager, so any code
         * reading sessionManager gets this action.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectAfterSwipeToRefreshAction(instance: BasePGPresenter<Callback>, afterSwipeToRefreshAction: Action3) {
            instance.sessionManager = afterSwipeToRefreshAction
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectBackStackObservable(instance: BasePGPresenter<Callback>, backStackObservable: BackStackObservable) {
            instance.backStack = backStackObservable
        }

        /**
         * The BiometricCryptoHandler goes into productsProvider.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectBiometricsManager(instance: BasePGPresenter<Callback>, biometricsManager: BiometricCryptoHandler) {
            instance.productsProvider = biometricsManager
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectCheckProductsNewTransactionsUseCase(instance: BasePGPresenter<Callback>, checkProductsNewTransactionsUseCase: CheckProductsNewTransactionsUseCase) {
            instance.checkNewTransactionsUseCase = checkProductsNewTransactionsUseCase
        }

        /**
         * coreConfig takes CurrencyFormatOptions. The LegacyConfig from the same currency.format
         * package goes into viewStateStore instead, through injectLegacyConfig.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectCoreConfig(instance: BasePGPresenter<Callback>, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        /**
         * The DeepLinkNavigationResolver is kept as gpRouter.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectDeepLinkIntentParser(instance: BasePGPresenter<Callback>, deepLinkIntentParser: DeepLinkNavigationResolver) {
            instance.gpRouter = deepLinkIntentParser
        }

        /**
         * The NavigationOptionHandler named floatingButtonDecorator fills offerDismisser.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectFloatingButtonDecorator(instance: BasePGPresenter<Callback>, floatingButtonDecorator: NavigationOptionHandler) {
            instance.offerDismisser = floatingButtonDecorator
        }

        /**
         * The FloatingMenuHolder fills offerCarouselRouter, not a field named after the floating
         * menu.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectFloatingMenuManager(instance: BasePGPresenter<Callback>, floatingMenuManager: FloatingMenuHolder) {
            instance.offerCarouselRouter = floatingMenuManager
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectGenericToolbarManager(instance: BasePGPresenter<Callback>, genericToolbarManager: GenericToolbarManager) {
            instance.toolbarManager = genericToolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectGlobalErrorHandler(instance: BasePGPresenter<Callback>, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        /**
         * NavigationCommands lands in navigationProvider. Two other navigation fields exist:
         * navigator gets a NavigationRouter from injectGartaZaNavigator, and gartaZaNavigator gets
         * a GlobalPositionTracker from injectGpTracker.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGlobalNavigator(instance: BasePGPresenter<Callback>, globalNavigator: NavigationCommands) {
            instance.navigationProvider = globalNavigator
        }

        /**
         * The GpFeatureFlags passed as globalPositionConfig is written into toolbarController.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGlobalPositionConfig(instance: BasePGPresenter<Callback>, globalPositionConfig: GpFeatureFlags) {
            instance.toolbarController = globalPositionConfig
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectGlobalUserPrefsViewModel(instance: BasePGPresenter<Callback>, globalUserPrefsViewModel: GlobalUserPrefsViewModel) {
            instance.userPrefsViewModel = globalUserPrefsViewModel
        }

        /**
         * The AmountFormatter named gpProductDecorator fills gartaZaRouter.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGpProductDecorator(instance: BasePGPresenter<Callback>, gpProductDecorator: AmountFormatter) {
            instance.gartaZaRouter = gpProductDecorator
        }

        /**
         * The IntBoundsProvider named gpToolbarDecorator is stored in interstitialController.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGpToolbarDecorator(instance: BasePGPresenter<Callback>, gpToolbarDecorator: IntBoundsProvider) {
            instance.interstitialController = gpToolbarDecorator
        }

        /**
         * The GlobalPositionTracker is written into gartaZaNavigator. Code that reads
         * gartaZaNavigator therefore sees this tracker, not a NavigationRouter.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGpTracker(instance: BasePGPresenter<Callback>, gpTracker: GlobalPositionTracker) {
            instance.gartaZaNavigator = gpTracker
        }

        /**
         * The LegacyConfig is kept in viewStateStore.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectLegacyConfig(instance: BasePGPresenter<Callback>, legacyConfig: LegacyConfig) {
            instance.viewStateStore = legacyConfig
        }

        /**
         * The NavigationSource named legacyDestinationProvider fills bannerNavigator.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectLegacyDestinationProvider(instance: BasePGPresenter<Callback>, legacyDestinationProvider: NavigationSource) {
            instance.bannerNavigator = legacyDestinationProvider
        }

        /**
         * The BindingContract named legacyDomainMapper is stored in viewHelper.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectLegacyDomainMapper(instance: BasePGPresenter<Callback>, legacyDomainMapper: BindingContract) {
            instance.viewHelper = legacyDomainMapper
        }

        /**
         * The CardFormatter named legacyGlobalPositionUIDecorator goes into pfmNavigator.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectLegacyGlobalPositionUIDecorator(instance: BasePGPresenter<Callback>, legacyGlobalPositionUIDecorator: CardFormatter) {
            instance.pfmNavigator = legacyGlobalPositionUIDecorator
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectLegacyNavigationProvider(instance: BasePGPresenter<Callback>, legacyNavigationProvider: LegacyNavigationProvider) {
            instance.legacyNavigationProvider = legacyNavigationProvider
        }

        /**
         * PrivateHomeNavigator is injected by two setters. This one fills containerNavigator, and
         * injectPrivateNavigator fills container. The two fields hold whatever each call passes,
         * whether that is one instance or two.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectNavigator(instance: BasePGPresenter<Callback>, navigator: PrivateHomeNavigator) {
            instance.containerNavigator = navigator
        }

        /**
         * The FragmentBlockHandler named networkUnavailableDecorator is stored in offerActions.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectNetworkUnavailableDecorator(instance: BasePGPresenter<Callback>, networkUnavailableDecorator: FragmentBlockHandler) {
            instance.offerActions = networkUnavailableDecorator
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectOneTopBarManager(instance: BasePGPresenter<Callback>, oneTopBarManager: GpOneTopBarManager) {
            instance.oneTopBarManager = oneTopBarManager
        }

        /**
         * The NavigationDecorators passed as optionDecoratorProvider fill chevronManager.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectOptionDecoratorProvider(instance: BasePGPresenter<Callback>, optionDecoratorProvider: NavigationDecorators) {
            instance.chevronManager = optionDecoratorProvider
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectLorroRenConfig(instance: BasePGPresenter<Callback>, lorroRenConfig: FeatureToggles) {
            // FeatureToggles from lorroRenConfig is stored in offersHandler.
            instance.offersHandler = lorroRenConfig
        }

        /**
         * The BankDataFormatter goes into offersManager. This is the second offer-named field
         * filled by a LorroRen setter, after offersHandler.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectLorroRenGlobalPositionDecorator(instance: BasePGPresenter<Callback>, lorroRenGlobalPositionDecorator: BankDataFormatter) {
            instance.offersManager = lorroRenGlobalPositionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectLorroRenMapper(instance: BasePGPresenter<Callback>, lorroRenMapper: LorroRenMapper) {
            // The LorroRenMapper lands in lanvoDexManager, while the real-time offer
            // handler is stored in offersFeed by injectRtoActionHandler.
            instance.lanvoDexManager = lorroRenMapper
        }

        /**
         * The PfmProductStore passed as pfmProcessObservable is stored in businessProvider.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectPfmProcessObservable(instance: BasePGPresenter<Callback>, pfmProcessObservable: PfmProductStore) {
            instance.businessProvider = pfmProcessObservable
        }

        @JvmStatic
        @MethodMarker
        fun <Callback> injectPgStartUpStepFactory(instance: BasePGPresenter<Callback>, pgStartUpStepFactory: StartUpCoordinator) {
            // StartUpCoordinator is kept in pgCallback. EvtaRixManager arrives separately
            // through injectEvtaRixManager.
            instance.pgCallback = pgStartUpStepFactory
        }

        /**
         * Unlike most setters here, the field name matches the type. The parameter name
         * tellaNexEventManager does not.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectTellaNexEventManager(instance: BasePGPresenter<Callback>, tellaNexEventManager: MenuEventManager) {
            instance.menuEventManager = tellaNexEventManager
        }

        /**
         * This setter fills container. The other PrivateHomeNavigator setter, injectNavigator,
         * fills containerNavigator.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectPrivateNavigator(instance: BasePGPresenter<Callback>, privateNavigator: PrivateHomeNavigator) {
            instance.container = privateNavigator
        }

        /**
         * The CardImageProvider named productLogoProvider is stored in imageLoader.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectProductLogoProvider(instance: BasePGPresenter<Callback>, productLogoProvider: CardImageProvider) {
            instance.imageLoader = productLogoProvider
        }

        /**
         * GartaZaPresenter is also injected by injectZenveVelActionManager. This value lands
         * in tracker and that one in balanceProvider, so the fields are not interchangeable.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGartaZaActionManager(instance: BasePGPresenter<Callback>, gartaZaActionManager: GartaZaPresenter) {
            instance.tracker = gartaZaActionManager
        }

        /**
         * The NavigationRouter passed as gartaZaNavigator goes into navigator. The field called
         * gartaZaNavigator is filled elsewhere, by injectGpTracker.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectGartaZaNavigator(instance: BasePGPresenter<Callback>, gartaZaNavigator: NavigationRouter) {
            instance.navigator = gartaZaNavigator
        }

        /**
         * Fills balanceProvider. The tracker field is set separately, by
         * injectGartaZaActionManager, even though both parameters share a type.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectZenveVelActionManager(instance: BasePGPresenter<Callback>, zenveVelActionManager: GartaZaPresenter) {
            instance.balanceProvider = zenveVelActionManager
        }

        /**
         * The RealTimeOfferActionHandler fills offersFeed. The lanvodex package name points to no
         * field called lanvoDex here: lanvoDexManager holds the LorroRenMapper instead.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectRtoActionHandler(instance: BasePGPresenter<Callback>, rtoActionHandler: RealTimeOfferActionHandler) {
            instance.offersFeed = rtoActionHandler
        }

        /**
         * The Store passed as sharedDataInterface is written into analyticsTracker.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectSharedDataInterface(instance: BasePGPresenter<Callback>, sharedDataInterface: Store) {
            instance.analyticsTracker = sharedDataInterface
        }

        /**
         * Kept apart from pgCallback. Both this setter and injectPgStartUpStepFactory must run for
         * both fields to be set.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectEvtaRixManager(instance: BasePGPresenter<Callback>, evtaRixManager: EvtaRixManager) {
            instance.evtaRixManager = evtaRixManager
        }

        /**
         * The SettingsStore passed as staticAppConfig lands in sessionTracker.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectStaticAppConfig(instance: BasePGPresenter<Callback>, staticAppConfig: SettingsStore) {
            instance.sessionTracker = staticAppConfig
        }

        /**
         * The FeatureFlagReader passed as staticFeatureFlags lands in bannerProvider. It is
         * separate from the GpFeatureFlags in toolbarController and the FeatureToggles in
         * offersHandler.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectStaticFeatureFlags(instance: BasePGPresenter<Callback>, staticFeatureFlags: FeatureFlagReader) {
            instance.bannerProvider = staticFeatureFlags
        }

        /**
         * The TimelineWidgetDelegate is kept in pgInterventionFilter. This is the last of the 43
         * setters, and like the rest it writes only that one field.
         */
        @JvmStatic
        @MethodMarker
        fun <Callback> injectTimelineWidgetDelegate(instance: BasePGPresenter<Callback>, timelineWidgetDelegate: TimelineWidgetDelegate) {
            instance.pgInterventionFilter = timelineWidgetDelegate
        }

    }

}
