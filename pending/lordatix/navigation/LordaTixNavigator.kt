/*
 * Opens this feature's screens by handing a fragment class to replace from BackStackNavigator:
 * openLordaTixHome shows the home web view, and openDefaultScreen shows the class that
 * fragmentProvider returns. The back stack observable comes in through the constructor and is
 * exposed unchanged as backStack.
 */
package lordatix.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ralnorio.LordaTixFragmentProvider
import app.ids.small.ColorIds
import com.calnono.one.lordatix.ui.feature.home.webview.LordaTixHomeWebViewFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.config.AppScope
@AppScope
class LordaTixNavigator
constructor(
    override val context: Context,
    private val backStackObservable: BackStackObservable,
) : BackStackNavigator {

    override var fragmentManager: FragmentManager? = null

    // Set after construction by LordaTixNavigatorMembersInjector; reading it before then, as
    // openDefaultScreen does, throws UninitializedPropertyAccessException.
    lateinit var fragmentProvider: LordaTixFragmentProvider

    override val backStack: BackStackObservable
        get() = backStackObservable

    private val containerId = ColorIds.colorId

    override val backStackCount: Int
        get() = containerId

    fun openLordaTixHome() {
        replace(
            LordaTixHomeWebViewFragment::class.java
        )
    }

    fun openDefaultScreen() {
        // Unlike openLordaTixHome, the default screen is shown without a back stack entry.
        replace(fragmentProvider.getFragmentClass(), addToBackStack = false)
    }
}
