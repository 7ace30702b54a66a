/*
 * Hosts an action link inside a classic View so XML layouts can place it. The init block reads
 * each styled attribute once into Compose state properties, and each falls back to a default when
 * the attribute is absent or its code is unknown. renderContent reads those properties, builds a
 * text style, asks ActionLinkState.asType for a button type and draws ActionLinkContent with it.
 * Because the properties are mutableStateOf delegates, setting one after inflation makes the
 * content that reads it recompose. Clicks are forwarded to clickAction, which is a plain field
 * rather than state.
 */
package com.calnono.flame.components.view.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import app.theme.text.toTextStyle
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import resources.R.styleable.ActionLink
import resources.R.styleable.ActionLink_android_contentDescription
import resources.R.styleable.ActionLink_android_importantForAccessibility
import resources.R.styleable.ActionLink_testTag as ActionLink_android_testTag
import resources.R.styleable.ActionLink_bgColor
import resources.R.styleable.ActionLink_disabledColor
import resources.R.styleable.ActionLink_fontLineHeight
import resources.R.styleable.ActionLink_fontScaling
import resources.R.styleable.ActionLink_fontSize
import resources.R.styleable.ActionLink_iconDrawable
import resources.R.styleable.ActionLink_iconPosition
import resources.R.styleable.ActionLink_isEnabled
import resources.R.styleable.ActionLink_pressedColor
import resources.R.styleable.ActionLink_state
import resources.R.styleable.ActionLink_text
import resources.R.styleable.ActionLink_textAlign
import resources.R.styleable.ActionLink_textStyle
import theme.FlameTheme
import com.calnono.flame.components.view.button.TextAlignment as FlameTextAlignment

/**
 * [ComposeWrapperView] designed to display an action link, typically a button with optional click behavior.
 *
 * To customize the behavior, assign a [clickAction] lambda.
 *
 * Example:
 * ```kotlin
 * actionLink.clickAction = {
 *     context.toast("Button Pressed")
 * }
 * ```
 *
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view. This can be null.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
 *   that supplies default values for the view. Can be 0 to not look for defaults.
 */
public class ActionLinkView
    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so both layout
     * inflation and Java callers can create the view.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ComposeWrapperView(context, attrs, defStyleAttr) {
        /** Custom action to execute when the link is clicked. */
        public var clickAction: (() -> Unit)? = null

        // Used by every image state and by CUSTOM; with an image state and no drawable, asType
        // returns null and nothing is drawn.
        public var iconDrawable: Drawable? by mutableStateOf(null)

        // The three custom colours take effect only in the CUSTOM state and only when all three
        // are non-null.
        public var customBgColor: Color? by mutableStateOf(null)

        public var customDisabledColor: Color? by mutableStateOf(null)

        public var customPressedColor: Color? by mutableStateOf(null)

        // Passed to asType on every render, but only the CUSTOM state reads it.
        public var customIconPosition: ImagePosition by mutableStateOf(ImagePosition.NONE)

        // The default matches code 0, which is also the result when the XML attribute is missing.
        public var state: ActionLinkState by mutableStateOf(ActionLinkState.DEFAULT_PRIMARY)

        // Converted to a Compose TextStyle in renderContent before fontSize and fontLineHeight are
        // applied on top of it.
        public var textStyle: FlameViewAttrsTextStyle by mutableStateOf(FlameViewAttrsTextStyle.BODY_LARGE_BOLD)

        public var fontSize: TextUnit? by mutableStateOf(null)

        // Holds a plain number that renderContent treats as dp and converts to sp with the current
        // density, e.g. 20 becomes 20.dp.toSp().
        public var fontLineHeight: Int? by mutableStateOf(null)

        // Passed both to toTextStyle and as the enabled argument of asType; whether the link can
        // be clicked is governed by linkEnabled, not by this flag.
        public var fontScaling: Boolean by mutableStateOf(false)

        public var linkEnabled: Boolean by mutableStateOf(true)

        // Starts empty; a missing text attribute in XML also becomes an empty string, never null.
        public var text: AnnotatedString by mutableStateOf(AnnotatedString.Builder().toAnnotatedString())

        public var textAlign: FlameTextAlignment by mutableStateOf(FlameTextAlignment.CENTER)

        public var testTag: String by mutableStateOf("actionLink")

        public var customContentDescription: String? by mutableStateOf(null)

        // Forwarded as isAccessibilityEnabled; true both by default and when the XML attribute is
        // missing.
        public var customImportantForAccessibility: Boolean by mutableStateOf(true)

        // Read from FlameConfigState.config when each view is constructed.
        public var theme: FlameTheme by mutableStateOf(FlameConfigState.config)

        init {
            // Passing 0 for both style arguments means theme defaults are not consulted, so only
            // attributes written on the tag itself are read.
            context.obtainStyledAttributes(attrs, ActionLink, 0, 0).apply {
                this@ActionLinkView.text = (getString(ActionLink_text) ?: "").plainToAnnotatedString()
                // A null result from fromValue, for an unknown code, falls back to CENTER.
                this@ActionLinkView.textAlign =
                    FlameTextAlignment.fromValue(
                        getInteger(ActionLink_textAlign, 0),
                    ) ?: FlameTextAlignment.CENTER

                this@ActionLinkView.linkEnabled = getBoolean(ActionLink_isEnabled, true)

                // getDrawable returns null when the attribute is absent, which leaves image states
                // unrendered.
                this@ActionLinkView.iconDrawable = getDrawable(ActionLink_iconDrawable)

                this@ActionLinkView.customBgColor = getColorOrNull(ActionLink_bgColor)
                this@ActionLinkView.customDisabledColor = getColorOrNull(ActionLink_disabledColor)
                this@ActionLinkView.customPressedColor = getColorOrNull(ActionLink_pressedColor)
                // Same lookup with fallback as textAlign, defaulting to NONE.
                this@ActionLinkView.customIconPosition =
                    ImagePosition.fromValue(
                        getInteger(ActionLink_iconPosition, 0),
                    ) ?: ImagePosition.NONE

                this@ActionLinkView.textStyle =
                    getTextStyleOrDefault(
                        ActionLink_textStyle,
                        FlameViewAttrsTextStyle.BODY_LARGE_BOLD,
                    )

                // The integer is used directly as an sp count rather than being converted from a
                // dimension resource.
                this@ActionLinkView.fontSize = getIntOrNull(ActionLink_fontSize)?.sp

                // Kept as a plain integer because converting it needs LocalDensity, which is only
                // available during composition.
                this@ActionLinkView.fontLineHeight = getIntOrNull(ActionLink_fontLineHeight)

                this@ActionLinkView.fontScaling = getBoolean(ActionLink_fontScaling, false)

                this@ActionLinkView.customContentDescription = getString(ActionLink_android_contentDescription)
                this@ActionLinkView.customImportantForAccessibility =
                    getBoolean(ActionLink_android_importantForAccessibility, true)

                // A missing tag falls back to the same default as the property.
                this@ActionLinkView.testTag = getString(ActionLink_android_testTag) ?: "actionLink"
                // Any code outside 0 to 8 resolves to DEFAULT_PRIMARY, and so does a missing
                // attribute, which reads as 0.
                this@ActionLinkView.state = ActionLinkState.fromValue(
                    getInteger(ActionLink_state, 0)
                ) ?: ActionLinkState.DEFAULT_PRIMARY

                // recycle must come after every read, because the TypedArray cannot be used once
                // it is released.
                recycle()
            }
        }

        // Builds the text style in a fixed order, base style, then font size, then
        // density-converted line height, and hands the result to asType as the explicit textStyle.
        @Composable
        override fun renderContent(theme: FlameTheme): Unit =
            this@ActionLinkView.textStyle
                .toTextStyle(fontScaling)
                .fontSizeUnit(fontSize)
                .fontLineHeightUnit(fontLineHeight?.let { LocalDensity.current.run { it.dp.toSp() } })
                .let {
                    // When asType returns null (an image state without iconDrawable), return@let
                    // ends the lambda and the view draws nothing.
                    val buttonType = this@ActionLinkView.state.asType(
                        bgColor = customBgColor,
                        disabledColor = customDisabledColor,
                        pressedColor = customPressedColor,
                        drawable = this@ActionLinkView.iconDrawable,
                        position = this@ActionLinkView.customIconPosition,
                        textStyle = it,
                        enabled = this@ActionLinkView.fontScaling,
                    ) ?: return@let

                    // clickAction is read inside the lambda at click time, so a handler assigned
                    // after composition still runs even though clickAction is not Compose state.
                    ActionLinkContent(
                        modifier = Modifier.wrapContentWidth(),
                        buttonType = buttonType,
                        buttonEnabled = this@ActionLinkView.linkEnabled,
                        buttonText = this@ActionLinkView.text,
                        contentDescription = this@ActionLinkView.customContentDescription,
                        isAccessibilityEnabled = this@ActionLinkView.customImportantForAccessibility,
                        onClickLambda = { clickAction?.invoke() },
                        theme = theme,
                        testtag = this@ActionLinkView.testTag,
                        textAlign = FlameTextAlignment.toComposeAlignment(this@ActionLinkView.textAlign),
                    )
                }
    }
