/*
 * Drives handleUrl on a bare subclass of the Poland interceptor fragment under Robolectric. It
 * uses a real IntentNavigator on the test application and a fake NavigationCommands that turns
 * each call into one string: the method name followed by its argument list. Links that start an
 * activity are checked through the shadow application's next started intent. Links that navigate
 * are checked through the order of the recorded strings, so each test builds its fragment and
 * reads calls only after its own handleUrl calls.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import android.content.Intent
import app.intent.IntentNavigator
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.presentation.navigation.NavigationCommands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Poland web view's app:// and santander:// links: each prefix starts its native action, in
 * the interceptor's order, and a close link from the mailbox returns to the global position.
 */
@RunWith(RobolectricTestRunner::class)
class PolandInterceptorWebViewFragmentTest {

    /**
     * Gives the test a concrete fragment it can construct directly; the subclass adds no behaviour
     * of its own.
     */
    class PageFragment : PolandInterceptorWebViewFragment()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so this list starts empty in each one and holds
     * only that test's navigator calls, in call order.
     */
    private val calls = mutableListOf<String>()

    private fun fragment() = PageFragment().apply {
        intentLauncher = IntentNavigator(app)
        /**
         * Records instead of navigating; the lambda answers Unit for every call, so the recorded
         * strings are the only effect of a navigation.
         */
        navigator = fake<NavigationCommands> { name, args -> calls += "$name ${args.toList()}"; Unit }
    }

    @Test
    fun anSmsLinkOpensTheSmsAppWithTheDecodedMessage() {
        // URL decoding turns + into a space and %21 into an exclamation mark, so Code+1234%21
        // arrives as the sms_body extra "Code 1234!" on a SENDTO intent.
        assertTrue(fragment().handleUrl("app://sms?message=Code+1234%21"))

        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("Code 1234!", sms.getStringExtra("sms_body"))
    }

    @Test
    fun aPayLinkOpensThePaymentPageWithItsPath() {
        assertTrue(fragment().handleUrl("app://pay/trnRequest/ABC-1"))

        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://e.przelewy24.pl/trnRequest/ABC-1", page.dataString)
    }

    @Test
    fun onlyARefreshOfTrueReloadsTheSessionAndOtherValuesGoToTheGlobalPosition() {
        val fragment = fragment()

        // Only the value TRUE causes a reload. A value such as refresh=1 is not taken as true and
        // goes to the global position instead, which gives one reload string followed by one goTo
        // string.
        assertTrue(fragment.handleUrl("santander://products?refresh=TRUE"))
        assertTrue(fragment.handleUrl("santander://products?refresh=1"))

        assertEquals(
            listOf(
                "reload [${DorsaVikType.FULL_RELOAD}, null, null]",
                "goTo [${CoreNavigation.GLOBAL_POSITION}, null]",
            ),
            calls,
        )
    }

    @Test
    fun aCloseLinkFromTheMailboxGoesToTheGlobalPositionAndAnyOtherGoesBack() {
        val fragment = fragment()

        assertTrue(fragment.handleUrl("https://bank.test/centrum24-web/native/mailbox?next=app://close"))
        assertTrue(fragment.handleUrl("app://close"))

        assertEquals(
            listOf("closeModule [${CoreNavigation.GLOBAL_POSITION}, null]", "closeModule [null, null]"),
            calls,
        )
    }

    @Test
    fun anUnknownLinkIsLeftToTheWebView() {
        // An https address that matches no handled prefix makes handleUrl return false and starts
        // no activity, so the web view loads it itself.
        assertFalse(fragment().handleUrl("https://bank.test/next"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
