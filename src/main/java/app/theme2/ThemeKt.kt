/*
 * Wraps content in the TalkBack composition-local provider and then in MaterialTheme, so
 * everything inside receives the app's colors, typography and shapes.
 */
package app.theme2

import accessibility.ProvideTalkBackCompositionLocal
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun OneAppTheme(content: @Composable () -> Unit) {
    ProvideTalkBackCompositionLocal {
        MaterialTheme(
            colors = oneAppColors(),
            typography = oneAppTypography(),
            shapes = oneAppShapes(),
            content = content
        )
    }
}
