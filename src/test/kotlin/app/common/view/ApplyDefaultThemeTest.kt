/*
 * Checks under Robolectric that applyDefaultTheme on a resource image builds its colour filter
 * from the live theme config, not a value captured earlier. It does this by swapping
 * FlameConfigState.config partway through and restoring it afterwards.
 */
package app.common.view

import androidx.compose.ui.graphics.ColorFilter
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An icon given the default theme is tinted with the current theme's icon colour, read on each call.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyDefaultThemeTest {

    @Test
    fun tintsWithCurrentThemeIconColour() {
        val before = FlameConfigState.config
        try {
            val icon = FlameImage.Resource(android.R.drawable.ic_menu_info_details)
            assertEquals(ColorFilter.tint(before.colors.iconColor), icon.applyDefaultTheme().colorFilter)

            // Swaps in a changed config and reads the expected tint from that new config, so the
            // check compares against the live value.
            FlameConfigState.config = before.copy(color = before.color.copy(colorPrimary11 = before.color.colorPrimary01))
            assertEquals(ColorFilter.tint(FlameConfigState.config.colors.iconColor), icon.applyDefaultTheme().colorFilter)
        } finally {
            // FlameConfigState.config is shared global state; restoring it keeps later tests on
            // the original theme.
            FlameConfigState.config = before
        }
    }
}
