/*
 * Composes the bar with a fixed progress and the given steps and title, then reads the content
 * description of its root node.
 */
package com.calnono.flame.components.view.v2.progressbar

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without a description of its own, the progress bar is read as "steps title", or the one of them that is set. */
@RunWith(RobolectricTestRunner::class)
class FlameProgressBarTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Both texts are nullable. Progress is fixed at 0.4 because only the description is checked.
     */
    private fun show(steps: String?, title: String?) = compose.setContent {
        FlameProgressBar(state = ProgressBarStateBuilder().apply { progress = 0.4f; this.steps = steps; this.title = title }.build())
    }

    @Test
    fun stepsAndTitleMakeTheDescription() {
        show("2 of 5", "Details")
        // The steps and the title are joined with one space between them.
        compose.onNodeWithTag("compose:id/progressBar", useUnmergedTree = true).assertContentDescriptionEquals("2 of 5 Details")
    }

    @Test
    fun anEmptyTitleLeavesTheStepsAlone() {
        show("2 of 5", "")
        // An empty title adds neither a word nor the separating space.
        compose.onNodeWithTag("compose:id/progressBar", useUnmergedTree = true).assertContentDescriptionEquals("2 of 5")
    }
}
