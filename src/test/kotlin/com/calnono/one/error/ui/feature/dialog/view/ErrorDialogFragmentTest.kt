/*
 * Hosts the fragment in a bare FragmentActivity under the plain Application set by @Config.
 * commitNow attaches it synchronously, so any exception from attaching is raised inside
 * assertThrows.
 */
package com.calnono.one.error.ui.feature.dialog.view

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The error dialog refuses to attach when the application offers no ErrorDialogInjector bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogFragmentTest {

    @Test
    fun attachingWithoutInjectorBindingsFailsFast() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val error = assertThrows(IllegalStateException::class.java) {
            host.supportFragmentManager.beginTransaction().add(ErrorDialogFragment(), "error").commitNow()
        }
        // The message check ties the failure to the missing injector and not to some other illegal
        // state.
        assertTrue(error.message!!.contains("ErrorDialogInjector"))
    }
}
