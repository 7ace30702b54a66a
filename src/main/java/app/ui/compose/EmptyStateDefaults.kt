package app.ui.compose

import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Defaults of EmptyState: the current flame theme.
 */
object EmptyStateDefaults {
    val theme: FlameTheme
        get() = FlameConfigState.config
}
