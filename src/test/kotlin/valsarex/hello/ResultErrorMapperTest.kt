package valsarex.hello

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException
import eu.pelravex.vas.mcommerceapi.operations.TechnicalException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

/** The marketplace hello's failed results become the error its screen shows: a thrown exception is technical, an HTTP status keeps its code. */
class ResultErrorMapperTest {

    @Test
    fun anExceptionIsTechnicalAndAStatusKeepsItsCode() {
        val io = IOException("offline")
        val technical = ResultErrorMapper.instance.convert(HelloResultHolder.fromException.convert(io)) as TechnicalException
        assertSame(io, technical.cause)
        val status = ResultErrorMapper.instance.convert(HelloResultHolder.fromStatusCode.convert(503)) as HttpStatusException
        assertEquals(503, status.statusCode)
    }
}
