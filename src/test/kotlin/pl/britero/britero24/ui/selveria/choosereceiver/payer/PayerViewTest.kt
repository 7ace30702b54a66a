/*
 * Fills a PayerView, built on the application context, with a Payer holding a name, a type code, a
 * type name and a number. It then reads the two labelled texts, the visibility of two fields the
 * payer has no value for, and the stored data.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.payer

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.utils.ContextHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R
import unnamed.Payer

/** The payer view labels the payer's identifier and hides every field the payer lacks. */
@RunWith(RobolectricTestRunner::class)
class PayerViewTest {

    @Test
    fun theIdentifierIsLabelledAndMissingFieldsAreHidden() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ContextHelper is initialised with the application before any PayerView is built.
        ContextHelper.init(app)
        val payer = Payer().apply { setValues("Jan Kowalski", "P", "PESEL", "80010112345") }
        val view = PayerView(app)
        view.setData(payer)

        // The type name, not the code P, follows the label. The number follows its own label on
        // the additional_identifier_type view.
        assertEquals("Identifier type: PESEL", view.findViewById<TextView>(R.id.payer_identifier_type).text.toString())
        assertEquals("Identifier number: 80010112345", view.findViewById<TextView>(R.id.additional_identifier_type).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.payer_short_name).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.zus_payer_nip_number).visibility)
        // setData keeps the given object itself, not a copy.
        assertSame(payer, view.data)
    }
}
