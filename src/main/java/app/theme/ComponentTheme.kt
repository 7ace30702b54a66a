package app.theme

import androidx.compose.foundation.text.KeyboardOptions as i_2
import androidx.compose.ui.text.input.VisualTransformation as X_2
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Default values and styles of the component
 */
object ComponentTheme {
    /** The theme configuration from Flame Theme */
    val themeConfig: FlameTheme = FlameConfigState.config

    /** Default foundation text setting */
    val foundationStyle: i_2 = i_2.Default

    /** Config of the input field */
    val inputConfig: X_2 = X_2.None

    /**
     * Typed as Nothing?, these members can only ever hold null.
     */
    val placeholderC: Nothing? = null

    val placeholderE: Nothing? = null

    val placeholderF: Nothing? = null

    val placeholderG: Nothing? = null

    val placeholderH: Nothing? = null

    val placeholderI: Nothing? = null

    /**
     * No label by default; callers must supply one.
     */
    val defaultLabel: String? = null

    /** Default state of the component */
    val activeState = ComponentState.ActiveState
}
