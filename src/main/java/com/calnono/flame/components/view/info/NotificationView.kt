/*
 * Wraps a Compose Notification in a classic Android View so it can be declared in XML. The init
 * block reads XML attributes once into Compose state fields, and code can change these fields
 * later. renderContent reads those fields on each composition and fills any unset ones with
 * defaults from the theme it is given. It builds a shared CommonConfig and one ActionInfo variant,
 * then passes both to Notification. notificationType must be non-null before rendering, or
 * rendering throws.
 */
package com.calnono.flame.components.view.info

import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrNull
import accessibility.plainToAnnotatedString
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import app.ui.wrapper.FlameImage
import components.notification.CommonConfig
import components.notification.NotificationColors
import components.notification.NotificationDefaultParameters
import components.notification.NotificationIconColors
import components.notification.ToggleSwitchParameters
import com.calnono.flame.components.R.styleable as Styleable
import theme.FlameTheme
import app.theme.text.toTextStyle

/**
 * Custom wrapper for Compose [Notification], maintaining a similar structure
 * to other elements wrappers.
 *
 * ### Parameters
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 * @param defStyleAttr [Int]
 *
 * @see [Notification]
 */
class NotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Only the subtype of this value matters: renderContent uses it to pick a branch and builds a
     * new ActionInfo of the same kind from this view's fields, so the instance's own properties
     * are not read.
     */
    var notificationType by mutableStateOf<ActionInfo?>(null)
    var text by mutableStateOf(buildAnnotatedString { })
    var fontScaling by mutableStateOf(true)
    var customEnabled by mutableStateOf(true)
    var theme: FlameTheme? by mutableStateOf(NotificationDefaultParameters.theme)
    var textFlameViewAttrsTextStyle: FlameViewAttrsTextStyle? by mutableStateOf(null)
    var textColor by mutableStateOf<Color?>(null)
    var textFontSize by mutableStateOf<TextUnit?>(null)
    /**
     * Treated as a dp value and turned into sp with the current density at render time, while
     * textFontSize is used directly as sp.
     */
    var textFontLineHeight by mutableStateOf<Int?>(null)
    var backgroundColor by mutableStateOf<Color?>(null)
    /**
     * Defaults to "notification", and renderContent falls back to the same tag if this is set to
     * null.
     */
    var testTag: String? by mutableStateOf("notification")
    var customContentDescription: String? by mutableStateOf(null)
    var showHelpIcon: Boolean by mutableStateOf(true)
    var helpIcon by mutableStateOf<Drawable?>(null)
    var helpIconColor by mutableStateOf<Color?>(null)
    var onClickIconHelp by mutableStateOf<(() -> Unit)?>(null)
    var isCenteredText by mutableStateOf(false)
    var actionText by mutableStateOf(buildAnnotatedString { })
    var onClickLinkAction: (() -> Unit)? by mutableStateOf(null)
    var onClickToggleAction: ((ToggleSwitchData) -> Unit)? by mutableStateOf(null)
    var backgroundColorInactiveToggle by mutableStateOf<Color?>(null)
    var backgroundColorActiveToggle by mutableStateOf<Color?>(null)
    /**
     * Starts at the library default, and a null set later is replaced by that same default when
     * the toggle variant is built.
     */
    var toggleData by mutableStateOf<ToggleSwitchData?>(ToggleSwitchParameters.defaultState)
    var toggleContentDescriptionActive by mutableStateOf<String?>(null)
    var toggleContentDescriptionInactive by mutableStateOf<String?>(null)

    init {
        // All attributes are read from one TypedArray, which must stay open until recycle() is
        // called after the last read.
        context.obtainStyledAttributes(attrs, Styleable.NotificationView, 0, 0).apply {
            // When the attribute is absent, -1 is passed to actionOf.
            notificationType = actionOf(getInteger(Styleable.NotificationView_notificationType, -1))
            // A missing attribute gives an empty annotated string rather than null, so text is
            // never null.
            text = getString(Styleable.NotificationView_text).orEmpty().plainToAnnotatedString()
            textFlameViewAttrsTextStyle = getTextStyleOrNull(Styleable.NotificationView_textFlameViewAttrsTextStyle)
            textColor = getColorOrNull(Styleable.NotificationView_textColor)
            // The raw integer is read as sp, so 14 becomes 14.sp.
            textFontSize = getIntOrNull(Styleable.NotificationView_textFontSize)?.sp
            textFontLineHeight = getIntOrNull(Styleable.NotificationView_textFontLineHeight)
            isCenteredText = getBoolean(Styleable.NotificationView_centeredText, false)
            fontScaling = getBoolean(Styleable.NotificationView_fontScaling, true)
            customEnabled = getBoolean(Styleable.NotificationView_customEnabled, true)
            backgroundColor = getColorOrNull(Styleable.NotificationView_backgroundColor)
            showHelpIcon = getBoolean(Styleable.NotificationView_showHelpIcon, true)
            helpIcon = getDrawable(Styleable.NotificationView_helpIcon)
            helpIconColor = getColorOrNull(Styleable.NotificationView_helpIconColor)
            // XML that omits testTag keeps the same default tag as the field initializer.
            testTag = getString(Styleable.NotificationView_testTag) ?: "notification"
            customContentDescription = getString(Styleable.NotificationView_customContentDescription)
            actionText = getString(Styleable.NotificationView_actionText).orEmpty().plainToAnnotatedString()
            backgroundColorActiveToggle = getColorOrNull(Styleable.NotificationView_backgroundColorActiveToggle)
            backgroundColorInactiveToggle = getColorOrNull(Styleable.NotificationView_backgroundColorInactiveToggle)
            // A missing attribute passes 0 to toggleDataOf.
            toggleData = toggleDataOf(getInt(Styleable.NotificationView_toggleData, 0))
            toggleContentDescriptionActive = getString(Styleable.NotificationView_toggleContentDescriptionActive)
            toggleContentDescriptionInactive = getString(Styleable.NotificationView_toggleContentDescriptionInactive)
            // Returns the TypedArray to the system, so no getter may run on it after this line.
            recycle()
        }
    }

    /**
     * Enforces the precondition of renderContent: rendering without a type fails at once with an
     * exception.
     */
    private fun requireNotificationType() {
        if (notificationType == null) throw Exception("notificationType param is required with a known type")
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Runs first, so a missing type fails before any configuration is built.
        requireNotificationType()
        // Holds the settings shared by every variant. The text style starts from the XML text
        // style, or from the theme default when none is set, and then textColor, textFontSize and
        // the converted line height are applied on top.
        val commonConfig = CommonConfig(
            theme = theme,
            fontScaling = fontScaling,
            text = text,
            textStyle = {
                (textFlameViewAttrsTextStyle
                    ?.toTextStyle(fontScaling)
                    ?: NotificationDefaultParameters.getTextStyle(theme, fontScaling))
                    .color(textColor).fontSizeUnit(textFontSize).fontLineHeightUnit(
                        textFontLineHeight?.let {
                            // Reading LocalDensity.current requires that the textStyle lambda be
                            // invoked during composition, so whoever calls it must do so from
                            // composable code.
                            LocalDensity.current.run { it.dp.toSp() }
                        }
                    )
            },
            showIconHelp = showHelpIcon,
            helpIcon = helpIcon?.let { FlameImage.DrawableImage(it) },
            clickIconHelpAction = onClickIconHelp,
            helpIconColor = helpIconColor,
            testTag = testTag ?: "notification",
            contentDescription = customContentDescription,
            isCenteredText = isCenteredText,
        )
        // Builds a new ActionInfo whose kind matches notificationType, filling each null color
        // from the render theme. For example, a toggle notification with no toggle colors set gets
        // the theme's checked and unchecked colors, and a null toggleData gets the default state.
        // customEnabled applies only to the text and toggle variants. Any other subtype throws.
        val actionInfo = when (notificationType) {
            is ActionInfo.WithoutAction -> ActionInfo.WithoutAction(
                backgroundColor = backgroundColor ?: Color(NotificationIconColors.getIconTint(theme))
            )

            is ActionInfo.WithTextAction -> ActionInfo.WithTextAction(
                backgroundColor = backgroundColor ?: NotificationColors.getIconColor(theme),
                clickLinkAction = onClickLinkAction,
                actionText = actionText,
                enabled = customEnabled,
            )

            is ActionInfo.WithToggleAction -> ActionInfo.WithToggleAction(
                backgroundColorInactiveToggle = backgroundColorInactiveToggle ?: ToggleSwitchParameters.getUncheckedColor(theme),
                backgroundColorActiveToggle = backgroundColorActiveToggle ?: ToggleSwitchParameters.getCheckedColor(theme),
                toggleData = toggleData ?: ToggleSwitchParameters.defaultState,
                clickToggleAction = onClickToggleAction,
                enabled = customEnabled,
                toggleContentDescriptionActive = toggleContentDescriptionActive,
                toggleContentDescriptionInactive = toggleContentDescriptionInactive
            )

            else -> throw Exception("Notification type not implemented")
        }
        // The composable receives fully resolved values, so every theme fallback has already been
        // applied by this point.
        Notification(commonConfig, actionInfo)
    }
}
