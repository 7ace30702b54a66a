/*
 * Picks between an empty placeholder and a real shortcut tile for a favourite that cannot be
 * dragged.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import models.ShortcutItemModel.EditableShortcutItemModel
import theme.FlameTheme

@Composable
fun NotDraggableFavouriteShortcutView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: EditableShortcutItemModel,
    fragment: EditFavouritesFragment,
) {

    // Shows the empty container when commonOptionView is null, or when the item is not RTO but
    // isRtoNavigation is true. In all other cases the shortcut is rendered.
    if (item.commonOptionView == null || !(item.isRTO || !item.isRtoNavigation)) {
        EmptyShortcutContainer(modifier, theme)
    } else {
        ShortcutItem(modifier, item, fragment)
    }
}
