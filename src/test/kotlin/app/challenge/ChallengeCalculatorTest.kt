/*
 * Checks how ChallengeCalculator builds a challenge string and its eight-digit hash.
 */
package app.challenge

import org.junit.Assert.assertEquals
import org.junit.Test

class ChallengeCalculatorTest {

    @Test
    fun theChallengeJoinsTheTokensTheDeviceAndTheIvrCode() {
        val challenge = ChallengeCalculator.calculateChallenge(
            listOf(ChallengeCalculator.Token(42, 7, 123)), ChallengeCalculator.Token(42, 9, 456), "5678")
        // Token (42, 7, 123) becomes 00000042-0000000007-0000000123, with the first part padded to
        // 8 digits and the others to 10. The tokens, the device token and the IVR code are joined
        // by |.
        assertEquals("00000042-0000000007-0000000123|00000042-0000000009-0000000456|5678", challenge)
    }

    @Test
    fun theHashFoldsEachGroupOfEightAlphanumericsIntoEightDigits() {
        assertEquals("00000112", ChallengeCalculator.hashChallenge("ab-12"))
        assertEquals("01234656", ChallengeCalculator.hashChallenge("ABCDEFGHIJ"))
    }
}
