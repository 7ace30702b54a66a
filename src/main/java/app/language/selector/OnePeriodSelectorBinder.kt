/*
 * Assigns a localized string source and a time manager to an OnePeriodSelectorView through static
 * companion functions, each writing one field on the given view instance.
 */
package app.language.selector

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.selector.OnePeriodSelectorView
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection.InstanceInjector as Injector

class OnePeriodSelectorBinder : Injector<OnePeriodSelectorView> {

    /**
     * JvmStatic makes these functions static on the class, so Java callers can invoke them without
     * the Companion reference.
     */
    companion object {

        /* Bind stringLoader */
        @JvmStatic
        @MethodMarker
        fun bindStringLoader(instance: OnePeriodSelectorView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        /* Bind timeManager */
        @JvmStatic
        @MethodMarker
        fun bindTimeManager(instance: OnePeriodSelectorView, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
    }

}
