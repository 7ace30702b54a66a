package pelretor

import api.CommonApiUrlBaseDTO
import api.CommonApiUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class RegularPaymentUrlsTest {

    private val urls = RegularPaymentUrls(object : CommonApiUrlProvider {
        override fun getCommonApiUrlBase() = CommonApiUrlBaseDTO(garvoVanUrlBase = "https://subs.test", omniUrlBase = "https://omni.test")
    })

    @Test
    fun regularPaymentUrlsAreBuiltOnTheRegularPaymentsBase() {
        assertEquals("https://subs.test/regular_payments/P1/expenses", urls.expensesUrl("P1"))
        assertEquals("https://subs.test/regular_payments/summary", urls.summaryUrl())
    }
}
