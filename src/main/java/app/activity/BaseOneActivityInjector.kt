/*
 * Static setters for BaseOneActivity, one for each of its ten @Inject properties, each writing its
 * argument into that lateinit field. useCaseHandler and activityComponent have no setter because
 * onCreate assigns them from the activity component. Each setter touches a separate field, so
 * their call order does not matter. Every one must run before the matching property is read, or
 * that read throws.
 */
package app.activity

import app.deeplink.IntentLauncher
import app.fragments.MapFragmentFactory
import app.intent.IntentNavigator
import app.recents.ThumbnailHidingConfig
import app.resources5.LocalizedStrings
import app.snackbar.SnackbarHolder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.presentation.delegate.ScreenOrientationLock
import es.landatec.apps.domain.use_cases.UseCaseFactory
import injection2.Marker2

class BaseOneActivityInjector : Marker2<BaseOneActivity> {
    companion object InjectionHelper {
        @JvmStatic
        public fun injectActivityDelegate(instance: BaseOneActivity, activityDelegate: ScreenOrientationLock) {
            instance.activityDelegate = activityDelegate
        }

        @JvmStatic
        public fun injectDeepLinkIntentKeys(instance: BaseOneActivity, deepLinkIntentKeys: DeepLinkIntentKeys) {
            instance.deepLinkIntentKeys = deepLinkIntentKeys
        }

        @JvmStatic
        public fun injectIntentManager(instance: BaseOneActivity, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        public fun injectIntentProvider(instance: BaseOneActivity, intentProvider: IntentLauncher) {
            instance.intentProvider = intentProvider
        }

        /**
         * The parameter name differs from the field, but this is the factory that onCreate hands
         * to supportFragmentManager.
         */
        @JvmStatic
        public fun injectFragmentFactory(instance: BaseOneActivity, oneFragmentFactory: MapFragmentFactory) {
            instance.fragmentFactory = oneFragmentFactory
        }

        @JvmStatic
        public fun injectStringLoader(instance: BaseOneActivity, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun injectThumbnailHidingConfig(instance: BaseOneActivity, thumbnailHidingConfig: ThumbnailHidingConfig) {
            instance.thumbnailHidingConfig = thumbnailHidingConfig
        }

        @JvmStatic
        public fun injectTimeManager(instance: BaseOneActivity, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        public fun injectTopSnackbarManager(instance: BaseOneActivity, topSnackbarManager: SnackbarHolder) {
            instance.topSnackbarManager = topSnackbarManager
        }

        @JvmStatic
        public fun injectUseCaseProvider(instance: BaseOneActivity, useCaseProvider: UseCaseFactory) {
            instance.useCaseProvider = useCaseProvider
        }
    }
}
