/*
 * Lists the preset looks OneLinkView can take. Each entry pairs an integer for the XML state
 * attribute with a colour state list resource used for text and icon tint. It may add left, right
 * or top icons, plus a text size dimension used when font scaling is off. CUSTOM carries no icons
 * because OneLinkView substitutes its own for that state.
 */
package com.calnono.one.components.view.button

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import ui.icons.IconIds
import ui.resources2.ColorIds
import ui.resources2.DimenIds
import ui.resources2.DrawableIds

/**
 * The integer values must stay unique, since fromValue maps each one back to a single entry.
 */
enum class OneLinkViewState(
    val value: Int,
    @ColorRes val selector: Int,
    @DrawableRes val iconRight: Int? = null,
    @DrawableRes val iconLeft: Int? = null,
    @DrawableRes val iconTop: Int? = null,
    val fontScaling: Boolean? = null,
    @DimenRes val textSize: Int = DimenIds.linkTextSize
) {
    DEFAULT_PRIMARY(
        0,
        ColorIds.linkPrimary
    ),
    DEFAULT_SECONDARY(
        1,
        ColorIds.linkSecondary
    ),
    BACK(
        value = 2,
        selector = ColorIds.linkPrimary,
        iconLeft = DrawableIds.backIcon
    ),
    FORWARD(
        value = 3,
        selector = ColorIds.linkPrimary,
        iconRight = DrawableIds.forwardIcon
    ),
    DOWN(
        value = 4,
        selector = ColorIds.linkSecondary,
        iconRight = DrawableIds.downIcon
    ),
    SETTINGS(
        value = 5,
        selector = ColorIds.linkSecondary,
        iconLeft = DrawableIds.settingsIcon
    ),
    CUSTOM(
        6,
        ColorIds.linkPrimary
    ),
    TOP_PRIMARY(
        value = 7,
        selector = ColorIds.linkPrimary,
        iconTop = IconIds.topIcon,
        textSize = DimenIds.linkTopTextSize
    ),
    TOP_SECONDARY(
        value = 8,
        selector = ColorIds.linkSecondary,
        iconTop = IconIds.topIcon,
        textSize = DimenIds.linkTopTextSize
    ),
    CONTINUE(
        value = 9,
        selector = ColorIds.linkSecondary,
        iconRight = IconIds.continueIcon
    ),
    DELETE(
        value = 10,
        selector = ColorIds.linkSecondary,
        iconRight = IconIds.deleteIcon
    ),
    FORWARD_BLUE(
        value = 11,
        selector = ColorIds.linkSecondary,
        iconRight = IconIds.forwardBlueIcon
    );

    companion object {
        /**
         * Built once from every entry; with the values 0 to 11 each integer maps to exactly one
         * state.
         */
        private val map = values().associateBy(OneLinkViewState::value)

        /**
         * Returns null for any other integer, such as 12 or -1.
         */
        fun fromValue(status: Int): OneLinkViewState? = map[status]
    }
}
