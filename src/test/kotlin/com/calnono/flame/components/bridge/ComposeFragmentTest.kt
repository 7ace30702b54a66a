/*
 * Hosts a ComposeFragment subclass's view in a Compose test activity without a fragment manager.
 * The test checks that the fragment's UI was composed and was handed the current FlameConfigState
 * theme.
 */
package com.calnono.flame.components.bridge

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.FlameTheme

/** A fragment on the design system's base draws its UI, handed the theme of FlameAppTheme. */
@RunWith(RobolectricTestRunner::class)
class ComposeFragmentTest {
    /**
     * Order 0 makes this the outer rule, so it wraps the compose rule and the whole activity
     * lifetime.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun viewDrawsTheFragmentsUiWithTheCurrentTheme() {
        var drawnWith: FlameTheme? = null
        val fragment = object : ComposeFragment() {
            @Composable
            override fun UI(theme: FlameTheme) {
                // Captured during composition, so the theme instance can be compared after the
                // content is found.
                drawnWith = theme
                Text("Fragment content")
            }
        }
        // Views are created and attached on the UI thread, and onCreateView is called directly
        // with no container and no saved state.
        compose.runOnUiThread {
            val activity = compose.activity
            activity.setContentView(fragment.onCreateView(activity.layoutInflater, null, null))
        }
        compose.onNodeWithText("Fragment content").assertExists()
        // The check is for the same instance, not just an equal one: the fragment passes the
        // config object through unchanged.
        assertSame(FlameConfigState.config, drawnWith)
    }
}
