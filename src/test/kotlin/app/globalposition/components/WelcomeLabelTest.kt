/*
 * Composes WelcomeLabel with an alias and checks that a node holds exactly the greeting text with
 * that alias in it.
 */
package app.globalposition.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The global position's greeting names the customer by alias. */
@RunWith(RobolectricTestRunner::class)
class WelcomeLabelTest {
    /**
     * Order 0 sets the host rule up before the compose rule launches its activity.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theGreetingNamesTheAlias() {
        compose.setContent { WelcomeLabel("Anna") }

        compose.onNodeWithText("Welcome, Anna").assertExists()
    }
}
