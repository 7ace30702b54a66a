/*
 * Holds fixed sidebar item dimensions; both public paddings are 24.dp and also serve as the
 * default edit icon size in ItemEnd.
 */
package app.sidebar.item

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState

internal object ItemDimens {
    private val theme =
        FlameConfigState.getConfig()

    /** Padding */
    val horizontalPadding: Dp = 24.dp
    val verticalPadding: Dp = 24.dp
    private val spacing: Dp = 4.dp
}
