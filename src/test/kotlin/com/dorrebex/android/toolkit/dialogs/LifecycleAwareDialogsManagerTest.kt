package com.dorrebex.android.toolkit.dialogs

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import eu.pelravex.vas.util.ActivityViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen of the marketplace that keeps its dialogs' manager as ActivityViews creates it. */
class DialogHostFragment : Fragment() {
    lateinit var dialogs: LifecycleAwareDialogsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogs = ActivityViews.createDialogsManager(this, "time-picker-dialog-manager")
    }
}

class NoticeDialog : DialogFragment()

/**
 * The marketplace's dialogs manager (ActivityViews.createDialogsManager): a dialog asked for while the screen is
 * started shows at once; one asked for while it is stopped waits and shows when it starts again, the latest per
 * tag; a waiting dialog survives the screen's recreation and is rebuilt from its class and arguments. Dialogs are
 * asked for without a listener, as ViewModelDialogsManager asks (null listener).
 */
@RunWith(RobolectricTestRunner::class)
class LifecycleAwareDialogsManagerTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(): DialogHostFragment {
        val activity = controller.get()
        (activity.supportFragmentManager.findFragmentByTag("host") as DialogHostFragment?)?.let { return it }
        return DialogHostFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    private fun notice(text: String) = NoticeDialog().apply { arguments = Bundle().apply { putString("text", text) } }

    private fun DialogHostFragment.shown(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun aDialogAskedForWhileStoppedWaitsForTheStart() {
        val screen = host()
        screen.dialogs.showDialog("terms", notice("Accept the terms"), null)
        idle()
        assertTrue(screen.dialogs.isDialogAdded("terms"))

        controller.pause().stop()
        screen.dialogs.showDialog("expired", notice("First"), null)
        screen.dialogs.showDialog("expired", notice("Parking time ends soon"), null)
        idle()
        assertFalse(screen.dialogs.isDialogAdded("expired"))

        controller.start().resume()
        idle()
        assertEquals("Parking time ends soon", screen.shown("expired")!!.requireArguments().getString("text"))
    }

    @Test
    fun aWaitingDialogSurvivesTheScreensRecreation() {
        host()
        controller.pause().stop()
        host().dialogs.showDialog("expired", notice("Parking time ends soon"), null)
        idle()

        controller.recreate()
        idle()

        val again = host().shown("expired")
        assertTrue(again is NoticeDialog)
        assertEquals("Parking time ends soon", again!!.requireArguments().getString("text"))
    }
}
