package com.zennotor.vcc.android.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server fault's code: the business message's first code wins over the Fault tag, which is named after the method. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorParserTest {

    @Test
    fun theBusinessMessageCodeWinsOverTheFaultTag() {
        val text = "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"RequestBlocked\",\"Parameters\":{\"ErrorCode\":7}}]}"
        val result = parseErrorResult("Login", "$UTF8_BOM<Envelope><Fault><Reason><Text>$text</Text></Reason></Fault></Envelope>")
        assertEquals(requestBlocked, result.first)
        assertEquals(7.0, result.second!![ERROR_CODE_PARAMETER])
    }

    @Test
    fun withoutAMessageTheFaultIsNamedAfterTheMethod() {
        assertEquals("Fault[Login]", parseErrorResult("Login", "<Envelope><Fault><Code/></Fault></Envelope>").first)
    }
}
