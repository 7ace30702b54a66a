/*
 * Declares conversion of a list of NavigationOption favourites into a single AllShortcutsOptions.
 * FavouritesMapperImpl is contributed to the b_2 graph as the FavouritesMapper binding.
 */
package navigation3

import app.shortcuts.options.AllShortcutsOptions
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
interface FavouritesMapper {
    fun mapFavourites(favourites: List<NavigationOption>): AllShortcutsOptions
    @b_2
    @ContributesBinding(b_2::class)
    class FavouritesMapperImpl : FavouritesMapper {
        override fun mapFavourites(favourites: List<NavigationOption>): AllShortcutsOptions {
            TODO("Not yet implemented")
        }
    }
}
