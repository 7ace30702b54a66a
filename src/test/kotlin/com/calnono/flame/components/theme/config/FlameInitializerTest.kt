/*
 * Runs FlameInitializer.initFlame in each mode and waits until it replaces
 * FlameConfigState.config. The tests then check colours from the token sets, a TagType colour
 * derived from them, and the MaterialTheme background that FlameAppTheme exposes to composed
 * content.
 */
package com.calnono.flame.components.theme.config

import android.content.Context
import android.os.Looper
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.FlameTheme

/**
 * FlameInitializer.initFlame reads the shipped token assets (src/main/assets/theme) and the chosen
 * mode's theme becomes FlameConfigState.config, which components colour themselves from.
 */
@RunWith(RobolectricTestRunner::class)
class FlameInitializerTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun initFlameAndWait(mode: FlameUIMode): FlameTheme {
        // A new sentinel theme is installed first, so a change of identity shows that initFlame
        // has finished, even if an earlier test left a theme behind.
        val before = FlameTheme()
        FlameConfigState.config = before
        FlameInitializer.initFlame(context, mode)
        // The assets load on a background dispatcher; the mode is applied on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s. Each round idles the Robolectric main looper so the
        // posted apply step can run.
        while (FlameConfigState.config === before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // When the deadline passes, the test fails with a message instead of returning the old
        // theme.
        assertNotSame("initFlame did not apply a theme", before, FlameConfigState.config)
        return FlameConfigState.config
    }

    @Test
    fun lightModeTakesTheLightTokens() {
        val theme = initFlameAndWait(FlameUIMode.LIGHT_MODE)

        // option_tokens_light.json: colorPrimary01 rgba(236, 0, 0, 1), colorSuccess01 rgba(0, 128, 53, 1)
        assertEquals(Color(0xFFEC0000), theme.color.colorPrimary01)
        // SUCCESS text takes colorSuccess01: channels 0, 128, 53 give 008035, and alpha 1 becomes
        // FF.
        assertEquals(Color(0xFF008035), TagType.SUCCESS.textColor(theme.color))
        // In light mode the SUCCESS background is plain white.
        assertEquals(Color(0xFFFFFFFF), TagType.SUCCESS.backgroundColor(theme.color))
        // semantic-tokens-light.json: primary rgba(236, 0, 0, 1), background rgba(255, 255, 255, 1)
        assertEquals(Color(0xFFEC0000), theme.decisionColors.primary())

        var background = Color.Unspecified
        // The background is read inside FlameAppTheme's composition and is checked only after
        // waitForIdle.
        compose.setContent { FlameAppTheme { background = MaterialTheme.colors.background } }
        compose.waitForIdle()
        assertEquals(Color(0xFFFFFFFF), background)
    }

    @Test
    fun darkModeTakesTheDarkTokens() {
        val theme = initFlameAndWait(FlameUIMode.DARK_MODE)

        // option_tokens_dark.json: colorPrimary01 rgba(255, 77, 77, 1), colorSuccess01 rgba(92, 214, 141, 1),
        // colorNeutral02 rgba(27, 27, 27, 1)
        assertEquals(Color(0xFFFF4D4D), theme.color.colorPrimary01)
        // Dark SUCCESS text is colorSuccess01, where 92, 214, 141 give 5CD68D.
        assertEquals(Color(0xFF5CD68D), TagType.SUCCESS.textColor(theme.color))
        // The dark SUCCESS background is colorNeutral02, 27 in each channel (1B1B1B), not white as
        // in light mode.
        assertEquals(Color(0xFF1B1B1B), TagType.SUCCESS.backgroundColor(theme.color))
        // semantic-tokens-dark.json: primary rgba(255, 77, 77, 1), background rgba(18, 18, 18, 1)
        assertEquals(Color(0xFFFF4D4D), theme.decisionColors.primary())

        var background = Color.Unspecified
        compose.setContent { FlameAppTheme { background = MaterialTheme.colors.background } }
        compose.waitForIdle()
        // 18, 18, 18 from the dark semantic background give 121212.
        assertEquals(Color(0xFF121212), background)
    }
}
