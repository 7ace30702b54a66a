/*
 * Groups the callbacks an all-shortcuts screen needs: visibility checks, content description and
 * tip image lookups, search handling, category grouping, navigation and item-model building. Each
 * member is a function value, so state is read when the view calls it rather than copied in.
 */
package allshortcuts

import app.shortcuts.options.AllShortcutsOptions
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import models.ShortcutItemModel.AllShortcutsItemModel

data class AllShortcutsViewActionModel(
    val showFavourites: () -> Boolean,
    val showCategories: () -> Boolean,
    val showSearchInput: () -> Boolean,
    val getContentDescSuffix: (Int) -> String,
    val getTipImage: (String) -> Any,
    val onNewSearch: (String, String) -> Unit,
    val getCategorizedOptions: (AllShortcutsOptions) -> Map<String, List<NavigationOption>>,
    val isChangeFavouritesButtonAvailable: () -> Boolean,
    val navigateToEditFavourites: () -> Unit,
    val clearSearch: () -> Unit,
    val goToOffer: (String, GartaZaLocation) -> Unit,
    val navigateToShortcut: (NavigationOption) -> Unit,
    val getShortcutModel: (NavigationOption, Int, () -> Unit) -> AllShortcutsItemModel,
)
