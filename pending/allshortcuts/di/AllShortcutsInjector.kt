/*
 * Declares an Anvil component interface contributed to AppScope. The generated component uses it
 * to inject dependencies into the all-shortcuts fragment, the edit-favourites fragment and their
 * container fragment.
 */
package allshortcuts.di

import injection.config.AppScope
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerFragment
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface AllShortcutsInjector {
    fun inject(allShortcutsFragment: AllShortcutsFragment)

    fun inject(editFavouritesFragment: EditFavouritesFragment)

    fun inject(fragment: AllShortcutsContainerFragment)
}
