/*
 * Sets three dependencies on a LisboaPersonalAreaContainerPresenter. Each static method assigns
 * one field directly, and none reads another, so the methods can run in any order. A field keeps
 * its prior value until its method is called.
 */
package app.injection5

import annotations.MethodMarker
import app.featureflag.FeatureFlagReader
import com.calnono.one.locale.ui.LocaleManager
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaContainerPresenter
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaNavigator
import injection2.Marker2

class LisboaPersonalAreaContainerInjector : Marker2<LisboaPersonalAreaContainerPresenter> {

    companion object Injector2 {
        @JvmStatic
        @MethodMarker
        fun injectLocaleManager(instance: LisboaPersonalAreaContainerPresenter, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectPersonalAreaNavigator(instance: LisboaPersonalAreaContainerPresenter, personalAreaNavigator: LisboaPersonalAreaNavigator) {
            instance.personalAreaNavigator = personalAreaNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticFeatureFlags(instance: LisboaPersonalAreaContainerPresenter, staticFeatureFlags: FeatureFlagReader) {
            // No null or repeat check: a second call replaces the earlier reader.
            instance.staticFeatureFlags = staticFeatureFlags
        }
    }
}
