/*
 * Fills the modified element with the theme's surface colour at 92.5% opacity, so anything behind
 * shows through slightly.
 */
package MK

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState

fun Modifier.withCardBackground(): Modifier =
    this.background(
        FlameConfigState.config.colors()
            .surface()
            .copy(alpha = 0.925f)
    )
