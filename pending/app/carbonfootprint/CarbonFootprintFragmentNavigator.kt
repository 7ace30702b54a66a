/*
 * Hosts the carbon footprint web view screen in the CarbonFootprintViewIds container through the
 * inherited BackStackNavigator replace call; fragmentManager starts null, and this class never
 * assigns it.
 */
package app.carbonfootprint

import injection.config.AppScope as b_2
import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import carbonfootprintui.CarbonFootprintViewIds
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintWebViewFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@b_2
class CarbonFootprintFragmentNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {
    override val containerId = CarbonFootprintViewIds.container
    override var fragmentManager: H_2? = null

    /**
     * No addToBackStack argument is passed, so the default declared by replace applies.
     */
    fun openWebView() = replace(CarbonFootprintWebViewFragment::class.java)
}
