/*
 * Turns a CommonOptionView into the data the flame shortcut components draw, by two routes.
 * toShortcutItem fills an ItemBuilder with interaction, accessibility, data and decoration parts,
 * each from its own builder, then builds the item. toRoundedButtonData builds a
 * ShortcutRoundedButtonData in one constructor call. Both resolve string ids through the given
 * Context, turn a null text into an empty label, and convert infoLabel with its own mapping
 * functions.
 */
package app.shortcut

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.common.view.isFontScalingEnabled
import app.resources8.ThemedResources
import app.theme.text.TextStyleSource
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.view.shortcut.InfoBadge
import com.calnono.flame.components.view.shortcut.InfoIcon
import com.calnono.flame.components.view.shortcut.InfoText
import com.calnono.flame.components.view.shortcut.ShortcutButtonType
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.flame.components.view.v2.shortcut.BadgeDataSource
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonStatus
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder as ShortcutActionsBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import shortcutgroup.ItemBuilder
import shortcutgroup.ShortcutItem

fun CommonOptionView.toShortcutItem(
    context: Context,
    flameBadgeData: BadgeDataSource? = null,
    contentDescriptionPrefix: String? = null,
    onClick: () -> Unit,
): ShortcutItem {
    val itemBuilder = ItemBuilder()

    val actionsBuilder = ShortcutActionsBuilder()
    // The caller's onClick is wired only as the finish callback of the interaction spec. Nothing
    // else here invokes it.
    actionsBuilder.setOnFinish(onClick)
    itemBuilder.setInteraction(actionsBuilder.build())

    val configBuilder = ShortcutConfigBuilder()
    // Accessibility stays enabled even when isActive is false. The inactive state reaches the item
    // only through the decoration status below.
    configBuilder.enabled = true
    itemBuilder.setAccessibility(configBuilder.build())

    val dataBuilder = FlameShortcutRoundedButtonDataBuilder()
    dataBuilder.text = text?.let { context.getString(it) } ?: ""
    dataBuilder.buttonTag = buttonTag.toString()
    dataBuilder.tagData = infoLabel.toTagDataV22(context)
    dataBuilder.icon = icon?.let { FlameImage.Resource(it) }
    // This is null when text is null, even if a prefix is given. Otherwise the prefix, or nothing,
    // goes before the resolved string, and each match of TextHighlighter.lineBreakRegex becomes
    // one space.
    dataBuilder.contentDescription =
        text?.let { (contentDescriptionPrefix ?: "") + context.getString(it) }
            ?.let { TextHighlighter.lineBreakRegex.replace(it, " ") }
    dataBuilder.flameBadgeData = flameBadgeData
    itemBuilder.setData(dataBuilder.build())

    val decorationBuilder = RoundedButtonDecorationBuilder()
    decorationBuilder.setStatus(if (isActive) FlameShortcutButtonStatus.ENABLED else FlameShortcutButtonStatus.DISABLED)
    // With font scaling on, the item is laid out HORIZONTAL, otherwise VERTICAL.
    // toRoundedButtonData always uses VERTICAL.
    decorationBuilder.setType(
        if (context.isFontScalingEnabled) FlameShortcutButtonType.HORIZONTAL else FlameShortcutButtonType.VERTICAL
    )
    decorationBuilder.setOverlayImage(null)
    // A tag decoration is set only when infoLabel maps to a tag type. Otherwise null is passed.
    decorationBuilder.setTagDecoration(
        infoLabel.toTagTypeV2()?.let { tagType ->
            val tagBuilder = InfoTagDecorationBuilder()
            tagBuilder.setTagType(tagType)
            tagBuilder.build()
        }
    )
    itemBuilder.setDecoration(decorationBuilder.build())

    return itemBuilder.build()
}

fun CommonOptionView.toRoundedButtonData(
    context: Context,
    infoBadge: InfoBadge? = null,
    infoIcon: InfoIcon? = null,
    onClick: () -> Unit,
): ShortcutRoundedButtonData {
    // The default background resource means no background is drawn
    val background: FlameImage.DrawableImage? = if (bg != DrawableIds.defaultBackground) {
        // A null result, or any exception while resolving the drawable, leaves the button without
        // a background.
        try {
            ThemedResources.resolveDrawable(context, bg)?.let { FlameImage.DrawableImage(it) }
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
    // An untintable icon gets no tint, a chosen iconColor is resolved through the Context, and the
    // default id falls back to the theme's configured icon colour.
    val tint: Color? = if (!isIconTintable) {
        null
    } else if (iconColor != ColorIds.defaultIconColor) {
        Color(ContextCompat.getColor(context, iconColor))
    } else {
        FlameConfigState.config.color.iconColor
    }
    // A passed infoIcon wins over one built from icon, and the tint above applies only to the
    // built one. A null description stays null.
    return ShortcutRoundedButtonData(
        type = ShortcutButtonType.VERTICAL,
        isActive = isActive,
        infoText = InfoText(
            text?.let { context.getString(it) } ?: "",
            TextStyleSource.ViewStyle(FlameViewAttrsTextStyle.CAPTION_REGULAR)
        ),
        infoTag = infoLabel.toShortcut(context),
        infoIcon = infoIcon ?: icon?.let { InfoIcon(FlameImage.Resource(it), tint) },
        infoBadge = infoBadge,
        testTag = buttonTag.toString(),
        background = background,
        description = description?.let { context.getString(it) },
        onClick = onClick
    )
}
