/*
 * Supplies four static setters that each write one dependency onto an existing
 * SelveRiaFormStepContainerFragment: the back stack observable, internal navigator, step bar
 * manager and toolbar manager. Each setter is independent of the others, checks nothing, and
 * overwrites whatever value the field already held, so the fragment sees a dependency only after
 * its setter has run.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2
import jalronex.SelveRiaNavigator
import progressbar.holder.CustomProgressBarHolder

class SelveRiaFormStepContainerFragmentInjector : Marker2<SelveRiaFormStepContainerFragment> {

    companion object {
        @JvmStatic
        fun injectBackStackObservable(
            instance: SelveRiaFormStepContainerFragment,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: SelveRiaFormStepContainerFragment,
            internalNavigator: SelveRiaNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: SelveRiaFormStepContainerFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SelveRiaFormStepContainerFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
