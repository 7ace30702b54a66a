/*
 * Applies UppercaseInputApplier to an AutoCompleteTextView with a 5-character length filter and to
 * a plain EditText, then sets lowercase text on both.
 */
package eu.pelravex.vas.standalone.parking

import android.text.InputFilter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parking registration-number field types in capitals, keeping its length limit; other views are left alone. */
@RunWith(RobolectricTestRunner::class)
class UppercaseInputApplierTest {

    @Test
    fun theRegistrationFieldTypesCapitalsAndKeepsItsLimit() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val plate = AutoCompleteTextView(context).apply { filters = arrayOf(InputFilter.LengthFilter(5)) }
        val other = EditText(context)

        UppercaseInputApplier().perform(plate)
        UppercaseInputApplier().perform(other)
        plate.setText("waw123")
        other.setText("waw")

        // "waw123" becomes "WAW12": upper-cased and cut to the 5 characters allowed by the length
        // filter that was kept.
        assertEquals("WAW12", plate.text.toString())
        // The plain EditText keeps its text exactly as typed.
        assertEquals("waw", other.text.toString())
    }
}
