/*
 * Sets dependencies on an existing FlameLoadingDialogFragment from outside: each static method
 * writes one supplied object into one field of the given instance and returns nothing.
 */
package com.calnono.one.components.view.loader.dialog

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class FlameLoadingDialogFragmentMembersInjector : Marker2<com.calnono.one.components.view.loader.dialog.FlameLoadingDialogFragment> {
    companion object Companion {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: FlameLoadingDialogFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: FlameLoadingDialogFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }
    }
}
