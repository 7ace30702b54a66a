/*
 * Holds static setters for PrivateActivity's four injected lateinit fields, and each setter
 * assigns one dependency to the given instance.
 */
package es.landatec.apps.mobile.android.activities

import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.session.ui.activity.FullReloadState
import com.calnono.one.sessionmanager.ui.SessionManager
import presentation.container.ContainerView
import injection2.Marker2 as FieldInjector

class PrivateActivityInjector : FieldInjector<PrivateActivity> {

    companion object {

        @JvmStatic
        fun injectAppNavigator(instance: PrivateActivity, appNavigator: ContainerView) {
            instance.appNavigator = appNavigator
        }

        @JvmStatic
        fun injectFullReloadState(instance: PrivateActivity, fullReloadState: FullReloadState) {
            instance.fullReloadState = fullReloadState
        }

        @JvmStatic
        fun injectLocaleManager(instance: PrivateActivity, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }

        @JvmStatic
        fun injectSessionManager(instance: PrivateActivity, sessionManager: SessionManager) {
            instance.sessionManager = sessionManager
        }
    }
}
