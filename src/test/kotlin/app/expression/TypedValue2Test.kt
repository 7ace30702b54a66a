/*
 * Checks how TypedValue2 reads quoted text and does arithmetic on values built as ARITHMETICAL.
 */
package app.expression

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Date

class TypedValue2Test {

    private fun number(text: String) = TypedValue2(text, VarType.ARITHMETICAL)

    private fun result(value: TypedValue2) = (value.value as BigDecimal).toPlainString()

    @Test
    fun quotedTextIsReadAsNumberFirstThenAsDate() {
        // '12' parses as a number, so it is never tried as a date.
        val number = TypedValue2("'12'", false)
        assertEquals(BigDecimal("12"), number.value)
        assertEquals(VarType.ARITHMETICAL, number.valueType)

        val date = TypedValue2("'2020-01-02'", false)
        assertTrue(date.value is Date)
        assertEquals(VarType.DATE, date.valueType)
        // Two dates parsed from the same text compare as equal.
        assertTrue(TypedValue2.isEqual(date, TypedValue2("'2020-01-02'", false)))
    }

    @Test
    fun arithmeticOperationsComputeWhatTheyAreNamed() {
        assertEquals("8", result(TypedValue2.add(number("6"), number("2"))))
        assertEquals("4", result(TypedValue2.subtract(number("6"), number("2"))))
        assertEquals("12", result(TypedValue2.multiply(number("6"), number("2"))))
        // 6 ÷ 2 prints as the plain "3".
        assertEquals("3", result(TypedValue2.divide(number("6"), number("2"))))
    }
}
