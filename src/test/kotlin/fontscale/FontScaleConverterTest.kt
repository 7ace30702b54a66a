package fontscale

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The converter reads table entries, interpolates between them, scales past the last one and keeps
 * the sign.
 */
class FontScaleConverterTest {

    private val converter = FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(8f, 12f, 30f))

    @Test
    fun convertsThroughTheTable() {
        assertEquals(12f, converter.toDp(10f), 0.001f)
        assertEquals(21f, converter.toDp(15f), 0.001f)
        assertEquals(60f, converter.toDp(40f), 0.001f)
        assertEquals(-21f, converter.toDp(-15f), 0.001f)
        assertEquals(15f, converter.toSp(21f), 0.001f)
    }
}
