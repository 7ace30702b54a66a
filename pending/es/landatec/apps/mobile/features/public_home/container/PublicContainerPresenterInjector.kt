/*
 * Assigns dependencies to the @Inject lateinit fields of a PublicContainerPresenter through static
 * setters in the companion object. There are thirteen setters, one for each injected field
 * declared in the presenter, and each one only stores its argument in the matching field. Calling
 * a setter again overwrites the earlier value, and nothing checks that all fields were set.
 */
package es.landatec.apps.mobile.features.public_home.container

import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.error.ui.GlobalErrorFragmentManager
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.navigation.NavigationEventSource
import com.calnono.one.presentation.navigation.GartaZaEventSource
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import app.intent.IntentNavigator
import offer.navigation.ZenveVelNavigation2

/**
 * The setters live in the companion object and do not need an injector instance.
 */
class PublicContainerPresenterInjector : MembersInjector<PublicContainerPresenter> {

    companion object {

        @JvmStatic
        fun injectPublicNavigator(
            instance: PublicContainerPresenter,
            publicNavigator: PublicNavigator
        ) {
            instance.publicNavigator = publicNavigator
        }

        @JvmStatic
        fun injectGlobalNavigatorObservable(
            instance: PublicContainerPresenter,
            globalNavigatorObservable: NavigationEventSource
        ) {
            instance.globalNavigatorObservable = globalNavigatorObservable
        }

        @JvmStatic
        fun injectLegacyZenveVelActionManager(
            instance: PublicContainerPresenter,
            legacyZenveVelActionManager: ZenveVelNavigation2
        ) {
            instance.legacyZenveVelActionManager = legacyZenveVelActionManager
        }

        @JvmStatic
        fun injectGartaZaNavigatorObservable(
            instance: PublicContainerPresenter,
            gartaZaNavigatorObservable: GartaZaEventSource
        ) {
            instance.gartaZaNavigatorObservable = gartaZaNavigatorObservable
        }

        @JvmStatic
        fun injectIntentManager(
            instance: PublicContainerPresenter,
            intentManager: IntentNavigator
        ) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectBackgroundThemeManager(
            instance: PublicContainerPresenter,
            backgroundThemeManager: BackgroundThemeManager
        ) {
            instance.backgroundThemeManager = backgroundThemeManager
        }

        /**
         * The field is named coreConfig but holds the CurrencyFormatOptions dependency.
         */
        @JvmStatic
        fun injectCoreConfig(
            instance: PublicContainerPresenter,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.coreConfig = coreConfig
        }

        /**
         * The parameter name differs from the field it fills, publicFilesEnvironmentsUseCase.
         */
        @JvmStatic
        fun injectPublicFilesEnvironmentsUseCase(
            instance: PublicContainerPresenter,
            getPublicFilesEnvironmentsUseCase: GetPublicFilesEnvironmentsUseCase
        ) {
            instance.publicFilesEnvironmentsUseCase = getPublicFilesEnvironmentsUseCase
        }

        @JvmStatic
        fun injectCoreEventBus(instance: PublicContainerPresenter, coreEventBus: CoreEventBus) {
            instance.coreEventBus = coreEventBus
        }

        @JvmStatic
        fun injectGlobalErrorFragmentManager(
            instance: PublicContainerPresenter,
            globalErrorFragmentManager: GlobalErrorFragmentManager
        ) {
            instance.globalErrorFragmentManager = globalErrorFragmentManager
        }

        @JvmStatic
        fun injectLogoutMessageDecorator(
            instance: PublicContainerPresenter,
            logoutMessageDecorator: LogoutMessageDecorator
        ) {
            instance.logoutMessageDecorator = logoutMessageDecorator
        }

        @JvmStatic
        fun injectPublicContainerActions(
            instance: PublicContainerPresenter,
            publicContainerActions: PublicContainerActions
        ) {
            instance.publicContainerActions = publicContainerActions
        }

        @JvmStatic
        fun injectBackStackObservable(
            instance: PublicContainerPresenter,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }
    }

}
