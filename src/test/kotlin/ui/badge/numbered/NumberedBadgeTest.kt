package ui.badge.numbered

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.IntSize
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The numbered badge of a rounded shortcut shows its count and feeds its measured size into the
 * offset state, which moves it three quarters of its width to the left and a quarter of its height up.
 */
@RunWith(RobolectricTestRunner::class)
class NumberedBadgeTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsCountAndOffsetsFromItsSize() {
        lateinit var state: NumberedBadgeOffsetState
        compose.setContent {
            state = rememberNumberedBadgeOffsetState(FlameConfigState.config, FlameShortcutButtonType.VERTICAL)
            NumberedBadgeForFlameShortcutRoundedGroupItem(7, state)
        }
        compose.onNodeWithText("7", useUnmergedTree = true).assertExists()

        val density = compose.density
        val startInset = with(density) { (FlameConfigState.config.spacing.edgeSpacing / 2).roundToPx() }
        state.updateOffset(IntSize(40, 20))
        assertEquals(startInset - 30, state.combinedOffset.x)
        assertEquals(-5, state.combinedOffset.y)
        assertTrue(!state.isOffsetSpecified)
    }
}
