/*
 * Hosts a single FinishParkingFragment built for the item carried in the launching intent. When
 * that fragment reports a parking result, the activity finishes and passes the result code on to
 * its caller.
 */
package eu.pelravex.vas.standalone.parking.finishing

import androidx.fragment.app.FragmentTransaction
import eu.pelravex.vas.impl.SingleFragmentActivity
import eu.pelravex.vas.localitems.LocalItemDetailsArgs
import parkingutil.ParkingResultListener

class StopParkingActivity : SingleFragmentActivity(), ParkingResultListener {

    override fun onAddFragments(fragmentTransaction: FragmentTransaction) {
        super.onAddFragments(fragmentTransaction)
        val item = LocalItemDetailsArgs.getItemFromIntent(intent)
        // Without an item the fragment cannot be built, so the activity fails with
        // IllegalArgumentException.
        requireNotNull(item)
        addFragment(fragmentTransaction, FinishParkingFragment.newInstance(item), STOP_PARKING_FRAGMENT)
    }

    override fun onParkingResult(resultCode: Int) {
        finishWithResult(resultCode)
    }

    companion object {
        private const val STOP_PARKING_FRAGMENT = "STOP_PARKING_FRAGMENT"
    }
}
