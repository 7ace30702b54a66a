/*
 * Renders one kids onboarding bullet in a Robolectric-hosted Compose activity and finds it by its
 * test tag. The composable is given the tag "bullet_1", but the test looks the node up as
 * "compose:id/bullet_1", so it expects the composable to add that prefix to the tag it receives.
 */
package kids.onboarding2

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A kids onboarding bullet shows its text under the given tag.
 */
@RunWith(RobolectricTestRunner::class)
class KidsOnboardingBulletItemTest {
    /**
     * Order 0 makes this rule wrap the Compose rule, so it is set up before the Compose rule and
     * torn down after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTextUnderItsTag() {
        compose.setContent {
            KidsOnboardingBulletItem(AnnotatedString("Pay with your phone"), "bullet_1")
        }
        // useUnmergedTree makes the text assertion run on the tagged node itself rather than on a
        // merged ancestor.
        compose.onNodeWithTag("compose:id/bullet_1", useUnmergedTree = true).assertTextEquals("Pay with your phone")
    }
}
