package eu.pelravex.form.input

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The masked password field: typed letters fill the editable cells only, up to the mask's length; the length counts the cells reached. */
@RunWith(RobolectricTestRunner::class)
class MaskFieldTest {

    @Test
    fun lettersFillTheEditableCellsUpToTheMaxLength() {
        val field = MaskField(ApplicationProvider.getApplicationContext(), null)
        field.setValues(booleanArrayOf(false, true, false, true), 2, 4)
        field.append("a")
        assertEquals(3, field.length)
        field.append("b")
        field.append("c")
        assertEquals("ab", field.text.toString())
        assertEquals(4, field.length)
    }
}
