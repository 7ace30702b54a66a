/*
 * Bundles the callbacks and header link text an edit-favourites screen uses to add, remove or
 * place a NavigationOption at a given position, refresh animation state, and build an
 * EditableShortcutItemModel from a shortcut and its display flags.
 */
package ui.editfavourites

import com.calnono.one.domain.common.navigation.NavigationOption
import models.ShortcutItemModel.EditableShortcutItemModel

data class EditFavouritesViewActionModel(
    val removeFromFavourites: (item: NavigationOption) -> Unit,
    val getShortcutModel: (
        shortcut: NavigationOption,
        editMode: Boolean,
        selectedMode: Boolean,
        color: Int,
        showIcon: Boolean,
        indicator: String?,
        onclick: (() -> Unit)
    ) -> EditableShortcutItemModel,
    val addToFavourites: (item: NavigationOption) -> Unit,
    val updateAnimationState: () -> Unit,
    val headerActionlinkText: String,
    val addItemToFavoriteEmptyPosition: (shortcutItem: NavigationOption, position: Int) -> Unit
)
