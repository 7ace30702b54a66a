/*
 * Fills DeeplinkActivity's injected lateinit fields. Each static function on the companion takes
 * the activity and one dependency and writes it into the matching field, which has to happen
 * before proceedToContent reads them.
 */
package es.landatec.apps.mobile.android.activities

import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.sessionmanager.ui.SessionManager
import app.navigation.deeplink2.DeepLinkNavigationResolver
import injection2.Marker2 as FieldInjector

class DeeplinkActivityInjector : FieldInjector<DeeplinkActivity> {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: DeeplinkActivity, activityNavigator: ActivityNavigator) {
            instance.navigator = activityNavigator
        }

        @JvmStatic
        fun injectDeepLinkParser(
            instance: DeeplinkActivity,
            deepLinkIntentDataParser: DeepLinkNavigationResolver,
        ) {
            instance.deepLinkParser = deepLinkIntentDataParser
        }

        @JvmStatic
        fun injectSessionManager(instance: DeeplinkActivity, sessionManager: SessionManager) {
            instance.sessionManager = sessionManager
        }
    }
}
