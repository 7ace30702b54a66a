/*
 * Static setters that each write one dependency into the matching property of a
 * SystemUnsupportedFragment. The setters are independent of each other, so they can run in any
 * order. Each call overwrites whatever value the property held before.
 */
package app.system

import app.config.SettingsStore
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import com.calnono.one.pl.login.ui.features.systemunsupported.SystemUnsupportedFragment
import com.calnono.one.pl.webview.ui.feature.home.interceptor.FragmentMembersInjector

class SystemUnsupportedFragmentInjector : FragmentMembersInjector<SystemUnsupportedFragment> {

    companion object {
        /**
         * Sets the fragment's staticAppConfig to the given SettingsStore.
         */
        @JvmStatic
        fun injectStaticAppConfig(
            systemUnsupportedFragment: SystemUnsupportedFragment,
            staticAppConfig: SettingsStore
        ) {
            systemUnsupportedFragment.staticAppConfig = staticAppConfig
        }

        /**
         * Sets the fragment's stringLoader to the given LocalizedStrings.
         */
        @JvmStatic
        fun injectStringLoader(
            systemUnsupportedFragment: SystemUnsupportedFragment,
            stringLoader: LocalizedStrings
        ) {
            systemUnsupportedFragment.stringLoader = stringLoader
        }

        /**
         * Sets the fragment's dynatraceManager to the given DynatraceLogger.
         */
        @JvmStatic
        fun injectDynatraceManager(
            systemUnsupportedFragment: SystemUnsupportedFragment,
            dynatraceManager: DynatraceLogger
        ) {
            systemUnsupportedFragment.dynatraceManager = dynatraceManager
        }
    }
}
