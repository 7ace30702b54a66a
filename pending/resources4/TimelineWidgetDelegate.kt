/*
 * Defines a composable contract for drawing one timeline page from a theme, modifier, position,
 * count, fragment state and options, with an app-scoped default that draws an empty Box.
 */
package resources4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.FragmentState as b_2
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import theme.FlameTheme

interface TimelineWidgetDelegate {

    @Composable
    fun renderTimelinePage(
        theme: FlameTheme,
        modifier: Modifier,
        position: Int,
        count: Int,
        ui: b_2,
        options: TimelineOptions,
    )

    /**
     * Anvil binds Stub as the TimelineWidgetDelegate for AppScope.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Stub : TimelineWidgetDelegate {
        @Composable
        override fun renderTimelinePage(
            theme: FlameTheme,
            modifier: Modifier,
            position: Int,
            count: Int,
            ui: b_2,
            options: TimelineOptions,
        ) {
            // Only the modifier is used, so the caller's sizing applies but nothing is drawn.
            Box(modifier)
        }
    }
}
