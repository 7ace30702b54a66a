/*
 * Lets XML layouts host the Compose ToggleSwitch. Construction reads styled attributes into
 * properties backed by mutableStateOf, so values written from code after inflation are seen by any
 * composition that reads them. renderContent passes those values to ToggleSwitch and replaces each
 * null size or colour with the preset size or a theme colour. The TypedArray is read in full and
 * recycled inside init, before any rendering.
 */
package com.calnono.flame.components.view.selectable

import accessibility.getColorOrNull
import accessibility.getDpOrNull
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import res.R
import theme.FlameTheme

/**
 * Wrapper de view antiga.
 */
@OptIn
class ToggleSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Current state of the toggle.
     */
    var toggleState by mutableStateOf<ToggleState>(ToggleState.ToggleStateActive)

    /**
     * Size of the toggle switch.
     */
    var toggleSize by mutableStateOf<ToggleSwitchSize>(ToggleSwitchSize.MEDIUM)

    /**
     * Passed to ToggleSwitch as onCheckedChange; it receives a ToggleState, and null passes no
     * callback.
     */
    var onClick: ((ToggleState) -> Unit)? by mutableStateOf(null)
    /**
     * Optional overrides for the track size; when one is null, renderContent uses the matching
     * dimension of toggleSize.
     */
    var height: Dp? by mutableStateOf(null)
    var width: Dp? by mutableStateOf(null)
    /**
     * Per-state colour overrides, in background and switch pairs; renderContent replaces each null
     * one with a theme colour.
     */
    var activeBgColor: Color? by mutableStateOf(null)
    var activeSwitchBgColor: Color? by mutableStateOf(null)
    var inactiveBgColor: Color? by mutableStateOf(null)
    var inactiveSwitchBgColor: Color? by mutableStateOf(null)
    var disableActiveBgColor: Color? by mutableStateOf(null)
    var disableActiveSwitchBgColor: Color? by mutableStateOf(null)
    var disableInactiveBgColor: Color? by mutableStateOf(null)
    var disableInactiveSwitchBgColor: Color? by mutableStateOf(null)
    var theme: FlameTheme by mutableStateOf(FlameConfigState.config)
    /**
     * Starts at the default tag, but init overwrites it, so the fallback is repeated there.
     */
    var testTag: String? by mutableStateOf("toggleSwitch")
    /**
     * Per-state accessibility labels, passed together with the View's own contentDescription,
     * which serves as the default.
     */
    var contentDescriptionActive: String? by mutableStateOf(null)
    var contentDescriptionInactive: String? by mutableStateOf(null)
    var contentDescriptionDisableActive: String? by mutableStateOf(null)
    var contentDescriptionDisableInactive: String? by mutableStateOf(null)
    /**
     * Passed to ToggleSwitch as throttleTime, in milliseconds; it stays 450 unless set from code,
     * since no attribute sets it.
     */
    var customDebounceTimeMs by mutableStateOf(450L)

    /**
     * Each read below overwrites the property initializer, so an attribute missing from the layout
     * yields the reader's fallback rather than the initial value.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToggleSwitchView, 0, 0)
        // A missing attribute reads as 0, which maps to Active.
        toggleState =
            toggleStateFromCode(array.getInt(R.styleable.ToggleSwitchView_toggleState, 0))
        // A missing attribute reads as 0, giving MEDIUM.
        toggleSize =
            toggleSizeFromCode(array.getInt(R.styleable.ToggleSwitchView_toggleSize, 0))
        width = array.getDpOrNull(
            R.styleable.ToggleSwitchView_customWidth,
            resources = resources
        )
        height = array.getDpOrNull(
            R.styleable.ToggleSwitchView_customHeight,
            resources = resources
        )
        activeBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_activeBgColor
        )
        activeSwitchBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_activeSwitchBgColor
        )
        inactiveBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_inactiveBgColor
        )
        inactiveSwitchBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_inactiveSwitchBgColor
        )
        disableActiveBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_disableActiveBgColor
        )
        disableActiveSwitchBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_disableActiveSwitchBgColor
        )
        disableInactiveBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_disableInactiveBgColor
        )
        // Reads the same attribute as disableInactiveBgColor.
        disableInactiveSwitchBgColor = array.getColorOrNull(
            R.styleable.ToggleSwitchView_disableInactiveBgColor
        )
        // getString yields null for a missing attribute, which leaves that state without its own
        // description.
        contentDescriptionActive = array.getString(
            R.styleable.ToggleSwitchView_contentDescriptionActive
        )
        contentDescriptionInactive = array.getString(
            R.styleable.ToggleSwitchView_contentDescriptionInactive
        )
        contentDescriptionDisableActive = array.getString(
            R.styleable.ToggleSwitchView_contentDescriptionDisableActive
        )
        contentDescriptionDisableInactive = array.getString(
            R.styleable.ToggleSwitchView_contentDescriptionDisableInactive
        )
        // The elvis restores the default tag when the attribute is missing, because this
        // assignment replaces the initializer's value.
        testTag = array.getString(
            R.styleable.ToggleSwitchView_testTag
        ) ?: "toggleSwitch"
        // Called after every read, since a recycled TypedArray must not be used again.
        array.recycle()
    }

    /**
     * Indexes entries by declaration order, so 0 is MEDIUM and 1 is SMALL; any other code makes
     * the lookup throw.
     */
    private fun toggleSizeFromCode(code: Int): ToggleSwitchSize {
        return ToggleSwitchSize.entries[code]
    }

    /**
     * Codes 0 to 3 follow the declaration order of ToggleState; any other code falls back to
     * Active, the same as a missing attribute.
     */
    private fun toggleStateFromCode(code: Int): ToggleState {
        return when (code) {
            0 -> ToggleState.ToggleStateActive
            1 -> ToggleState.ToggleStateInactive
            2 -> ToggleState.ToggleStateDisableActive
            3 -> ToggleState.ToggleStateDisableInactive
            else -> ToggleState.ToggleStateActive
        }
    }

    /**
     * The theme parameter shadows the theme property, and only the parameter is used here.
     * Example: toggleSize SMALL with width 60dp and height null gives a track 24dp high and 60dp
     * wide.
     */
    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Each colour falls back to the theme: the active background to activeBackground(), both
        // enabled switch colours to secondary, and both disabled backgrounds to disabled.
        // automationId repeats the default tag because testTag can be set to null from code.
        ToggleSwitch(
            trackHeight = height ?: toggleSize.height,
            trackWidth = width ?: toggleSize.width,
            config = theme,
            state = toggleState,
            size = toggleSize,
            contentDescriptions = ToggleSwitchContentDescription(
                contentDescriptionDefault = contentDescription?.toString(),
                contentDescriptionActive = contentDescriptionActive,
                contentDescriptionInactive = contentDescriptionInactive,
                contentDescriptionDisableActive = contentDescriptionDisableActive,
                contentDescriptionDisableInactive = contentDescriptionDisableInactive
            ),
            onCheckedChange = onClick,
            automationId = testTag ?: "toggleSwitch",
            throttleTime = customDebounceTimeMs,
            colors = ToggleSwitchColors(
                theme = theme,
                activeBgColor = activeBgColor ?: theme.color.activeBackground(),
                activeSwitchBgColor = activeSwitchBgColor ?: theme.color.secondary,
                inactiveBgColor = inactiveBgColor ?: theme.color.surface,
                inactiveSwitchBgColor = inactiveSwitchBgColor ?: theme.color.secondary,
                disableActiveBgColor = disableActiveBgColor ?: theme.color.disabled,
                disableActiveSwitchBgColor = disableActiveSwitchBgColor ?: theme.color.disabledSecondary,
                disableInactiveBgColor = disableInactiveBgColor ?: theme.color.disabled,
                disableInactiveSwitchBgColor = disableInactiveSwitchBgColor ?: theme.color.disabledSecondary
            )
        )
    }
}
