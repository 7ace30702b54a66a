/*
 * Checks toBlikSettingsModel on BLIK user settings, chiefly when the phone-transfer number counts
 * as mismatched.
 */
package blik.mapping

import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikLimitsSettingsDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikUserSettingsDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.CyveRenSettingsDto
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BlikSettingsMapperTest {

    /**
     * Builds a settings DTO in which only the two phone-transfer flags vary; the limits are 1000
     * and 3000 and the login flags are fixed.
     */
    private fun settings(status: Boolean, number: Boolean) = BlikUserSettingsDto(
        CyveRenSettingsDto(status, number),
        BlikLimitsSettingsDto(BigDecimal("1000"), BigDecimal("3000")),
        evtaRelBeforeLogin = true,
        noLoginPayment = false,
        blikLabel = "Main",
        noLoginDetails = true
    ).toBlikSettingsModel()

    @Test
    fun thePhoneNumberIsMismatchedOnlyWhilePhoneTransfersAreOnForAnotherNumber() {
        val model = settings(status = true, number = false)
        // Status on with number false is the one mismatch case; the other two combinations below
        // give false.
        assertTrue(model.isPhoneTransferNumberMismatched)
        // The daily withdrawal limit is the first of the two amounts, 1000.
        assertEquals(BigDecimal("1000"), model.dailyWithdrawalLimit)
        assertTrue(model.isBlikBeforeEnabled)
        assertFalse(model.isMicroPaymentEnabled)

        assertFalse(settings(status = false, number = false).isPhoneTransferNumberMismatched)
        assertFalse(settings(status = true, number = true).isPhoneTransferNumberMismatched)
    }
}
