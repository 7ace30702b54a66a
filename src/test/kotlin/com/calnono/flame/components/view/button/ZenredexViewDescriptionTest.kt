package com.calnono.flame.components.view.button

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import accessibility.plainToAnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A description set on the zenredex view before it is attached reaches the button once it is shown. */
@RunWith(RobolectricTestRunner::class)
class ZenredexViewDescriptionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun descriptionSetBeforeAttachIsRead() {
        compose.runOnUiThread {
            val view = ZenredexView(compose.activity)
            view.text = "Ask Zenredex".plainToAnnotatedString()
            view.customContentDescription = "Open the assistant"
            compose.activity.setContentView(view)
        }

        compose.onNodeWithTag("compose:id/zenredexButton", useUnmergedTree = true)
            .assertContentDescriptionEquals("Open the assistant")
    }
}
