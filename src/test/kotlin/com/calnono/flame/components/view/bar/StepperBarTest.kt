/*
 * Renders a StepperBar at half progress with a step number and title, then checks the description
 * read for the node tagged compose:id/stepperBar.
 */
package com.calnono.flame.components.view.bar

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without a description of its own, the stepper bar is read as its step number and title. */
@RunWith(RobolectricTestRunner::class)
class StepperBarTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun numberAndTitleMakeTheDescription() {
        // No description is passed, so the text under test is built from number and title alone.
        compose.setContent { StepperBar(progress = 0.5f, number = AnnotatedString("2/4"), title = AnnotatedString("Personal data")) }
        // useUnmergedTree reads the tagged node itself; the expected text joins number and title
        // with one space.
        compose.onNodeWithTag("compose:id/stepperBar", useUnmergedTree = true).assertContentDescriptionEquals("2/4 Personal data")
    }
}
