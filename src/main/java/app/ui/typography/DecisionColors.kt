package app.ui.typography

import androidx.compose.ui.graphics.Color

/**
 * Semantic colours of the decision tokens (the "color" object of theme/semantic-tokens-*.json),
 * keyed by token name. A token the file leaves out keeps its light default.
 */
class DecisionColors(tokens: Map<String, Color> = emptyMap()) {
    private val tokens: Map<String, Color> = DEFAULTS + tokens

    private fun token(name: String): Color = tokens.getValue(name)

    fun primary(): Color = token(PRIMARY)
    fun primaryVariant(): Color = token(PRIMARY_VARIANT)
    fun secondary(): Color = token(SECONDARY)
    fun secondaryVariant(): Color = token(SECONDARY_VARIANT)
    fun background(): Color = token(BACKGROUND)
    fun surface(): Color = token(SURFACE)
    fun error(): Color = token(ERROR)
    fun onPrimary(): Color = token(ON_PRIMARY)
    fun onSecondary(): Color = token(ON_SECONDARY)
    fun onBackground(): Color = token(ON_BACKGROUND)
    fun onError(): Color = token(ON_ERROR)
    fun textColor(): Color = token(TEXT)

    /** Borders of outlined components (shortcut buttons) and the tint of their icons. */
    val borderColor: Color get() = token(BORDER)
    val iconColor: Color get() = token(ICON)

    /** Toggle switch: track and thumb when on and off, and the track when read-only or disabled. */
    val toggleOn: Color get() = token(TOGGLE_ON)
    val toggleOff: Color get() = token(TOGGLE_OFF)
    val readOnly: Color get() = token(READ_ONLY)
    val disabled: Color get() = token(DISABLED)

    /** Selector containers: text, border and content (icon, label) colours by state. */
    val textColorDefault: Color get() = token(TEXT)
    val textColorDisabled: Color get() = token(TEXT_DISABLED)
    val textColorSelected: Color get() = token(TEXT_SELECTED)
    val borderColorDefault: Color get() = token(BORDER)
    val borderColorDisabled: Color get() = token(BORDER_DISABLED)
    val borderColorSelected: Color get() = token(BORDER_SELECTED)
    val contentColorDefault: Color get() = token(CONTENT)
    val contentColorDisabled: Color get() = token(CONTENT_DISABLED)
    val labelColorDefault: Color get() = token(LABEL)

    /** Segmented control: text and icon of the selected tab. */
    val selected: Color get() = token(TEXT_SELECTED)

    /** Tabs: the selected tab's indicator bar and the line under the tab row. */
    val indicator: Color get() = token(INDICATOR)
    val divider: Color get() = token(DIVIDER)

    override fun equals(other: Any?): Boolean = other is DecisionColors && other.tokens == tokens

    override fun hashCode(): Int = tokens.hashCode()

    companion object {
        const val PRIMARY = "primary"
        const val PRIMARY_VARIANT = "primary-variant"
        const val SECONDARY = "secondary"
        const val SECONDARY_VARIANT = "secondary-variant"
        const val BACKGROUND = "background"
        const val SURFACE = "surface"
        const val ERROR = "error"
        const val ON_PRIMARY = "on-primary"
        const val ON_SECONDARY = "on-secondary"
        const val ON_BACKGROUND = "on-background"
        const val ON_ERROR = "on-error"
        const val TEXT = "text"
        const val BORDER = "border"
        const val ICON = "icon"
        const val TOGGLE_ON = "toggle-on"
        const val TOGGLE_OFF = "toggle-off"
        const val READ_ONLY = "read-only"
        const val DISABLED = "disabled"
        const val TEXT_DISABLED = "text-disabled"
        const val TEXT_SELECTED = "text-selected"
        const val BORDER_DISABLED = "border-disabled"
        const val BORDER_SELECTED = "border-selected"
        const val CONTENT = "content"
        const val CONTENT_DISABLED = "content-disabled"
        const val LABEL = "label"
        const val INDICATOR = "indicator"
        const val DIVIDER = "divider"

        private val DEFAULTS: Map<String, Color> = mapOf(
            PRIMARY to Color(0xFFEC0000),
            PRIMARY_VARIANT to Color(0xFFCC0000),
            SECONDARY to Color(0xFF137E84),
            SECONDARY_VARIANT to Color(0xFF0D5B60),
            BACKGROUND to Color(0xFFFFFFFF),
            SURFACE to Color(0xFFFFFFFF),
            ERROR to Color(0xFFCC0000),
            ON_PRIMARY to Color(0xFFFFFFFF),
            ON_SECONDARY to Color(0xFFFFFFFF),
            ON_BACKGROUND to Color(0xFF222222),
            ON_ERROR to Color(0xFFFFFFFF),
            TEXT to Color(0xFF222222),
            BORDER to Color(0xFFCCCCCC),
            ICON to Color(0xFFEC0000),
            TOGGLE_ON to Color(0xFF137E84),
            TOGGLE_OFF to Color(0xFF767676),
            READ_ONLY to Color(0xFF8F8F8F),
            DISABLED to Color(0xFFCCCCCC),
            TEXT_DISABLED to Color(0xFF8F8F8F),
            TEXT_SELECTED to Color(0xFF222222),
            BORDER_DISABLED to Color(0xFFF5F5F5),
            BORDER_SELECTED to Color(0xFF137E84),
            CONTENT to Color(0xFF137E84),
            CONTENT_DISABLED to Color(0xFF8F8F8F),
            LABEL to Color(0xFF767676),
            INDICATOR to Color(0xFFEC0000),
            DIVIDER to Color(0xFFCCCCCC),
        )
    }

    /** The veil behind a full-page loader: the page background (the loader sets its opacity). */
    val backgroundOverlay: Color get() = background()

    /** The strongest neutral (n0): titles of transaction section headers, the text colour. */
    val n0: Color get() = textColor()
}
