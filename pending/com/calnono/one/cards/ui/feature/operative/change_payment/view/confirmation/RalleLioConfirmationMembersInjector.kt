/*
 * Assigns each dependency to a field of a RalleLioConfirmationFragment, with one static method per
 * dependency. Each method is a single write with no check, so a null argument is stored as null.
 * The methods share no state and can run in any order; calling one again overwrites the earlier
 * value.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import dagger.MembersInjector as b_2
import app.navigation.share.CardErrorHandler
import progressbar.holder.FlameProgressBarHolder
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class RalleLioConfirmationMembersInjector : b_2<RalleLioConfirmationFragment> {
    companion object {
        @JvmStatic
        fun injectCardErrorHandler(
            instance: RalleLioConfirmationFragment,
            cardErrorHandler: CardErrorHandler?,
        ) {
            // The error handler lands in flowLauncher, not in a field named after it, so read that
            // field to find it.
            instance.flowLauncher = cardErrorHandler
        }

        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: RalleLioConfirmationFragment,
            flameProgressBarManager: FlameProgressBarHolder?,
        ) {
            instance.sessionProvider = flameProgressBarManager
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: RalleLioConfirmationFragment,
            oneTopBarManager: OneTopBarManager?,
        ) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: RalleLioConfirmationFragment,
            stringLoader: LocalizedStrings?,
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RalleLioConfirmationFragment,
            viewModelFactory: ViewModelFactory?,
        ) {
            // The view model factory is stored in navigator, and the progress bar holder above
            // goes to sessionProvider.
            instance.navigator = viewModelFactory
        }
    }
}
