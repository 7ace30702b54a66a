/*
 * Offers one method per send-money screen, each of which hands a fragment class to
 * BackStackNavigator's goTo or passes a built fragment to showDialog. Home and the AML web view
 * are opened with addToBackStack false. The favourites, favourite detail, recents and
 * standing-order list methods let the caller decide and default to true. The transfer and
 * standing-order detail screens leave the flag to goTo's own default. fragmentManager starts null
 * and is a var that only a caller can set.
 */
package sendmoney.navigation.handlers

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesFragment
import com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view.SendMoneyOneFavouriteDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.SendMoneyRecentHistoricalFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.SendMoneyTransactionPdfViewerFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail.EmittedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received.ReceivedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.detail.SendMoneyStandingOrderDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyStandingOrderListFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewFragment
import javax.inject.Singleton
import res.ViewIds

@Singleton
class SendMoneyFragmentNavigator(
    override val context: Context,
    override val backStackObservable: BackStackObservable,
) : BackStackNavigator {

    /**
     * A fixed container id taken from ViewIds and exposed to BackStackNavigator through this
     * interface property.
     */
    override val containerId: Int = ViewIds.FRAGMENT_CONTAINER_ID
    /**
     * Null until something outside this class assigns it, because no method here sets it.
     */
    override var fragmentManager: FragmentManager? = null

    fun navigateToSendMoneyHome() {
        goTo(
            SendMoneyHomeFragment::class.java,
            addToBackStack = false,
        )
    }
    fun navigateToFavourites(addToBackStack: Boolean = true) {
        goTo(SendMoneyOneFavouritesFragment::class.java, addToBackStack = addToBackStack)
    }

    fun navigateToFavouriteDetail(addToBackStack: Boolean = true) {
        goTo(SendMoneyOneFavouriteDetailFragment::class.java, addToBackStack = addToBackStack)
    }

    fun navigateToReceivedTransferDetail() {
        goTo(ReceivedTransferDetailFragment::class.java)
    }

    fun navigateToEmittedTransferDetail() {
        goTo(EmittedTransferDetailFragment::class.java)
    }

    fun navigateToAmlRequirement() {
        goTo(AmlRequirementWebViewFragment::class.java, addToBackStack = false)
    }
    fun navigateToRecentHistorical(addToBackStack: Boolean = true)  {
        goTo(SendMoneyRecentHistoricalFragment::class.java, addToBackStack = addToBackStack)
    }

    fun navigateToStandingOrderList(addToBackStack: Boolean = true) {
        goTo(SendMoneyStandingOrderListFragment::class.java, addToBackStack = addToBackStack)
    }

    fun navigateToStandingOrderDetail() {
        goTo(SendMoneyStandingOrderDetailFragment::class.java)
    }

    /**
     * titleResource is an Android resource id handed to the viewer's newInstance. The viewer opens
     * through showDialog rather than goTo.
     */
    fun showPdfViewer(titleResource: Int) {
        val fragment = SendMoneyTransactionPdfViewerFragment.newInstance(titleResource)
        showDialog(fragment)
    }
}
