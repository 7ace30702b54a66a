package com.calnono.one.sendmoney.domain.tracker

import org.junit.Assert.assertEquals
import org.junit.Test

class SendMoneyTrackerTagTest {

    @Test
    fun `the transfer country label is SEPA, NO SEPA, or empty when the SEPA status is unknown`() {
        val tags = SendMoneyTrackerTag.TransferOneOperative
        assertEquals(mapOf("transfer_country" to "SEPA"), tags.buildCountryParams(true))
        assertEquals(mapOf("transfer_country" to "NO SEPA"), tags.buildCountryParams(false))
        assertEquals(mapOf("transfer_country" to ""), tags.buildCountryParams(null))
    }

    @Test
    fun `switch params report an unknown send date as today`() {
        val params = SendMoneyTrackerTag.SwitchesOperative.buildParams("EUR", "10,00", null, null)
        assertEquals("", params["transfer_country"])
        assertEquals("today", params["scheduled_transfer_type"])
        assertEquals("10,00", params["transaction_amount"])
    }
}
