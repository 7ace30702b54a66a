package app.avatar

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.view.image.ProfileAvatarState
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile avatar shows the initials of the name and reports a tap while enabled; a disabled one ignores
 * taps. A view state names the avatar's size and border.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAvatarTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        // The click throttle is shared by every throttled action: forget earlier tests' clicks.
        leaveClickThrottleWindow()
    }

    @Test
    fun enabledAvatarReportsATap() {
        var taps = 0
        compose.setContent {
            ProfileAvatar(initials = "Jan Kowalski", onClick = { taps++ })
        }
        compose.onNodeWithText("JK", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }

    @Test
    fun disabledAvatarIgnoresTaps() {
        var taps = 0
        compose.setContent {
            ProfileAvatar(initials = "Jan Kowalski", useColorByInitials = false, onClick = { taps++ })
        }
        compose.onNodeWithText("JK", useUnmergedTree = true).performClick()
        assertEquals(0, taps)
    }

    @Test
    fun stateGivesSizeAndBorder() {
        assertSame(ProfileAvatarSize.Small, ProfileAvatarState.SMALL_BORDER_GREY_SHADOW.getSizeSpec())
        assertSame(ProfileAvatarBorder.GreyShadowBorder, ProfileAvatarState.SMALL_BORDER_GREY_SHADOW.getBorderSpec())
        assertSame(ProfileAvatarBorder.WhiteBorder, ProfileAvatarState.LARGE_BORDER_WHITE.getBorderSpec())
    }
}
