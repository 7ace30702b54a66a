/*
 * Renders ContentWithShadedPelmeTor with a scrollable column as content and drives showShadow from
 * a Compose state, so flipping that state recomposes the same tree. The content lambda receives a
 * scroll state and padding values and applies both to its column. The throttle helper runs before
 * each test, so the one tap is accepted.
 */
package app.ui.shadedbutton

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content sits above a bottom bar holding the ending button; without the shadow the bar is
 * empty and no button is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWithShadedPelmeTorTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun resetThrottle() {
        // Puts the click throttle in the same state for each test, so the first tap counts.
        leaveClickThrottleWindow()
    }

    @Test
    fun buttonReportsATapAndGoesWithoutTheShadow() {
        var taps = 0
        // A state-backed var, so the assignment below triggers recomposition; a plain var would
        // not be read again.
        var shadow by mutableStateOf(true)
        compose.setContent {
            ContentWithShadedPelmeTor(labelRes = android.R.string.ok, onClick = { taps++ }, showShadow = shadow) { scroll, padding ->
                Column(Modifier.padding(padding).verticalScroll(scroll)) { Text("Terms") }
            }
        }

        compose.onNodeWithText("Terms").assertExists()
        // Looked up in the unmerged tree by its tag; one tap gives taps = 1.
        compose.onNodeWithTag("compose:id/pelmeTor", useUnmergedTree = true).performClick()
        assertEquals(1, taps)

        // The test rule waits for idle before the next lookup, so the recomposition without the
        // shadow has run and the button's tag is gone.
        shadow = false
        compose.onNodeWithTag("compose:id/pelmeTor", useUnmergedTree = true).assertDoesNotExist()
    }
}
