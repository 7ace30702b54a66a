/*
 * Navigation for the scan-and-pay screens, built on the BackStackNavigator contract. It supplies
 * the context, the back stack observable and the container id, and openQrCodeScanner asks the
 * inherited replace to show QrCodeScannerFragment without adding it to the back stack.
 */
package scanpay.navigation

import injection.config.AppScope as b_2
import resources.ViewIds
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@b_2
class ScanPayNavigator(
    private val context: Context,
    private val backStackObservable: BackStackObservable
) : BackStackNavigator {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var fragmentManager: FragmentManager? = null
    override val containerId: Int = ViewIds.containerId

    override fun getContext(): Context {
        return context
    }

    override val backStack: BackStackObservable
        get() = backStackObservable

    fun openQrCodeScanner() {
        replace(QrCodeScannerFragment::class.java, addToBackStack = false)
    }
}
