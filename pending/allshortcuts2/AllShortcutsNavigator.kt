/*
 * Switches the fragment shown in the all-shortcuts container between the shortcuts list and the
 * favourites editor, using replaceFragment from BackStackNavigator. The class is app-scoped, and
 * its fragmentManager starts null and is assigned from outside.
 */
package allshortcuts2

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.config.AppScope
import javax.inject.Inject
import res.ContainerIds

@AppScope
class AllShortcutsNavigator @Inject constructor(
    override val context: Context,
    private val backStackObservable: BackStackObservable
) : BackStackNavigator {

    override var fragmentManager: FragmentManager? = null
    override val containerId: Int = ContainerIds.allShortcutsContainer
    override val backStack: BackStackObservable get() = backStackObservable

    /**
     * The list screen replaces the container content without a back-stack entry.
     */
    fun openAllShortcuts() = replaceFragment(AllShortcutsFragment::class.java, addToBackStack = false)

    /**
     * By default the editor gets a back-stack entry; passing false replaces the content without
     * one.
     */
    fun openEditFavourites(addToBackStack: Boolean = true) =
        replaceFragment(EditFavouritesFragment::class.java, addToBackStack = addToBackStack)
}
