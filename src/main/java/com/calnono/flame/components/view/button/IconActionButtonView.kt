/*
 * Connects an XML-declared view to the IconActionButton composable. The init block reads the
 * styled attributes once: it turns the state code into a color set and a size, and it stores the
 * optional overrides. Each field is held in Compose state, so later assignments from code
 * recompose the content. renderContent reads those fields and draws the button only when an icon
 * is set, and setEnabled copies the View flag into state for the composable.
 */
package com.calnono.flame.components.view.button

import accessibility.getBooleanOrNull
import accessibility.getColorOrNull
import accessibility.getDpOrNull
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.R
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize2
import com.calnono.flame.components.view.button.Options as ButtonColors3

class IconActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * These are backed by mutableStateOf, so assigning any of them after inflation recomposes
     * renderContent.
     */
    var clickAction: (() -> Unit)? by mutableStateOf(null)
    var type: ButtonColors3 by mutableStateOf(ButtonColors3.PrimaryButtonColors)
    var size: ButtonSize2 by mutableStateOf(ButtonSize2.CompactButtonSize)
    var icon: FlameImage? by mutableStateOf(null)
    var border: BorderStroke? by mutableStateOf(null)
    var customButtonSize: Dp? by mutableStateOf(null)
    var customButtonColor: Color? by mutableStateOf(null)
    var customIconSize: Dp? by mutableStateOf(null)
    var customIconColor: Color? by mutableStateOf(null)
    var customContentDescription: String? by mutableStateOf(null)
    var customButtonColorDisabled: Color? by mutableStateOf(null)
    var testTag: String by mutableStateOf("iconActionButton")
    var theme: FlameTheme by mutableStateOf(FlameConfigState.config)

    // Observable copy of the view's enabled flag for the composable content
    private var _enabled: Boolean by mutableStateOf(type != ButtonColors3.DisabledButtonColors)
    /**
     * When this is left null, hasShadow falls back to true for every type except
     * DisabledButtonColors.
     */
    var elevationEnabled: Boolean? by mutableStateOf(null)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IconActionButtonView, 0, 0).apply {
            // A missing state attribute reads as 0, and an unknown code falls back as well; both
            // give SMALL_PRIMARY.
            val state = IconActionButtonState.fromValue(
                getInteger(R.styleable.IconActionButtonView_state, 0)
            ) ?: IconActionButtonState.SMALL_PRIMARY
            // The BORDER entries map one step off their names: value 12 (BORDER_PRIMARY) gives
            // SecondaryButtonColors, and value 15 (BORDER_DISABLE) gives PrimaryButtonColors.
            type = when (state) {
                IconActionButtonState.SMALL_PRIMARY,
                IconActionButtonState.MEDIUM_PRIMARY,
                IconActionButtonState.LARGE_PRIMARY,
                IconActionButtonState.BORDER_DISABLE -> ButtonColors3.PrimaryButtonColors

                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.BORDER_PRIMARY -> ButtonColors3.SecondaryButtonColors

                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.BORDER_SECONDARY -> ButtonColors3.TertiaryButtonColors

                IconActionButtonState.SMALL_DISABLE,
                IconActionButtonState.MEDIUM_DISABLE,
                IconActionButtonState.LARGE_DISABLE,
                IconActionButtonState.BORDER_TERTIARY -> ButtonColors3.DisabledButtonColors
            }
            // Only the BORDER entries reach else, so they all get StandardButtonSize.
            size = when (state) {
                IconActionButtonState.SMALL_PRIMARY,
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.SMALL_DISABLE -> ButtonSize2.CompactButtonSize

                IconActionButtonState.MEDIUM_PRIMARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.MEDIUM_DISABLE -> ButtonSize2.MediumButtonSize

                IconActionButtonState.LARGE_PRIMARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.LARGE_DISABLE -> ButtonSize2.LargeButtonSize

                else -> ButtonSize2.StandardButtonSize
            }
            // Without the icon attribute this stays null, and renderContent then draws nothing.
            icon = getDrawable(R.styleable.IconActionButtonView_icon)
                ?.let { FlameImage.DrawableImage(it).image }
                ?.let { drawable ->
                    FlameImage.DrawableImage(drawable)
                }

            // Each override stays null when its attribute is absent and is passed to
            // IconActionButton as it is.
            customButtonSize = getDpOrNull(
                R.styleable.IconActionButtonView_buttonSize, this@IconActionButtonView.resources
            )
            customButtonColor = getColorOrNull(R.styleable.IconActionButtonView_buttonColor)
            customIconSize = getDpOrNull(
                R.styleable.IconActionButtonView_iconSize, this@IconActionButtonView.resources
            )
            customIconColor = getColorOrNull(R.styleable.IconActionButtonView_iconColor)
            customContentDescription = getString(R.styleable.IconActionButtonView_contentDescription)

            testTag = getString(R.styleable.IconActionButtonView_testTag) ?: "iconActionButton"
            elevationEnabled = getBooleanOrNull(R.styleable.IconActionButtonView_isElevationEnabled)

            customButtonColorDisabled =
                getColorOrNull(R.styleable.IconActionButtonView_buttonColorDisabled)

            val borderSize: Dp? =
                getDpOrNull(R.styleable.IconActionButtonView_borderSize, this@IconActionButtonView.resources)
            val borderColor: Color? =
                getColorOrNull(R.styleable.IconActionButtonView_borderColor)

            // A border needs both attributes; setting only the size or only the color leaves
            // border null.
            border = if (borderSize != null && borderColor != null) {
                BorderStroke(borderSize, borderColor)
            } else {
                null
            }
            // This releases the TypedArray, so every read must come before this call, because
            // reading a recycled array throws.
            recycle()
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // Compose cannot observe the View's enabled flag, so copying it into state is what makes
        // the button recompose.
        _enabled = isEnabled
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Copying the delegated property to a local variable allows the smart cast to non-null
        // below and reads the state only once.
        val icon = icon
        if (icon != null) {
            // hasShadow uses elevationEnabled when it is set, and otherwise is true unless the
            // type is DisabledButtonColors. The click lambda reads clickAction when it is invoked,
            // so a handler assigned later still runs.
            IconActionButton(
                buttonColors = type,
                buttonSize = size,
                icon = icon,
                onClick = { clickAction?.invoke() },
                enabled = _enabled,
                border = border,
                size = customButtonSize,
                backgroundColor = customButtonColor,
                iconSize = customIconSize,
                iconColor = customIconColor,
                contentDescription = customContentDescription,
                hasShadow = elevationEnabled ?: (type != ButtonColors3.DisabledButtonColors),
                flameTheme = theme,
                testTag = testTag
            )
        }
    }
}
