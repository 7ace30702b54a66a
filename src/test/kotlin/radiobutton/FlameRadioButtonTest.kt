package radiobutton

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the error state the radio button shows its error message instead of the helper text, and a
 * tap hands the caller the inverse of the current selection.
 */
@RunWith(RobolectricTestRunner::class)
class FlameRadioButtonTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun errorStateShowsMessageAndTapReportsSelection() {
        val picks = mutableListOf<Boolean>()
        compose.setContent {
            flameRadioButton(
                data = RadioButtonData(null, null, "Pick one", "Helper", false, "Option A"),
                decoration = RadioButtonDecorationBuilder().apply { setState(AccessMode.Error) }.build(),
                interaction = RadioButtonInteractionBuilder().apply { setOnSelected { picks += it } }.build(),
            )
        }
        compose.onNodeWithText("Pick one", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Helper", useUnmergedTree = true).assertDoesNotExist()

        // The click window is shared by every throttled control; start from no earlier click and
        // let the default 450 ms window pass (Robolectric's clock moves on sleep).
        ClickThrottleState.lastTime = 0L
        SystemClock.sleep(1_000)
        compose.onNodeWithText("Option A", useUnmergedTree = true).performClick()
        assertEquals(listOf(true), picks)
    }
}
