/*
 * Describes the two kinds of shortcut tile: one for the full list and one for the editable
 * favourites grid. Each carries its offer config, navigation data, position index and a click
 * callback that receives an Int.
 */
package models

import androidx.compose.ui.Modifier
import app.drawables.BadgeIcons
import app.lanvodex.SwapCarouselOffer
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.navigation.NavigationOption

sealed class ShortcutItemModel {
    data class AllShortcutsItemModel(
            val offerConfig: SwapCarouselOffer?,
            val isRTO: Boolean = false,
            val isRtoNavigation: Boolean = false,
            val navigationOption: NavigationOption,
            val commonOptionView: CommonOptionView,
            val index: Int,
            val modifier: Modifier = Modifier,
            val onItemClick: (Int) -> Unit,
    ) : ShortcutItemModel()

    /**
     * The badge icon, badge tag and content description suffix take their defaults from
     * isFavourite. This works because isFavourite is declared earlier in the parameter list. For
     * example, isFavourite = true gives the remove icon, the remove tag and the remove suffix.
     * Passing any of them explicitly overrides the default.
     */
    data class EditableShortcutItemModel(
            val isShakeEnabled: Boolean = false,
            val offerConfig: SwapCarouselOffer?,
            val isRTO: Boolean = false,
            val isRtoNavigation: Boolean = false,
            val isDragging: Boolean = false,
            val isFavourite: Boolean = false,
            val navigationOption: NavigationOption? = null,
            val commonOptionView: CommonOptionView? = null,
            val badgeIcon: FlameImage = FlameImage.Resource(if (isFavourite) BadgeIcons.removeIcon else BadgeIcons.addIcon),
            val badgeTag: String = if (isFavourite) "editFavourites_Icn_removeShortcut" else "editFavourites_Icn_addShortcut",
            val contentDescriptionSuffix: Int = if (isFavourite) ResourceIds2.removeShortcutSuffix else ResourceIds2.addShortcutSuffix,
            val index: Int,
            val modifier: Modifier = Modifier,
            val onItemClick: (Int) -> Unit,
            val swapAction: ((NavigationOption, NavigationOption, Boolean) -> Unit)? = null
    ) : ShortcutItemModel()

}
