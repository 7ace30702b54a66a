/*
 * Describes the trailing end of a sidebar item as one of two shapes, and a `when` over ItemEnd
 * covers both.
 */
package app.sidebar.item

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage

sealed interface ItemEnd {
    /**
     * Shows a chevron unless told otherwise; the click action may be null.
     */
    data class Simple(
        val clickAction: (() -> Unit)? = null,
        val showChevron: Boolean = true,
    ) : ItemEnd

    /**
     * Edit icon size defaults to the item paddings, giving a 24.dp by 24.dp icon.
     */
    data class WithRightAction(
        val editIcon: FlameImage? = null,
        val editIconWidth: Dp = ItemDimens.horizontalPadding,
        val editIconHeight: Dp = ItemDimens.verticalPadding,
        val iconContentDescription: String? = null,
        val clickIconEditAction: (() -> Unit)? = null,
    ) : ItemEnd
}
