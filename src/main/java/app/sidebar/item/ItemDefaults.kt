/*
 * Supplies the defaults used by ItemConfig: empty annotated text, no icon, no content
 * descriptions, and a theme fetched from FlameConfigState only once, on first access to this
 * object.
 */
package app.sidebar.item

import accessibility.plainToAnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState

object ItemDefaults {
    val defaultText = "".plainToAnnotatedString()
    val defaultIcon = null
    val defaultTheme = FlameConfigState.getConfig()

    /** Default accessibility content descriptions for sidebar item icon */
    val contentDescriptionDefault: String? = null
    val contentDescriptionSelected: String? = null
}
