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
        )
    }
}
