/*
 * Drives handleUrl with a real IntentNavigator over the Robolectric application and reads each
 * started activity from the application's shadow.
 */
package com.calnono.one.helloworld.ui.feature.sample.webview.interceptor.common

import android.content.Intent
import app.intent.IntentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sample web view's app:// links: an SMS link opens the SMS app with its message; an empty one is not handled. */
@RunWith(RobolectricTestRunner::class)
class CommonInterceptorWebViewFragmentTest {

    /**
     * Gives the test its own fragment type to create.
     */
    class SampleFragment : CommonInterceptorWebViewFragment()

    @Test
    fun anSmsLinkOpensTheSmsAppWithItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        /**
         * intentLauncher must be set before handleUrl runs.
         */
        val fragment = SampleFragment().apply { intentLauncher = IntentNavigator(app) }

        assertTrue(fragment.handleUrl("app://sms?message=Code 1234"))
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        /**
         * With no recipient the data is only the smsto: scheme, and the message, space included,
         * travels as sms_body.
         */
        assertEquals("smsto:", sms.dataString)
        assertEquals("Code 1234", sms.getStringExtra("sms_body"))

        assertFalse(fragment.handleUrl("app://sms?message="))
        /**
         * nextStartedActivity removes what it returns, so null here means the empty link started
         * nothing new.
         */
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
