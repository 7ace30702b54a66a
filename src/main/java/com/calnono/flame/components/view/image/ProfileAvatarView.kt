/*
 * Hosts a Compose profile avatar inside a classic Android view. Each configurable property is
 * Compose snapshot state, so assigning one from code after construction recomposes the content.
 * The constructor reads the XML styled attributes into these properties once. renderContent then
 * passes them, with the chosen state's size and border specs, to the ProfileAvatar composable.
 * setEnabled copies the view's enabled flag into Compose state.
 */
package com.calnono.flame.components.view.image

import accessibility.getBooleanOrNull
import accessibility.getColorOrNull
import accessibility.getDpOrNull
import accessibility.getIntOrNull
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar.ProfileAvatar
import app.resources.R
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import app.common.kotlin.ApiMarker
import theme.FlameTheme
import app.theme.text.toTextStyle
import app.ui.wrapper.FlameImage

@ApiMarker
class ProfileAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Written only by setEnabled and handed to ProfileAvatar as useColorByInitials, so the enabled
     * flag reaches the composable through this copy.
     */
    private var _enabled by mutableStateOf(true)
    var clickAction by mutableStateOf<(() -> Unit)?>(null)
    var state by mutableStateOf(ProfileAvatarState.MEDIUM_BORDER_WHITE)
    var image by mutableStateOf<Drawable?>(null)
    var imageColor by mutableStateOf<Color?>(null)
    var border by mutableStateOf<BorderStroke?>(null)
    var secondBorder by mutableStateOf<BorderStroke?>(null)
    var elevationEnabled by mutableStateOf<Boolean?>(null)
    /**
     * Seeded from the default state's size at construction; assigning state later does not update
     * this value, so code that switches state must also set the size if the two should match.
     */
    var customProfileSize by mutableStateOf(state.getSizeSpec().size)
    var customProfileColor by mutableStateOf<Color?>(null)
    var textStyle by mutableStateOf<FlameViewAttrsTextStyle?>(null)
    var customProfilePercentage by mutableStateOf<Int?>(null)
    var customProfileTextColor by mutableStateOf<Color?>(null)
    var customColorDisabled by mutableStateOf<Color?>(null)
    var customContentDescription by mutableStateOf<String?>(null)
    var importantForAccessibility by mutableStateOf(true)
    var testTag by mutableStateOf("profileAvatar")
    var text by mutableStateOf<CharSequence?>(null)
    var theme by mutableStateOf(FlameConfigState.config)

    init {
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.ProfileAvatarView, 0, 0
        )
        // If fromValue finds no state for the attribute value and returns null, the current
        // default is kept. This must run before the size fallback below, which reads the resolved
        // state.
        state = ProfileAvatarState.fromValue(
            attributes.getInteger(R.styleable.ProfileAvatarView_state, 0)
        ) ?: state
        image = attributes.getDrawable(R.styleable.ProfileAvatarView_image)
        imageColor = attributes.getColorOrNull(R.styleable.ProfileAvatarView_imageColor)
        elevationEnabled = attributes.getBoolean(R.styleable.ProfileAvatarView_elevationEnabled, true)
        customProfilePercentage = attributes.getIntOrNull(R.styleable.ProfileAvatarView_percentage)
        elevationEnabled = attributes.getBooleanOrNull(R.styleable.ProfileAvatarView_elevationEnabled)
        // Falls back to the default size of the current state when no size attribute is given
        customProfileSize =
            attributes.getDpOrNull(R.styleable.ProfileAvatarView_size, resources)?.value?.dp
                ?: state.getSizeSpec().size
        customProfileColor = attributes.getColorOrNull(R.styleable.ProfileAvatarView_customColor)
        // Any exception from the lookup leaves textStyle null, and renderContent then uses the
        // size spec's own text style instead.
        textStyle = try {
            FlameViewAttrsTextStyle.fromValue(
                attributes.getInteger(R.styleable.ProfileAvatarView_textStyleAttr, -1)
            )
        } catch (e: Exception) {
            null
        }
        customProfileTextColor = attributes.getColorOrNull(R.styleable.ProfileAvatarView_textColor)
        customColorDisabled = attributes.getColorOrNull(R.styleable.ProfileAvatarView_colorDisabled)
        customContentDescription = attributes.getString(R.styleable.ProfileAvatarView_contentDescription)
        testTag = attributes.getString(R.styleable.ProfileAvatarView_testTag) ?: "profileAvatar"
        text = attributes.getString(R.styleable.ProfileAvatarView_text)
        // A border is built only when both the width and the color attributes are present; a width
        // of 2dp with no color, for example, leaves border null.
        border = attributes.getDpOrNull(R.styleable.ProfileAvatarView_borderWidth, resources)?.let { width ->
            attributes.getColorOrNull(R.styleable.ProfileAvatarView_borderColor)?.let { color ->
                BorderStroke(width, color)
            }
        }

        // Follows the same both-or-nothing rule; this stroke reaches ProfileAvatar as
        // shadowBorder, while border is passed as roundBorder.
        secondBorder = attributes.getDpOrNull(R.styleable.ProfileAvatarView_secondBorderWidth, resources)?.let { width ->
            attributes.getColorOrNull(R.styleable.ProfileAvatarView_secondBorderColor)?.let { color ->
                BorderStroke(width, color)
            }
        }

        // Must come after the last read, since a recycled TypedArray cannot be queried again.
        attributes.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // The state's spec supplies avatarSize and the fallback text style, while
        // customProfileSize is passed separately as the size.
        val size = state.getSizeSpec()
        ProfileAvatar(
            border = state.getBorderSpec(),
            avatarSize = size,
            theme = theme,
            size = customProfileSize,
            background = customProfileColor,
            textStyle = textStyle?.toTextStyle(false) ?: size.textStyle(),
            textColor = customProfileTextColor,
            contentProportionValue = customProfilePercentage,
            shadowBorder = secondBorder,
            roundBorder = border,
            enableShadow = elevationEnabled,
            useColorByInitials = _enabled,
            image = image?.let { FlameImage.DrawableImage(it) },
            imageTint = imageColor,
            accessibilityDescription = customContentDescription,
            isAccessible = importantForAccessibility,
            customBackground = customColorDisabled,
            onClick = clickAction,
            resourceId = testTag,
            initials = text ?: ""
        )
    }


    override fun setEnabled(enabled: Boolean) {
        // super runs first so the platform View's enabled flag is updated; the copy into _enabled
        // is the state change that recomposes the avatar.
        super.setEnabled(enabled)
        this._enabled = enabled
    }
}
