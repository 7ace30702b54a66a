/*
 * Shows each global-history screen in one container view and records every screen it opens on a
 * shared back stack. Each open method replaces the fragment in containerId through
 * replaceFragmentWithAnimation and calls k() on the result. It then pushes that fragment class
 * onto internalNavigator.backStackObservable, so the recorded stack follows the order of the
 * transactions. The main screen is not added to the fragment back stack. Details, PDF and filters
 * screens are added, so they stack above main.
 */
package FB

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import injection.config.AppScope
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryViewIds
import com.calnono.one.pl.globalhistory.ui.details.GlobalHistoryDetailsFragment
import com.calnono.one.pl.globalhistory.ui.details.GlobalHistoryDetailsPdfViewerFragment
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersFragment
import com.calnono.one.pl.globalhistory.ui.main.GlobalHistoryMainFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class GlobalHistoryNavigatorImpl(
    private val internalNavigator: BackStackState
) : GlobalHistoryNavigator {

    /**
     * All screens share this one container, so each open call swaps out whichever global-history
     * screen is showing there.
     */
    override val containerId: Int = GlobalHistoryViewIds.historyListView

    /**
     * Entry screen: no animation and no back-stack entry, so it forms the base layer that the
     * other screens are stacked on.
     */
    override fun openMain(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            fragmentRes = containerId,
            clazz = GlobalHistoryMainFragment::class.java,
            args = null,
            type = AnimationType.NONE,
            tag = GlobalHistoryMainFragment::class.java.canonicalName,
            addToBackStack = false
        ).k()
        internalNavigator.backStackObservable.push(GlobalHistoryMainFragment::class.java)
    }

    override fun openDetailsPdf(fragmentManager: FragmentManager, fileName: String) {
        // The file name reaches the viewer only through the filename_arg key, so this key must
        // stay in step with whatever key the viewer reads.
        val args = Bundle().apply { putString("filename_arg", fileName) }
        fragmentManager.replaceFragmentWithAnimation(
            fragmentRes = containerId,
            clazz = GlobalHistoryDetailsPdfViewerFragment::class.java,
            args = args,
            type = AnimationType.DOWN_IN,
            tag = GlobalHistoryDetailsPdfViewerFragment::class.java.canonicalName,
            addToBackStack = true
        ).k()
        internalNavigator.backStackObservable.push(GlobalHistoryDetailsPdfViewerFragment::class.java)
    }

    override fun openDetails(fragmentManager: FragmentManager, lp: Long) {
        // The item id travels as a Long under item_lp_arg; as with the PDF key, this key and the
        // one the details screen reads must match.
        val args = Bundle().apply { putLong("item_lp_arg", lp) }
        fragmentManager.replaceFragmentWithAnimation(
            fragmentRes = containerId,
            clazz = GlobalHistoryDetailsFragment::class.java,
            args = args,
            type = AnimationType.RIGHT_IN_RIGHT_OUT,
            tag = GlobalHistoryDetailsFragment::class.java.canonicalName,
            addToBackStack = true
        ).k()
        internalNavigator.backStackObservable.push(GlobalHistoryDetailsFragment::class.java)
    }

    override fun openFilters(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            fragmentRes = containerId,
            clazz = GlobalHistoryFiltersFragment::class.java,
            args = null,
            type = AnimationType.RIGHT_IN_RIGHT_OUT,
            tag = GlobalHistoryFiltersFragment::class.java.canonicalName,
            addToBackStack = true
        ).k()
        internalNavigator.backStackObservable.push(GlobalHistoryFiltersFragment::class.java)
    }
}
