/*
 * Checks the registrar that OtpRegistrarFactory builds over a registry holding one reader. A
 * broadcast under that reader's action is parsed by the reader and passed to the listener only
 * while the listener is registered. A broadcast without a code reaches nobody. Unregistering
 * without a registration does not throw. JUnit builds a new instance for each test, so every test
 * gets its own registrar, activity and received list.
 */
package otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sms.otp.OtpListener
import sms.otp.OtpReader
import sms.otp.OtpReaderRegistry

@RunWith(RobolectricTestRunner::class)
class OtpRegistrarImplTest {

    /** Reads the code from the "code" extra of its own action. */
    private class CodeExtraReader : OtpReader {
        /**
         * This is a no-op, so the receiver is driven only by the local broadcasts the tests send.
         */
        override fun startListening(context: Context) = Unit
        /**
         * Returns null when the extra is absent, which is the case the second test relies on.
         */
        override fun parseOtp(extras: Bundle): String? = extras.getString("code")
        override fun getAction(): String = ACTION
    }

    /**
     * The registry maps the reader class to a provider that makes a new reader; get() on the
     * factory's provider yields the registrar.
     */
    private val registrar = OtpRegistrarFactory.create(
        Provider { OtpReaderRegistry(mapOf(CodeExtraReader::class.java to Provider<OtpReader> { CodeExtraReader() })) }
    ).get()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val received = mutableListOf<String>()
    private val listener = object : OtpListener {
        override fun onOtpReceived(otp: String) {
            received += otp
        }
    }

    private fun broadcast(action: String, code: String?) {
        // A null code leaves the extra out entirely, so the reader's getString returns null.
        val intent = Intent(action).apply { code?.let { putExtra("code", it) } }
        // sendBroadcastSync delivers on the calling thread before it returns, so the assertions
        // that follow need no looper idling.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(intent)
    }

    @Test
    fun `a code broadcast under a reader's action reaches the listener until unregistered`() {
        registrar.register(activity, listener)
        broadcast(ACTION, "123456")
        registrar.unregister(activity)
        broadcast(ACTION, "654321")

        assertEquals(listOf("123456"), received)
    }

    @Test
    fun `a broadcast whose reader finds no code calls nothing`() {
        registrar.register(activity, listener)
        broadcast(ACTION, null)

        assertEquals(emptyList<String>(), received)
    }

    @Test
    fun `unregistering a receiver that is not registered is logged, not thrown`() {
        // The test passes as long as no exception escapes; it has no assertion.
        registrar.unregister(activity)
    }

    private companion object {
        const val ACTION = "test.otp.CODE"
    }
}
