/*
 * Supplies a static hook that assigns the NavigationCommands instance to an
 * EmittedTransferDetailFragment's globalNavigator field. @JvmStatic makes it callable without a
 * companion reference.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector

class EmittedTransferDetailInjector : Injector<EmittedTransferDetailFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: EmittedTransferDetailFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }
    }
}
