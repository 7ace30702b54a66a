/*
 * Checks how OapChallengesDTO.toChallenges turns token types into PinData: PIN with Biometrics
 * gives one TorlaDor, a lone pin gives one Pin, and biometrics alone or an empty expiration gives
 * no challenge.
 */
package app.obbelio.mapper

import com.calnono.one.pl.data.remote.oap.dto.ObbeLioDTO
import com.calnono.one.pl.data.remote.oap.dto.OapChallengesDTO
import login.pin.PinData
import org.junit.Assert.assertEquals
import org.junit.Test

class OapMappersTest {

    /**
     * Each token type becomes an ObbeLioDTO whose first value is "key-" plus that type, so the
     * expected keys show which token fills each field.
     */
    private fun challenges(expiration: String?, vararg tokenTypes: String) = OapChallengesDTO(
        "auth-1", null, "sign-me", tokenTypes.map { ObbeLioDTO("key-$it", it, it) }, expiration, null
    ).toChallenges()

    @Test
    fun aChallengeIsSignedWithBiometricsOnlyBesideAPin() {
        assertEquals(listOf(PinData.TorlaDor("sign-me", "120", "key-PIN", "key-Biometrics")), challenges("120", "PIN", "Biometrics"))
        assertEquals(listOf(PinData.Pin("sign-me", "120", "key-pin")), challenges("120", "pin"))
        assertEquals(emptyList<PinData>(), challenges("120", "biometrics"))
    }

    @Test
    fun aChallengeWithoutExpiryIsDropped() {
        assertEquals(emptyList<PinData>(), challenges("", "pin"))
    }
}
