/*
 * Fills the dependencies of a ZenveVelWebViewBasePresenter by writing each value straight into the
 * matching property of the given instance, one static companion method per property. The methods
 * share no state and need no order among themselves; calling one again replaces the value it set
 * before. Every parameter type is non-nullable, so Kotlin callers cannot pass null, and a Java
 * caller that does is stopped by Kotlin's parameter null check before the assignment.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web.base

import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.lanvodex.ui.feature.webview.ui.RealTimeOfferTracker
import app.navigation30.NavigationSource
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator
import app.rest.BeanDefinition2
import app.intent.IntentNavigator
import app.messaging.MessagingEventProvider
import app.navigation23.NavigationResolver
import notification.channels.NotificationHelper
import app.store.Store
import java.io.File

class ZenveVelWebViewBaseInjector : BeanDefinition2<ZenveVelWebViewBasePresenter> {

    companion object {
        /**
         * The name is kept as the CharSequence it arrives as, so any styling in it is not stripped
         * by a String conversion here.
         */
        @JvmStatic
        fun injectAppName(instance: ZenveVelWebViewBasePresenter, appName: CharSequence) {
            instance.appName = appName
        }

        @JvmStatic
        fun injectBottomBarConfiguration(instance: ZenveVelWebViewBasePresenter, bottomBarConfiguration: BottomBarConfiguration) {
            instance.bottomBarConfiguration = bottomBarConfiguration
        }

        @JvmStatic
        fun injectCustomNotificationManager(instance: ZenveVelWebViewBasePresenter, customNotificationManager: NotificationHelper) {
            instance.customNotificationManager = customNotificationManager
        }

        /**
         * The directory is stored as given; nothing here checks that it exists or can be written
         * to.
         */
        @JvmStatic
        fun injectDirectoryDownload(instance: ZenveVelWebViewBasePresenter, directoryDownload: File) {
            instance.directoryDownload = directoryDownload
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: ZenveVelWebViewBasePresenter, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectIntentManager(instance: ZenveVelWebViewBasePresenter, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        /**
         * A NavigationSource fills the property named legacyDestinationProvider.
         */
        @JvmStatic
        fun injectLegacyDestinationProvider(instance: ZenveVelWebViewBasePresenter, legacyDestinationProvider: NavigationSource) {
            instance.legacyDestinationProvider = legacyDestinationProvider
        }

        @JvmStatic
        fun injectLocaleManager(instance: ZenveVelWebViewBasePresenter, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }

        /**
         * A NavigationResolver fills the property named navigationFinder.
         */
        @JvmStatic
        fun injectNavigationFinder(instance: ZenveVelWebViewBasePresenter, navigationFinder: NavigationResolver) {
            instance.navigationFinder = navigationFinder
        }

        /**
         * The PdfViewerNavigator is stored under the name zenveVelWebViewNavigator.
         */
        @JvmStatic
        fun injectZenveVelWebViewNavigator(instance: ZenveVelWebViewBasePresenter, zenveVelWebViewNavigator: PdfViewerNavigator) {
            instance.zenveVelWebViewNavigator = zenveVelWebViewNavigator
        }

        /**
         * A MessagingEventProvider fills the property named pushActionsFilterProvider.
         */
        @JvmStatic
        fun injectPushActionsFilterProvider(instance: ZenveVelWebViewBasePresenter, pushActionsFilterProvider: MessagingEventProvider) {
            instance.pushActionsFilterProvider = pushActionsFilterProvider
        }

        @JvmStatic
        fun injectRealTimeOfferTracker(instance: ZenveVelWebViewBasePresenter, realTimeOfferTracker: RealTimeOfferTracker) {
            instance.realTimeOfferTracker = realTimeOfferTracker
        }

        /**
         * The Store goes into sharedDataInterface, the same parameter name
         * PermissionBottomSheetHelper uses for the Store it writes permission requests into.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: ZenveVelWebViewBasePresenter, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }
    }
}
