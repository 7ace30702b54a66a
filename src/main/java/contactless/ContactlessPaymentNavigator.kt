package contactless

import android.app.Activity
import androidx.fragment.app.FragmentManager

// Navigation methods of the contactless payment module.
interface ContactlessPaymentNavigator {

    fun getRequestCode(): Int

    /**
     * Shows the manage screen in the given fragment manager and records it as the current screen.
     */
    fun openManageScreen(fragmentManager: FragmentManager)

    fun openNfcSettings(activity: Activity)
}
