/*
 * Turns on accessibility and touch exploration through Robolectric's shadow of
 * AccessibilityManager and reads the two context extension flags. It then sets the TalkBack
 * override and reads both flags again.
 */
package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** TalkBack counts as on when accessibility and touch exploration are both on, unless the app overrides it off. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityExtensionsTest {
    @Test
    fun talkBackIsOnWithTouchExplorationUnlessOverridden() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AccessibilityManager::class.java)).apply {
            setEnabled(true)
            setTouchExplorationEnabled(true)
        }
        // Captured before the override, so that both states can be compared in one assertion.
        val before = context.isAccessibilityEnabled() to context.isTalkBackEnabled()
        setTalkBackOverride(true)
        try {
            // Both flags are expected true before the override and false after it, so the override
            // also turns isAccessibilityEnabled off, not only TalkBack.
            assertEquals((true to true) to (false to false), before to (context.isAccessibilityEnabled() to context.isTalkBackEnabled()))
        } finally {
            // Reset in finally, so that a failed assertion does not leave the override set.
            setTalkBackOverride(false)
        }
    }
}
