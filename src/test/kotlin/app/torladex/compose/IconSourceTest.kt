package app.torladex.compose

import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A URL icon without a size takes the theme's icon size as it stands when the icon is made.
 */
class IconSourceTest {

    @Test
    fun urlIconFallsBackToThemeIconSize() {
        val before = FlameConfigState.config
        try {
            assertEquals(before.spacing.iconSize, IconSource.Url("https://example.invalid/flag.png", "PL").size)
            FlameConfigState.config = before.copy(spacing = before.spacing.copy(sizeSpacing06 = 32.dp))
            assertEquals(32.dp, IconSource.Url("https://example.invalid/flag.png", "PL").size)
            assertEquals(16.dp, IconSource.Url("https://example.invalid/flag.png", "PL", 16.dp).size)
        } finally {
            FlameConfigState.config = before
        }
    }
}
