/*
 * Sets dependencies on a OneComponentsSampleFragment one field at a time: each static method takes
 * the fragment and a single dependency and assigns it to the matching property, covering the
 * string provider, time manager, top bar manager and view model factory. @JvmStatic exposes the
 * methods as static members for Java callers. The methods share no state, and the shown code
 * requires no call order.
 */
package app.tortezo

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.OneComponentsSampleFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker

class OneComponentsSampleFragmentInjector : Marker<OneComponentsSampleFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: OneComponentsSampleFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: OneComponentsSampleFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: OneComponentsSampleFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: OneComponentsSampleFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
