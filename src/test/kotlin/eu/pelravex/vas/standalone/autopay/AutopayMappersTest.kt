/*
 * Builds Highway values from JSON with plain Gson, so flags left out of the string stay unset. It
 * then checks which title attribute highwayTitleMapper chooses for a highway paired with a funding
 * source.
 */
package eu.pelravex.vas.standalone.autopay

import app.res.AttrIds
import com.google.gson.Gson
import eu.pelravex.vas.funding.FundingSource
import org.junit.Assert.assertEquals
import org.junit.Test
import tolls.Highway

/** The autopay list's highway status: blocked wins, both flags are active, one is a warning; no payment mode says so. */
class AutopayMappersTest {

    private fun highway(json: String) = Gson().fromJson(json, Highway::class.java)

    @Test
    fun theHighwayStatusFollowsItsFlagsAndThePaymentMode() {
        val title = AutopayMappers.highwayTitleMapper()
        val both = highway("{\"registered\":true,\"paidOnline\":true}")
        assertEquals(AttrIds.highwayStatusActive, title.convert(Pair(both, FundingSource.BANK)))
        assertEquals(AttrIds.highwayStatusWarning, title.convert(Pair(highway("{\"registered\":true}"), FundingSource.BANK)))
        // Blocked with both other flags set still gives the warning, not active, so the blocked
        // check comes before the active case.
        assertEquals(AttrIds.highwayStatusWarning, title.convert(Pair(highway("{\"blocked\":true,\"registered\":true,\"paidOnline\":true}"), FundingSource.BANK)))
        // With FundingSource.NONE even both flags give the no-payment-mode title, so the payment
        // mode is checked ahead of the flags.
        assertEquals(AttrIds.highwayStatusNoPaymentMode, title.convert(Pair(both, FundingSource.NONE)))
    }
}
