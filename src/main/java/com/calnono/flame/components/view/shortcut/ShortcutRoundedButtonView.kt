/*
 * An Android View that wraps a Compose shortcut button and keeps every setting in Compose mutable
 * state, so assigning a property from view code makes renderContent run again with the new value.
 * The init block reads this view's XML attributes once, overwriting the initial property values,
 * and then recycles the typed array. renderContent groups the flat properties into InfoText,
 * InfoTag, InfoBadge and InfoIcon values and passes them, with the remaining settings, to
 * ShortcutRoundedButtonCompose. The tag click callback, its accessibility texts, badgeTag, onClick
 * and onPositionedOnScreen have no XML attribute here and can only be set from code.
 */
package com.calnono.flame.components.view.shortcut

import accessibility.getColorOrNull
import accessibility.getDpOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ids3.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.text.TagType
import app.theme.text.TextStyleSource
import theme.FlameTheme

class ShortcutRoundedButtonView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    var type by mutableStateOf(ShortcutButtonType.VERTICAL)

    var active by mutableStateOf(true)

    /**
     * The tag is built only while this is non-null; with null, every other tag property is left
     * out of rendering.
     */
    var tagText by mutableStateOf<AnnotatedString?>(null)

    var tagType by mutableStateOf(TagType.PRIMARY)

    var tagIcon by mutableStateOf<FlameImage?>(null)

    var tagFontScaling by mutableStateOf(false)

    var tagClickActionDescription by mutableStateOf<String?>(null)

    var tagCustomContentDescription by mutableStateOf<String?>(null)

    var tagCustomImportantForAccessibility by mutableStateOf(true)

    var tagBackgroundColor by mutableStateOf<Color?>(null)

    var tagBorderColor by mutableStateOf<Color?>(null)

    var tagTextStyle by mutableStateOf(FlameViewAttrsTextStyle.CAPTION_SMALL_BOLD)

    var tagTextColor by mutableStateOf<Color?>(null)

    var tagFontSize by mutableStateOf<TextUnit?>(null)

    var tagFontLineHeight by mutableStateOf<Int?>(null)

    var tagIconSize by mutableStateOf<Dp?>(null)

    var tagIconColor by mutableStateOf<Color?>(null)

    var tagOnClick by mutableStateOf<(() -> Unit)?>(null)

    /**
     * A badge is created only when badgeIcon or badgeBackground is non-null; badgeSize and
     * badgeTag alone produce no badge.
     */
    var badgeIcon by mutableStateOf<FlameImage?>(null)

    var badgeTag by mutableStateOf<String?>(null)

    var badgeBackground by mutableStateOf<Color?>(null)

    var badgeSize by mutableStateOf<Dp?>(null)

    /**
     * The icon is passed on only when this is non-null, so iconColor has no effect without it.
     */
    var icon by mutableStateOf<FlameImage?>(null)

    var iconColor by mutableStateOf<Color?>(null)

    var text by mutableStateOf("")

    var textStyle by mutableStateOf(FlameViewAttrsTextStyle.CAPTION_REGULAR)

    var textColor by mutableStateOf<Color?>(null)

    var textFontSize by mutableStateOf<TextUnit?>(null)

    var textFontLineHeight by mutableStateOf<Int?>(null)

    var description by mutableStateOf<String?>(null)

    var buttonTag by mutableStateOf(defaultButtonTag)

    var background by mutableStateOf<FlameImage?>(null)

    var overlayImage by mutableStateOf<FlameImage?>(null)

    /**
     * Reads the stroke color from FlameConfigState.config at construction; later changes to that
     * config do not update this value.
     */
    var borderColor by mutableStateOf(FlameConfigState.config.colors.strokeColor())

    var hasBorder by mutableStateOf(false)

    var importantForAccessibility by mutableStateOf(true)

    /**
     * Passed to the Compose button as onHelpersChanged.
     */
    var onPositionedOnScreen by mutableStateOf<((LayoutCoordinates) -> Unit)?>(null)

    /**
     * Non-null no-op default, so the Compose button always receives a callable click handler.
     */
    var onClick by mutableStateOf<() -> Unit>({})

    var theme by mutableStateOf<FlameTheme>(FlameConfigState.config)

    init {
        // Both default-style arguments are 0, so values come only from the attributes and any
        // style given in the layout's AttributeSet.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, ResourceIds.ShortcutRoundedButtonView, 0, 0)

        // An unrecognised integer makes fromValue return null, which falls back to VERTICAL.
        type = ShortcutButtonType.fromValue(
            typedArray.getInteger(
                ResourceIds.ShortcutRoundedButtonView_type,
                0
            )
        )
            ?: ShortcutButtonType.VERTICAL

        active = typedArray.getBoolean(ResourceIds.ShortcutRoundedButtonView_active, true)

        text = typedArray.getString(ResourceIds.ShortcutRoundedButtonView_text) ?: ""

        textStyle = typedArray.getTextStyleOrDefault(ResourceIds.ShortcutRoundedButtonView_textStyle, FlameViewAttrsTextStyle.CAPTION_REGULAR)

        textColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_textColor)

        // The raw integer is taken as a count of sp, so an attribute value of 14 becomes 14.sp; an
        // absent attribute leaves null.
        textFontSize = typedArray.getIntOrNull(ResourceIds.ShortcutRoundedButtonView_textFontSize)?.let {
            it.sp
        }

        // Kept as a plain Int and handed to TextStyleSource.ViewStyle as given, without unit
        // conversion here.
        textFontLineHeight = typedArray.getIntOrNull(ResourceIds.ShortcutRoundedButtonView_textFontLineHeight)

        // Each drawable attribute is wrapped as FlameImage.DrawableImage; an absent attribute
        // gives null.
        background = typedArray.getDrawable(
            ResourceIds.ShortcutRoundedButtonView_background
        )?.let {
            FlameImage.DrawableImage(it)
        }

        overlayImage = typedArray.getDrawable(
            ResourceIds.ShortcutRoundedButtonView_overlayImage
        )?.let {
            FlameImage.DrawableImage(it)
        }

        // Falls back to the same theme stroke color used as the property's initial value.
        borderColor = typedArray.getColorOrNull(
            ResourceIds.ShortcutRoundedButtonView_borderColor
        ) ?: FlameConfigState.config.colors.strokeColor()

        hasBorder = typedArray.getBoolean(ResourceIds.ShortcutRoundedButtonView_hasBorder, false)

        icon = typedArray.getDrawable(
            ResourceIds.ShortcutRoundedButtonView_icon
        )?.let {
            FlameImage.DrawableImage(it)
        }

        badgeIcon = typedArray.getDrawable(
            ResourceIds.ShortcutRoundedButtonView_badgeIcon
        )?.let {
            FlameImage.DrawableImage(it)
        }

        badgeBackground = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_badgeBackground)

        // The helper receives the view's resources along with the index; an absent attribute gives
        // null.
        badgeSize = typedArray.getDpOrNull(
            ResourceIds.ShortcutRoundedButtonView_badgeSize,
            resources
        )

        iconColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_iconColor)

        // A plain string becomes an AnnotatedString; without this attribute tagText stays null and
        // no tag is shown.
        tagText = typedArray.getString(ResourceIds.ShortcutRoundedButtonView_tagText)?.plainToAnnotatedString()

        // Unrecognised values make fromValue return null, which falls back to PRIMARY.
        tagType = TagType.fromValue(
            typedArray.getInt(ResourceIds.ShortcutRoundedButtonView_tagType, 0)
        ) ?: TagType.PRIMARY

        tagIcon = typedArray.getDrawable(
            ResourceIds.ShortcutRoundedButtonView_tagIcon
        )?.let {
            FlameImage.DrawableImage(it)
        }

        tagFontScaling = typedArray.getBoolean(ResourceIds.ShortcutRoundedButtonView_tagFontScaling, false)

        tagCustomImportantForAccessibility = typedArray.getBoolean(ResourceIds.ShortcutRoundedButtonView_tagCustomImportantForAccessibility, true)

        tagBackgroundColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_tagBackgroundColor)

        tagBorderColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_tagBorderColor)

        // With no attribute the tag style becomes BODY_MEDIUM_REGULAR; init always runs, so this
        // replaces the CAPTION_SMALL_BOLD initial value.
        tagTextStyle = typedArray.getTextStyleOrDefault(ResourceIds.ShortcutRoundedButtonView_tagTextStyle, FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR)

        tagTextColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_tagTextColor)

        tagFontSize = typedArray.getIntOrNull(ResourceIds.ShortcutRoundedButtonView_tagFontSize)?.let {
            it.sp
        }

        tagFontLineHeight = typedArray.getIntOrNull(ResourceIds.ShortcutRoundedButtonView_tagFontLineHeight)

        tagIconSize = typedArray.getDpOrNull(
            ResourceIds.ShortcutRoundedButtonView_tagIconSize,
            resources
        )

        tagIconColor = typedArray.getColorOrNull(ResourceIds.ShortcutRoundedButtonView_tagIconColor)

        // A missing attribute keeps the shared default tag from the companion object.
        buttonTag = typedArray.getString(ResourceIds.ShortcutRoundedButtonView_buttonTag) ?: defaultButtonTag

        description = typedArray.getString(ResourceIds.ShortcutRoundedButtonView_description)

        importantForAccessibility = typedArray.getBoolean(ResourceIds.ShortcutRoundedButtonView_importantForAccessibility, true)

        // Must come after every read, because a TypedArray must not be read once it has been
        // recycled.
        typedArray.recycle()
    }

    /**
     * Reads the state-backed properties, so an assignment to any of them triggers recomposition
     * with the new value.
     */
    @Composable
    override fun renderContent(theme: FlameTheme) {
        ShortcutRoundedButtonCompose(
            type = type,
            isActive = active,
            infoText = InfoText(
                text,
                TextStyleSource.ViewStyle(
                    style = textStyle,
                    textColor = textColor,
                    fontSize = textFontSize,
                    fontLineHeight = textFontLineHeight
                )
            ),
            infoTag = tagText?.let {
                // The onClick lambda reads tagOnClick at click time, so a callback assigned later
                // still takes effect, and a null callback makes the click do nothing.
                InfoTag(
                    type = tagType,
                    text = it,
                    icon = tagIcon,
                    onClick = {
                        tagOnClick?.invoke()
                    },
                    actionText = tagClickActionDescription,
                    contentDescription = tagCustomContentDescription,
                    importantForAccessibility = tagCustomImportantForAccessibility,
                    backgroundColor = tagBackgroundColor,
                    borderColor = tagBorderColor,
                    fontScaling = tagFontScaling,
                    textConfig = TextStyleSource.ViewStyle(
                        style = tagTextStyle,
                        textColor = tagTextColor,
                        fontSize = tagFontSize,
                        fontLineHeight = tagFontLineHeight,
                    ),
                    iconSize = tagIconSize,
                    iconColor = tagIconColor
                )
            },
            infoBadge = if (badgeBackground == null && badgeIcon == null) null else InfoBadge(
                icon = badgeIcon,
                backgroundColor = badgeBackground,
                size = badgeSize,
                tag = badgeTag
            ),
            infoIcon = icon?.let { InfoIcon(it, iconColor) },
            buttonTag = buttonTag,
            theme = theme,
            importantForAccessibility = importantForAccessibility,
            background = background,
            overlayImage = overlayImage,
            borderColor = borderColor,
            hasBorder = hasBorder,
            description = description,
            onClick = onClick,
            onHelpersChanged = onPositionedOnScreen
        )
    }

    companion object {
        /**
         * Used both as the property's initial value and as the fallback when the buttonTag
         * attribute is absent.
         */
        private val defaultButtonTag = "shortcutRoundedButton"

        /**
         * Exposes the private default so callers can compare against it or reuse it.
         */
        fun getDefaultButtonTag() = defaultButtonTag
    }
}
