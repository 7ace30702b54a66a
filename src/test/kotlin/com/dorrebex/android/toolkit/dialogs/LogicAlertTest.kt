/*
 * Checks that an alert built by the activity's logic with alertFor shows as a dialog fragment and
 * wires its texts and positive button. The activity keeps the built alert in confirm and records
 * positive presses in confirmed. The test executes confirm with a value and idles the main looper
 * so the dialog is shown. It then finds the single DialogFragment, reads its message and clicks
 * the positive button.
 */
package com.dorrebex.android.toolkit.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.android.dialog.DialogEvent
import com.dorrebex.android.toolkit.fragments.BaseActivityWithLogic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.calnono.one.pl.app.R as AppR

/**
 * A screen with logic (the toolkit's activity base) whose logic asks for confirmation with an alert
 * built from the value it is shown for.
 */
class AlertActivity : BaseActivityWithLogic() {

    lateinit var confirm: ValueAction<String>
    val confirmed = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AppCompat theme is set before super.onCreate because AppCompat's AlertDialog needs
        // an AppCompat theme to inflate.
        setTheme(AppR.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }

    override fun createLogic() = createActivityLogic {
        val alert = alertFor<String>()
        // The title is a function of the value the alert is executed with, so executing with
        // "Savings" gives "Close Savings?"; the message is fixed.
        alert.withTitle { account: String -> "Close $account?" }
            .withMessage("The account will be closed.")
            .withPositiveButton({ _: String -> "Close" }) { _: DialogEvent -> confirmed += "close" }
        confirm = alert
    }
}

@RunWith(RobolectricTestRunner::class)
class LogicAlertTest {

    @Test
    fun `an alert built by the logic shows its texts and runs the positive action`() {
        val activity = Robolectric.buildActivity(AlertActivity::class.java).setup().get()

        activity.confirm.execute("Savings")
        // Runs pending main-thread work so the dialog fragment has been added before the fragment
        // list is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test when no dialog fragment, or more than one, is present.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .dialog as AlertDialog
        assertEquals("The account will be closed.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("close"), activity.confirmed)
    }
}
