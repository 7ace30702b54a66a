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
import com.calnono.flame.components.view.v2.shortcut.ShortcutActionsBuilder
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
    actionsBuilder.onClick(onClick)
    itemBuilder.actions(actionsBuilder.build())

    val configBuilder = ShortcutConfigBuilder()
    // The item is always enabled here. isActive only affects the decoration status below.
    configBuilder.enabled(true)
    itemBuilder.config(configBuilder.build())

    val dataBuilder = FlameShortcutRoundedButtonDataBuilder()
    dataBuilder.text(text?.let { context.getString(it) } ?: "")
    // Kotlin's toString on a null CharSequence returns the text "null", so a missing buttonTag
    // becomes that tag.
    dataBuilder.testTag(buttonTag.toString())
    dataBuilder.infoTag(infoLabel.toInfoTagData(context))
    dataBuilder.icon(icon?.let { FlameImage.Resource(it) })
    // The prefix is joined to the text with no separator. There is no description at all when text
    // is null, even if a prefix is given.
    dataBuilder.contentDescription(
        text?.let { (contentDescriptionPrefix ?: "") + context.getString(it) }
            ?.let { TextHighlighter.instance.format(it, " ") }
    )
    dataBuilder.badge(flameBadgeData)
    itemBuilder.data(dataBuilder.build())

    val decorationBuilder = RoundedButtonDecorationBuilder()
    decorationBuilder.status(if (isActive) FlameShortcutButtonStatus.ENABLED else FlameShortcutButtonStatus.DISABLED)
    // With font scaling on, the horizontal layout is used, giving the label more room than the
    // vertical one.
    decorationBuilder.type(
        if (context.isFontScalingEnabled()) FlameShortcutButtonType.HORIZONTAL else FlameShortcutButtonType.VERTICAL
    )
    decorationBuilder.reward(null)
    // The tag decoration is only added when the label maps to a tag type. Otherwise it is left
    // null.
    decorationBuilder.infoTag(
        infoLabel.toTagType()?.let { tagType ->
            val tagBuilder = InfoTagDecorationBuilder()
            tagBuilder.tagType(tagType)
            tagBuilder.build()
        }
    )
    itemBuilder.decoration(decorationBuilder.build())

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
        // Any exception while resolving falls back to no background instead of failing the whole
        // mapping.
        try {
            ThemedResources.resolveDrawable(context, bg)?.let { FlameImage.DrawableImage(it) }
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
    // Order matters. A non-tintable icon gets no tint even if a custom iconColor is set, and the
    // theme's default icon color applies only when iconColor is the default.
    val tint: Color? = if (!isIconTintable) {
        null
    } else if (iconColor != ColorIds.defaultIconColor) {
        Color(ContextCompat.getColor(context, iconColor))
    } else {
        FlameConfigState.current.colors.iconDefault
    }
    return ShortcutRoundedButtonData(
        type = ShortcutButtonType.VERTICAL,
        isEnabled = isActive,
        infoText = InfoText(
            text?.let { context.getString(it) } ?: "",
            TextStyleSource.ViewStyle(FlameViewAttrsTextStyle.CAPTION_REGULAR)
        ),
        infoTag = infoLabel.toShortcut(context),
        infoIcon = infoIcon ?: icon?.let { InfoIcon(FlameImage.Resource(it), tint, null) },
        infoBadge = infoBadge,
        testTag = buttonTag.toString(),
        background = background,
        contentDescription = description?.let { context.getString(it) },
        onClick = onClick
    )
}
