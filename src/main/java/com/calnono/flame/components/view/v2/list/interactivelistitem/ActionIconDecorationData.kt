/*
 * Holds one immutable set of action-icon styling values and gives it value semantics. equals,
 * hashCode and toString all cover the same eight properties, so two instances built from equal
 * inputs compare equal and hash alike.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import java.util.Objects

internal class ActionIconDecorationData(
    override val additionalInfoState: AdditionalInfoExpansionState,
    override val colorFilter: ColorFilter?,
    override val icon: FlameImage?,
    override val iconHeight: Dp,
    override val iconWidth: Dp,
    override val includeBottomPadding: Boolean,
    override val textColor: Color?,
    override val textStyle: TextStyle?,
) : ActionIconDecorationSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means another ActionIconDecorationSource implementation, such
        // as EmptyActionIconDecoration, is never equal to this one, even when all its values
        // match.
        if (javaClass != other?.javaClass) return false
        other as ActionIconDecorationData
        // icon, colorFilter, textColor and textStyle are nullable, and == treats two nulls as
        // equal.
        return additionalInfoState == other.additionalInfoState &&
            colorFilter == other.colorFilter &&
            icon == other.icon &&
            iconHeight == other.iconHeight &&
            iconWidth == other.iconWidth &&
            includeBottomPadding == other.includeBottomPadding &&
            textColor == other.textColor &&
            textStyle == other.textStyle
    }

    /**
     * Uses exactly the fields that equals compares, so equal objects always get equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(
        additionalInfoState,
        colorFilter,
        icon,
        iconHeight,
        iconWidth,
        includeBottomPadding,
        textColor,
        textStyle,
    )

    /**
     * Prints under the name ActionIconDecoration, without the Data suffix.
     */
    override fun toString(): String =
        "ActionIconDecoration(" +
            "additionalInfoState=$additionalInfoState, " +
            "colorFilter=$colorFilter, " +
            "icon=$icon, " +
            "iconHeight=$iconHeight, " +
            "iconWidth=$iconWidth, " +
            "includeBottomPadding=$includeBottomPadding, " +
            "textColor=$textColor, " +
            "textStyle=$textStyle" +
            ")"
}
