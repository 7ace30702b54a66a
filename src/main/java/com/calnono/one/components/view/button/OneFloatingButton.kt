/*
 * A floating button view that bridges XML attributes into a Compose composable. Every public
 * property is backed by Compose state, so assigning one after inflation recomposes
 * `renderChildContent`. The init block reads the layout width and the styled attributes into those
 * properties. Rendering picks the small or regular composable from the current state.
 */
package com.calnono.one.components.view.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui.image.ImageSource
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import ui.resources2.BarChartStyleable

class OneFloatingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Assigning any of these state-backed properties schedules recomposition of
     * `renderChildContent`.
     */
    var clickAction: (() -> Unit)? by mutableStateOf(null)

    var customContentDescription: CharSequence? by mutableStateOf(null)

    var fontScaling: Boolean by mutableStateOf(false)

    var fullWidth: Boolean by mutableStateOf(false)

    var iconLeft: Drawable? by mutableStateOf(null)

    var iconRight: Drawable? by mutableStateOf(null)

    var labelSubTitle: CharSequence? by mutableStateOf(null)

    var labelTitle: CharSequence? by mutableStateOf(null)

    var showLoading: Boolean by mutableStateOf(false)

    var suffixIdTag: String? by mutableStateOf(null)

    /**
     * Private Compose state behind `state`, so changing the public property also triggers
     * recomposition.
     */
    private var currentState by mutableStateOf(OneFloatingButtonState.RED)

    var state: OneFloatingButtonState
        get() = currentState
        set(value) {
            currentState = value
        }

    init {
        // Full width when the layout declares match_parent as its width
        fullWidth = attrs?.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "layout_width",
            LayoutParams.WRAP_CONTENT
        ) == LayoutParams.MATCH_PARENT

        // With null attrs every read below returns its default, leaving the state as RED.
        context.obtainStyledAttributes(
            attrs,
            BarChartStyleable.oneFloatingButton,
            0,
            0
        ).apply {
            fontScaling = getBoolean(BarChartStyleable.oneFloatingButtonFontScaling, false)

            labelTitle = getString(BarChartStyleable.oneFloatingButtonLabelTitle)
            labelSubTitle = getString(BarChartStyleable.oneFloatingButtonLabelSubTitle)

            iconRight = getDrawable(BarChartStyleable.oneFloatingButtonIconRight)
            iconLeft = getDrawable(BarChartStyleable.oneFloatingButtonIconLeft)

            suffixIdTag = getString(BarChartStyleable.oneFloatingButtonSuffixIdTag)

            customContentDescription = getString(BarChartStyleable.oneFloatingButtonCustomContentDescription)

            // An unknown value falls back to RED, e.g. 9 gives null and then RED.
            state = OneFloatingButtonState.fromValue(getInteger(BarChartStyleable.oneFloatingButtonState, 0)) ?: OneFloatingButtonState.RED

            recycle()
        }
    }

    @Composable
    override fun renderChildContent() {
        // Without a title, nothing is rendered at all.
        val safeLabelTitle = labelTitle ?: return

        // Only the three SMALL states take the small composable; that path gets no icons, subtitle
        // or `fullWidth`.
        if (currentState == OneFloatingButtonState.SMALL_RED ||
            currentState == OneFloatingButtonState.SMALL_WHITE ||
            currentState == OneFloatingButtonState.SMALL_DISABLE
        ) {
            OneFloatingButtonSmall(
                type = currentState.asType(),
                labelTitle = safeLabelTitle,
                clickAction = { clickAction?.invoke() },
                showLoading = showLoading,
                fontScaling = fontScaling,
                customContentDescription = customContentDescription?.toString(),
                suffixIdTag = suffixIdTag
            )
        } else {
            OneFloatingButtonRegular(
                type = currentState.asType(),
                labelTitle = safeLabelTitle,
                clickAction = { clickAction?.invoke() },
                iconLeft = iconLeft?.let { ImageSource.DrawableImage(it) },
                iconRight = iconRight?.let { ImageSource.DrawableImage(it) },
                labelSubTitle = labelSubTitle,
                fullWidth = fullWidth,
                showLoading = showLoading,
                fontScaling = fontScaling,
                customContentDescription = customContentDescription?.toString(),
                suffixIdTag = suffixIdTag
            )
        }
    }
}
