/*
 * Builds the list of shortcut items for the history details screen from three visibility flags and
 * hands it, with 24dp vertical padding, to ProductShortcutsGroup. Each item pairs a string
 * resource and an icon key with the matching click callback.
 */
package history.details.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsPl
import app.ids3.IconKeys
import com.calnono.one.pl.ui.view.productdetails.ProductShortcutsGroup
import com.calnono.one.pl.ui.view.productdetails.getDefaultProductShortcutItem

@Composable
fun HistoryDetailsShortcuts(
    showEditFavoriteContactShortcut: Boolean,
    showRepeatTransactionShortcut: Boolean,
    showAddToFavoritesShortcut: Boolean,
    onEditFavoriteContactShortcut: () -> Unit,
    onDeleteFavoriteContactShortcut: () -> Unit,
    onRepeatTransactionShortcut: () -> Unit,
    onAddToFavoritesShortcut: () -> Unit
) {
    // Applied to the group as a whole, giving 24dp above and below it.
    val modifier = Modifier.padding(vertical = 24.dp)

    ProductShortcutsGroup(
        shortcuts = buildList {
            // One flag gates two items, edit and then delete, so enabling it always adds both;
            // with all flags true the list holds four items in the order edit, delete, repeat, add
            // to favorites.
            if (showEditFavoriteContactShortcut) {
                add(
                    getDefaultProductShortcutItem(
                        name = ResourceIdsPl.edit_favorite_contact,
                        iconKey = IconKeys.ic_edit,
                        onClick = onEditFavoriteContactShortcut
                    )
                )
                add(
                    getDefaultProductShortcutItem(
                        name = ResourceIdsPl.delete_favorite_contact,
                        iconKey = IconKeys.ic_delete,
                        onClick = onDeleteFavoriteContactShortcut
                    )
                )
            }
            if (showRepeatTransactionShortcut) {
                add(
                    getDefaultProductShortcutItem(
                        name = ResourceIdsPl.repeat_transaction,
                        iconKey = IconKeys.ic_repeat,
                        onClick = onRepeatTransactionShortcut
                    )
                )
            }
            // With every flag false the list passed on is empty, and the callbacks for hidden
            // items are never attached.
            if (showAddToFavoritesShortcut) {
                add(
                    getDefaultProductShortcutItem(
                        name = ResourceIdsPl.add_to_favorites,
                        iconKey = IconKeys.ic_add_favorite,
                        onClick = onAddToFavoritesShortcut
                    )
                )
            }
        },
        modifier = modifier
    )
}
