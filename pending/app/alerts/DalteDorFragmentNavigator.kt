/*
 * Opens each screen of the alerts feature by handing a fragment class to the inherited replace
 * call, with the container id taken from AlertsViewIds. The navigator keeps no screen state of its
 * own and only forwards to replace, which comes from BackStackNavigator and works with the
 * injected context and backStack and the fragmentManager field. The fragmentManager starts null,
 * and this class never assigns it.
 */
package app.alerts

import injection.config.AppScope as b_2
import alertsmanagementui.AlertsViewIds
import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.daltedor.ui.feature.configurationbypackage.DalteDorConfigurationByPackageFragment
import com.calnono.one.daltedor.ui.feature.configurationbyproduct.DalteDorConfigurationByProductFragment
import com.calnono.one.daltedor.ui.feature.editalert.DalteDorEditAlertFragment
import com.calnono.one.daltedor.ui.feature.editcontact.DalteDorEditContactFragment
import com.calnono.one.daltedor.ui.feature.home.DalteDorHomeFragment
import com.calnono.one.daltedor.ui.feature.settings.DalteDorSettingsFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@b_2
class DalteDorFragmentNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {
    override val containerId = AlertsViewIds.container
    override var fragmentManager: H_2? = null

    /**
     * Home is the only screen here whose addToBackStack is fixed to false; every other open method
     * lets the caller choose and defaults to true.
     */
    fun openHome() {
        replace(DalteDorHomeFragment::class.java, addToBackStack = false)
    }

    fun openSettings(addToBackStack: Boolean = true) {
        replace(DalteDorSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openConfigurationByPackage(addToBackStack: Boolean = true) {
        replace(
            DalteDorConfigurationByPackageFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun openConfigurationByProduct(addToBackStack: Boolean = true) {
        replace(
            DalteDorConfigurationByProductFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun openEditAlert(addToBackStack: Boolean = true) {
        replace(
            DalteDorEditAlertFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun openEditContact(addToBackStack: Boolean = true) {
        replace(
            DalteDorEditContactFragment::class.java,
            addToBackStack = addToBackStack
        )
    }
}
