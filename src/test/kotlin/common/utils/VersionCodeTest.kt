/*
 * Checks toVersionCode: three dot-separated parts give three decimal digits each, so 12.34.5
 * becomes 12*1000000 + 34*1000 + 5 = 12034005, while other part counts give null.
 */
package common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VersionCodeTest {

    @Test
    fun `three parts give three digits each and a suffix after a dash is dropped`() {
        assertEquals(1002003, "1.2.3".toVersionCode())
        assertEquals(12034005, "12.34.5-beta.1".toVersionCode())
    }

    @Test
    fun `a wrong part count or a non-numeric part gives null`() {
        assertNull("1.2".toVersionCode())
        assertNull("1.x.3".toVersionCode())
    }
}
