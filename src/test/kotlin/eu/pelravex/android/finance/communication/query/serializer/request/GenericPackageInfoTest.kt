package eu.pelravex.android.finance.communication.query.serializer.request

import org.junit.Assert.assertEquals
import org.junit.Test
import org.simpleframework.xml.core.Persister
import java.io.StringWriter

/** A legacy details request: the given values go out as p0, p1 ... in order, and unused slots are left out. */
class GenericPackageInfoTest {

    @Test
    fun paramsAreSentInTheirSlots() {
        val xml = StringWriter().also { Persister().write(GenericPackageInfo("DETAILS", "3", arrayOf("acc-1", "2024")), it) }.toString()
        assertEquals(listOf("p0" to "acc-1", "p1" to "2024"), Regex("<(p\\d+)[^>]*>([^<]*)</").findAll(xml).map { it.groupValues[1] to it.groupValues[2] }.toList())
    }
}
