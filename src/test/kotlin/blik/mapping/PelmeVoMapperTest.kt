/*
 * Checks the send-money authorization built from an authorization-id response.
 */
package blik.mapping

import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PelmeVoMapperTest {

    @Test
    fun authorizationBecomesSendMoneyScaModelWithItsAuthTime() {
        val sca = OapAuthorizationIdDTO(authorizationId = 4711, expirationTime = "2026-12-15T21:00:00")
            .toOapAuthorization("20:59:30")

        // The number 4711 becomes the string "4711", and the scope is sendmoney.
        assertEquals(PolandPelmeVoModel(authorizationId = "4711", scope = "sendmoney"), sca.scaModel)
        // authTime is the argument passed in, not the response's expiration time.
        assertEquals("20:59:30", sca.authTime)
    }
}
