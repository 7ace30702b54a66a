/*
 * Opens the two screens of the contactless payment flow: a management fragment shown inside the
 * caller's fragment manager, and the system NFC settings reached through an implicit intent. The
 * fragment path commits a replace transaction and then records the fragment class on the shared
 * back-stack state, so the two stay in step.
 */
package contactless

import android.app.Activity
import android.content.Intent
import android.provider.Settings.ACTION_NFC_SETTINGS
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments.ManageContactlessPaymentsFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import app.contactless2.ViewIds
import app.common.view.replaceFragmentWithAnimation
import app.intent.IntentNavigator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(
    scope = Singleton::class
)
class ContactlessPaymentNavigatorImpl @Inject constructor(
    private val intentManager: IntentNavigator,
    private val internalNavigator: BackStackState
) : ContactlessPaymentNavigator {

    /**
     * The same id is the container view for the replace in openManageScreen and the value that
     * getRequestCode returns.
     */
    private val requestCode = ViewIds.fragmentContainer

    override fun getRequestCode(): Int {
        return requestCode
    }

    override fun openManageScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            requestCode,
            ManageContactlessPaymentsFragment::class.java,
            null,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
            ManageContactlessPaymentsFragment::class.java.canonicalName,
            false
        ).commit()
        // The push comes after commit() has scheduled the replace, so the tracked stack names the
        // fragment just added. Without it, the back-stack state would not know this screen is
        // shown.
        internalNavigator.backStackObservable.push(
            ManageContactlessPaymentsFragment::class.java
        )
    }

    override fun openNfcSettings(activity: Activity) {
        intentManager.startImplicitIntent(
            activity = activity,
            componentName = Intent(ACTION_NFC_SETTINGS),
            isQuiloboRequired = false
        )
    }

}
