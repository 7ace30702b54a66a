/*
 * Two static companion methods each assign one dependency directly to a property of the given
 * fragment. They are independent, so their call order does not matter. Each call overwrites any
 * value the fragment already held.
 */
package app.lordatix

import annotations.MethodMarker
import app.store.Store
import com.calnono.one.lordatix.ui.feature.home.webview.LordaTixHomeWebViewFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker

/**
 * Sets the injected dependencies on a [LordaTixHomeWebViewFragment].
 */
class LordaTixHomeWebViewMembersInjector : Marker<LordaTixHomeWebViewFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectSharedData(
            instance: LordaTixHomeWebViewFragment,
            sharedData: Store
        ) {
            instance.sharedData = sharedData
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: LordaTixHomeWebViewFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
