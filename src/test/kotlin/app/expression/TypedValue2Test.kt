package app.expression

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Date

class TypedValue2Test {

    @Test
    fun quotedTextIsReadAsNumberFirstThenAsDate() {
        val number = TypedValue2("'12'", false)
        assertEquals(BigDecimal("12"), number.value)
        assertEquals(VarType.ARITHMETICAL, number.valueType)

        val date = TypedValue2("'2020-01-02'", false)
        assertTrue(date.value is Date)
        assertEquals(VarType.DATE, date.valueType)
        assertTrue(TypedValue2.isEqual(date, TypedValue2("'2020-01-02'", false)))
    }
}
