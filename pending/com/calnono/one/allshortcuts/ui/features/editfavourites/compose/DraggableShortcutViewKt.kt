/*
 * Renders one slot of the edit-favourites grid as a drag-and-drop target, showing either a
 * shortcut with an add or remove badge or an empty placeholder. What a drop does depends on what
 * the slot shows. On an empty or placeholder slot, the dropped option goes to onOptionSelected
 * with the slot index. On a shown shortcut, it goes to the item's swapAction.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.wrapper.FlameImage
import icons.ShortcutIcons
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.layout.DragAndDropTarget
import models.ShortcutItemModel
import theme.FlameTheme

@Composable
internal fun DraggableShortcutView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: ShortcutItemModel.EditableShortcutItemModel,
    fragment: EditFavouritesFragment,
    onOptionSelected: (NavigationOption, Int) -> Unit
) {
    // Drops are enabled only for slots that hold a navigation option and are not RTO. An empty
    // slot or an RTO item gets enabled = false.
    val isDropTargetEnabled =
        item.navigationOption != null && item.isRTO.not()

    DragAndDropTarget(
        enabled = isDropTargetEnabled,
        item = item.navigationOption
    ) { draggedItem, _, isDraggedVisible ->

        when (item.navigationOption) {
            null -> {
                // Only favourite slots show the placeholder; a non-favourite empty slot draws
                // nothing.
                if (item.isFavourite) {
                    EmptyShortcutContainer(
                        modifier = modifier,
                        theme = theme
                    )
                }
                draggedItem?.let { onOptionSelected(it, item.index) }
            }

            else -> {
                // A shortcut is shown when the item is RTO or its navigation is not RTO
                // navigation. A non-RTO item with RTO navigation falls to the else branch and is
                // drawn like an empty slot.
                if (item.isRTO || !item.isRtoNavigation) {

                    // Builds a fresh model that carries over only some fields, and shaking stops
                    // while the dragged copy is visible. For example, a favourite gets the remove
                    // icon and the tag editFavourites_Icn_removeShortcut, while a non-favourite
                    // gets the add icon and tag.
                    ShortcutItem(
                        shortcutItemModel = ShortcutItemModel.EditableShortcutItemModel(
                            isShakeEnabled = isDraggedVisible.not() && item.isShakeEnabled,
                            offerConfig = item.offerConfig,
                            commonOptionView = item.commonOptionView,
                            badgeIcon = FlameImage.Resource(
                                if (item.isFavourite)
                                    ShortcutIcons.removeShortcut
                                else
                                    ShortcutIcons.addShortcut
                            ),
                            badgeTag = if (item.isFavourite) "editFavourites_Icn_removeShortcut" else "editFavourites_Icn_addShortcut",
                            index = item.index,
                            onItemClick = item.onItemClick
                        ),
                        fragment = fragment,
                        modifier = modifier
                    )

                    // The dropped option, this slot's option and the RTO flag go to swapAction. If
                    // swapAction is null, nothing happens.
                    draggedItem?.let { option ->
                        item.swapAction?.invoke(
                            option,
                            item.navigationOption,
                            item.isRTO
                        )
                    }

                } else {
                    if (item.isFavourite) {
                        EmptyShortcutContainer(
                            modifier = modifier,
                            theme = theme
                        )
                    }
                    draggedItem?.let { onOptionSelected(it, item.index) }
                }
            }
        }
    }
}
