/*
 * Checks two Fragment extensions. shareText starts a chooser that wraps a plain-text send intent
 * carrying the localized share message. showBlikExitSheet reports an exit screen to analytics and
 * shows a VerificationSheet as a child fragment under the given tag. Both tests host a bare
 * Fragment in a Robolectric FragmentActivity and read results back through shadows and the child
 * fragment manager.
 */
package app.blik.ui

import android.content.Intent
import android.os.Looper
import analytics2.AnalyticsTracker
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import java.lang.reflect.Proxy
import com.calnono.flame.testing.fake
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerificationSheetsTest {

    @Test
    fun shareTextOpensAChooserWithTheLocalizedShareMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it has its activity before the
        // extension runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // A dynamic proxy implements LocalizedStrings. A call whose first argument is
        // ResourceIds.shareMessage returns "Join me", and any other call, including one with no
        // arguments, returns "?".
        val strings = Proxy.newProxyInstance(
            LocalizedStrings::class.java.classLoader, arrayOf(LocalizedStrings::class.java)
        ) { _, _, args -> if (args?.get(0) == ResourceIds.shareMessage) "Join me" else "?" } as LocalizedStrings

        fragment.shareText(strings)

        // The activity's shadow records intents started from it, including those started through
        // its fragment.
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is the chooser, not the send intent itself.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The send intent sits inside the chooser under EXTRA_INTENT, and the !! above fails the
        // test if it is missing.
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/plain", shared.type)
        assertEquals("Join me", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blikExitSheetTracksTheExitScreenAndShowsTheSheetUnderItsTag() {
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val screens = mutableListOf<Any?>()
        // The tracker fake records the first argument of each trackScreen call and returns null
        // for every call.
        val tracker = fake<AnalyticsTracker> { name, args -> if (name == "trackScreen") screens += args[0]; null }
        // Every LocalizedStrings call returns "text", so the sheet has strings to show.
        val strings = fake<LocalizedStrings> { _, _ -> "text" }

        fragment.showBlikExitSheet(tracker, strings, tag = "exit")
        // This runs the pending child transaction that adds the sheet. Idling the main looper then
        // runs tasks posted to the main thread before the assertions.
        fragment.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one screen, the exit screen, must be tracked.
        assertEquals(listOf<Any?>("/blik/transfer/exit"), screens)
        // The cast fails if no fragment has the tag or if it is not a VerificationSheet.
        val sheet = fragment.childFragmentManager.findFragmentByTag("exit") as VerificationSheet
        // dialog!! fails if the sheet has no dialog, and isShowing requires it to be displayed,
        // not only added.
        assertTrue(sheet.dialog!!.isShowing)
    }
}
