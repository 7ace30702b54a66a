/*
 * Checks that PayerView hides its edit_receiver control for an empty Payer and shows it again once
 * the same view is given a Payer with values.
 */
package pl.britero.britero24.ui.selveria.choosereceiver

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.utils.ContextHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerView
import unnamed.Payer

@RunWith(RobolectricTestRunner::class)
class ChooseReceiverViewTest {

    @Test
    fun theEditButtonComesBackOnceAReceiverIsChosen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ContextHelper.init(app)
        val view = PayerView(app)
        // An empty Payer, with no values set, is the case in which the edit control must be gone.
        view.setData(Payer())
        assertEquals(View.GONE, view.findViewById<View>(R.id.edit_receiver).visibility)

        // Reusing the same view checks that setData restores the visibility rather than only ever
        // hiding it.
        view.setData(Payer().apply { setValues("Jan Kowalski", "P", "PESEL", "80010112345") })

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.edit_receiver).visibility)
    }
}
