/*
 * Gives dagger a static hook, injectToolbarManager, which passes a GenericToolbarManager to a
 * CardActivationSelectionFragment through the fragment's setToolbarManager setter.
 */
package com.calnono.one.cards.ui.feature.operative.activate.selection

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager

internal class CardActivationSelectionFragment_MembersInjector : dagger.MembersInjector<CardActivationSelectionFragment> {

    public companion object {
        @JvmStatic
        public fun injectToolbarManager(`instance`: CardActivationSelectionFragment,
                genericToolbarManager: GenericToolbarManager) {
            `instance`.setToolbarManager(genericToolbarManager)
        }
    }
}
