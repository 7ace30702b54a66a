/*
 * Divider defaults: a fixed 1 dp thickness, and a colour looked up from the current Flame config
 * on each call.
 */
package divider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.theme.config.FlameConfigState

object DividerDefaults {

    private val thickness: Dp = Dp(1f)

    fun color(): Color = FlameConfigState.getConfig().colors.divider
    fun thickness(): Dp = thickness
}
