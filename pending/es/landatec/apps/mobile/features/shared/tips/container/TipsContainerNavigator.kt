/*
 * Moves the tips container between the home list and a single tips section, with one
 * implementation for each home. Both implementations act only on the fragment_container slot:
 * showSection swaps in a TipsSectionPresenter for the given index, and finish puts back a fresh
 * TipsHomePresenter. They differ only in their base class, which ties them to a PublicNavigator or
 * a PrivateHomeNavigator parent.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeContainerBase
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.tips.TipsHomePresenter
import es.landatec.apps.mobile.features.shared.tips.TipsSectionPresenter
import app.resids.ResourceIds
import navigation5.ChildNavigator
import navigation5.NavigationController

interface TipsContainerNavigator : NavigationController {
    /**
     * The index is passed unchanged to TipsSectionPresenter.newInstance; no range check happens
     * here.
     */
    fun showSection(section: Int)

    class PublicTipsNavigator(
        publicNavigator: PublicNavigator,
        fragmentManager: FragmentManager,
        context: Context
    ) : ChildNavigator<PublicNavigator>(fragmentManager, publicNavigator, context), TipsContainerNavigator {

        override fun showSection(section: Int) {
            replaceFragment(
                ResourceIds.fragment_container,
                TipsSectionPresenter.newInstance(section),
                true)
        }

        // Here finish does not leave the container; it resets it to the home list, which the
        // presenter uses when it starts without data.
        override fun finish() {
            showFragment(ResourceIds.fragment_container, TipsHomePresenter())
        }
    }

    class PrivateTipsNavigator(
        privateNavigator: PrivateHomeNavigator,
        fragmentManager: FragmentManager,
        context: Context
    ): PrivateHomeContainerBase(fragmentManager, privateNavigator, context), TipsContainerNavigator {
        override fun showSection(section: Int) {
            replaceFragment(ResourceIds.fragment_container, TipsSectionPresenter.newInstance(section), true)
        }

        override fun finish() {
            showFragment(ResourceIds.fragment_container, TipsHomePresenter())
        }
    }
}
