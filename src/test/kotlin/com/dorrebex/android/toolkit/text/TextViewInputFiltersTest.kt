package com.dorrebex.android.toolkit.text

import android.content.Context
import android.text.InputFilter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A text field's input filters as the toolkit sets them: the marketplace parking's plate field gets one all-caps
 * filter however often it is applied (replaceInputFilter), next to the filters it already has; setMaxLength replaces the field's
 * length limit in its place instead of adding a second one; a filter of a new kind goes last.
 */
@RunWith(RobolectricTestRunner::class)
class TextViewInputFiltersTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun thePlateFieldTypesCapitalsWithOneFilterKeptBesideItsLimit() {
        val plate = AutoCompleteTextView(context).apply { filters = arrayOf(InputFilter.LengthFilter(8)) }

        // as the parking plate's UppercaseInputApplier applies it (the applier is package-private)
        plate.replaceInputFilter(InputFilter.AllCaps())
        plate.replaceInputFilter(InputFilter.AllCaps())
        plate.setText("wa 1234xyz")

        assertEquals("WA 1234X", plate.text.toString())
        assertEquals(listOf(InputFilter.LengthFilter::class.java, InputFilter.AllCaps::class.java), plate.filters.map { it.javaClass })
    }

    @Test
    fun aNewLimitReplacesTheOldOneInItsPlace() {
        val field = EditText(context).apply { filters = arrayOf(InputFilter.LengthFilter(3), InputFilter.AllCaps()) }

        field.setMaxLength(5)
        field.setText("abcdefg")

        assertEquals("ABCDE", field.text.toString())
        assertEquals(listOf(InputFilter.LengthFilter::class.java, InputFilter.AllCaps::class.java), field.filters.map { it.javaClass })
        assertEquals(5, (field.filters[0] as InputFilter.LengthFilter).max)

        val digitsOnly = InputFilter { source, _, _, _, _, _ -> source.filter { it.isDigit() } }
        field.addInputFilter(digitsOnly)
        field.setText("1a2b3c")
        assertEquals("123", field.text.toString())
        assertEquals(3, field.filters.size)
    }
}
