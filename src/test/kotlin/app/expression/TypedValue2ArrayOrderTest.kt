/*
 * isLessThan compares a number with an array element by element, and it holds only if the relation
 * holds for every element.
 */
package app.expression

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TypedValue2ArrayOrderTest {

    private fun value(text: String) = TypedValue2(text, false)

    @Test
    fun aNumberIsLessThanAnArrayOnlyWhenItIsBelowEveryElement() {
        // Bracketed text is typed as an ARRAY.
        assertEquals(VarType.ARRAY, value("[4,5]").valueType)
        assertTrue(TypedValue2.isLessThan(value("3"), value("[4,5]")))
        assertFalse(TypedValue2.isLessThan(value("5"), value("[1,2]")))
        // 3 is below 5 but not below 1, so the comparison fails.
        assertFalse(TypedValue2.isLessThan(value("3"), value("[1,5]")))
    }

    @Test
    fun anArrayIsLessThanANumberOnlyWhenEveryElementIsBelowIt() {
        assertTrue(TypedValue2.isLessThan(value("[1,2]"), value("3")))
        assertFalse(TypedValue2.isLessThan(value("[4,5]"), value("3")))
    }
}
