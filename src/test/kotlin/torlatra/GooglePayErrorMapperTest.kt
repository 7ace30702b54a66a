/*
 * Checks that the mapper answers API_NOT_CONNECTED and 15009 with the same error, which names a
 * package, and answers SUCCESS with null.
 */
package torlatra

import com.google.android.gms.common.api.CommonStatusCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class GooglePayErrorMapperTest {

    @Test
    fun onlyTheWalletUnavailableCodesGiveAnErrorNamingThePackage() {
        val mapper = GooglePayErrorMapper()
        val notConnected = mapper.mapStatusCode(CommonStatusCodes.API_NOT_CONNECTED)
        assertNotNull(notConnected?.packageName)
        assertEquals(notConnected, mapper.mapStatusCode(15009))
        // A success code gives no error at all.
        assertNull(mapper.mapStatusCode(CommonStatusCodes.SUCCESS))
    }
}
