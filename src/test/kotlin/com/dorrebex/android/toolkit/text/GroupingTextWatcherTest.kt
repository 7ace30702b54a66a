package com.dorrebex.android.toolkit.text

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An input grouped with groupTextBy: whatever is typed or pasted shows in groups with one separator between them,
 * separators elsewhere go, none stays at the end.
 */
@RunWith(RobolectricTestRunner::class)
class GroupingTextWatcherTest {

    private fun input(group: Int, separator: Char = ' ') =
        EditText(ApplicationProvider.getApplicationContext()).apply { groupTextBy(group, separator) }

    @Test
    fun typedTextIsShownInGroups() {
        val card = input(4)
        card.setText("1234567890123")
        assertEquals("1234 5678 9012 3", card.text.toString())
        card.setText("12 34 5678 ")
        assertEquals("1234 5678", card.text.toString())

        // typed one character at a time; deleting the last group drops its separator too
        card.setText("")
        "12345".forEach { card.text.append(it) }
        assertEquals("1234 5", card.text.toString())
        card.text.delete(5, 6)
        assertEquals("1234", card.text.toString())

        val code = input(3, '-')
        code.setText("abcdefg")
        assertEquals("abc-def-g", code.text.toString())
    }
}
