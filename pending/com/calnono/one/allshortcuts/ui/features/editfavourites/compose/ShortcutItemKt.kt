/*
 * Draws one editable favourite as a rounded shortcut button, using the item model built by the
 * screen's dependencies. The fragment supplies the context for converting the option into a button
 * model, and it also supplies the child fragment manager the button receives. A tap reports the
 * item's index back through the stored click callback.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shortcut.CustomShortcutRoundedButton
import com.calnono.flame.components.view.v2.shortcut.BadgeDataBuilder
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import models.ShortcutItemModel.EditableShortcutItemModel
import shortcuts.toShortcutButtonModel

@Composable
fun ShortcutItem(
    modifier: Modifier = Modifier,
    item: EditableShortcutItemModel,
    fragment: EditFavouritesFragment
) {
    // An item without a commonOptionView, for example one whose navigation option was null,
    // renders nothing at all.
    item.commonOptionView?.let { option ->
        CustomShortcutRoundedButton(
            modifier = modifier,
            offerConfig = item.offerConfig,
            shortcutOption = option.toShortcutButtonModel(
                context = fragment.requireContext(),
                // No badge is shown while the item is being dragged
                badgeDataSource = if (!item.isDragging) {
                    // The badge is assembled from the item's icon and tag. The dragging check
                    // around this call is what drops the badge during a drag.
                    BadgeDataBuilder().run {
                        setIcon(item.badgeIcon)
                        setTag(item.badgeTag)
                        build()
                    }
                } else null,
                contentDescription = StringLoader.getString(item.contentDescriptionSuffix).toString()
            ) {
                // The trailing lambda passes the item's index, so the handler identifies the item
                // by position rather than by object.
                item.onItemClick(item.index)
            },
            fragment = fragment,
            fragmentManager = fragment.childFragmentManager
        )
    }
}
