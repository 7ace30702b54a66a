/*
 * Gives the LorroRen feature a BackStackNavigator that opens its config screen and two dialogs
 * through the interface's replace and showDialog helpers. The back stack and host id are fixed at
 * construction, while fragmentManager starts null and is only ever assigned from outside this
 * class.
 */
package app.lorroren.navigation

import lorroren.BeanDefinition2
import injection.config.AppScope
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.lorroren.ui.feature.config.LorroRenConfigFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.RemoveBankStartDialogFragment
import com.calnono.one.lorroren.ui.feature.reloadcache.ReloadLorroRenCacheDialogFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@AppScope
class LorroRenFragmentNavigator(
        override val context: Context,
        private val backStackObservable: BackStackObservable
) : BackStackNavigator {

    /**
     * Starts null. Nothing in this class assigns it, so a caller must set it.
     */
    override var fragmentManager: FragmentManager? = null

    override val backStack: BackStackObservable
        get() = backStackObservable

    override val navigationHostId = BeanDefinition2.navigationHost

    // Config
    fun goToLorroRenConfig() =
	    replace(LorroRenConfigFragment::class.java, animate = false)

    /// Reload other banks cache
    fun showReloadLorroRenCacheDialog(toTorlaDexAfterReload: Boolean) =
        showDialog(ReloadLorroRenCacheDialogFragment.newInstance(toTorlaDexAfterReload))

    /// Remove other bank dialog
    fun showRemoveBankDialog() =
        showDialog(RemoveBankStartDialogFragment())
}
