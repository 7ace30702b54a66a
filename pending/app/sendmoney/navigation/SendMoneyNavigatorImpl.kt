/*
 * Opens the send-money screens into the shared fragment container and shows its dialog fragments,
 * as the FragmentCallback implementation. Two callbacks go through openFragment, which places a
 * fragment class in the container, adds the tag step when asked, and reports the class to the
 * BackStackObservable. The other two callbacks show dialogs through showDialogSafely.
 */
package app.sendmoney.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely
import injection.config.AppScope
import app.resources.ViewIds
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.sendmoney.ui.feature.detail.TransferDetailPdfViewerFragment
import com.calnono.one.sendmoney.ui.feature.history.SendMoneyHistoricalFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.RemoveStandingOrderRalvaRenDialogFragment
import com.calnono.one.sendmoney.ui.feature.standingorder.SendMoneyStandingOrdersFragment
import com.squareup.anvil.annotations.ContributesBinding
import ui.fragment.FragmentCallback

/**
 * Anvil binds this class as the FragmentCallback in AppScope, with the BackStackObservable
 * injected.
 */
@ContributesBinding(scope = AppScope::class, boundType = FragmentCallback::class)
internal class SendMoneyNavigatorImpl(
    private val backStackObservable: BackStackObservable,
) : FragmentCallback {
    private val containerId = ViewIds.fragmentContainer

    /**
     * Returns the container view id, not a count; openFragment passes this value as the container.
     */
    override fun getBackStackCount() = containerId

    override fun showFragment(
        fragmentManager: FragmentManager,
        addToBackStack: Boolean,
    ) {
        return openFragment(
            fragmentManager,
            SendMoneyStandingOrdersFragment::class.java,
            "SendMoneyStandingOrdersFragment",
            addToBackStack,
        )
    }

    /**
     * Shows the standing-order removal dialog through showDialogSafely, with no arguments.
     */
    override fun dismissFragment(fragmentManager: FragmentManager) {
        RemoveStandingOrderRalvaRenDialogFragment().showDialogSafely(fragmentManager)
    }

    override fun showFragmentWithArguments(
        fragmentManager: FragmentManager,
        arguments: Bundle,
    ) {
        // The Bundle goes to newInstance, and the result is shown as a dialog, not placed in the
        // container.
        TransferDetailPdfViewerFragment.newInstance(
            arguments,
        ).showDialogSafely(fragmentManager)
    }

    override fun replaceFragment(
        fragmentManager: FragmentManager,
        addToBackStack: Boolean,
    ) {
        return openFragment(
            fragmentManager,
            SendMoneyHistoricalFragment::class.java,
            "SendMoneyHistoricalFragment",
            addToBackStack,
        )
    }

    /**
     * Used by showFragment and replaceFragment. It calls r() on the manager, then x with the
     * container id, the class and null arguments, then i with the tag only when addToBackStack is
     * true, and then k(). pushFragment runs before k() whether or not the tag step ran.
     */
    @Suppress("DEPRECATION")
    private fun <T : Fragment> openFragment(
        fragmentManager: FragmentManager,
        fragmentClass: Class<T>,
        fragmentTag: String,
        addToBackStack: Boolean,
    ) {
        fragmentManager.r()
            .x(getBackStackCount(), fragmentClass, null)
            .apply {
                if (addToBackStack) {
                    i(fragmentTag)
                }
            }.also { backStackObservable.pushFragment(fragmentClass) }
            .k()
    }
}
