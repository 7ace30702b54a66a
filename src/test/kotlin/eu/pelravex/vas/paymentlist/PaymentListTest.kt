package eu.pelravex.vas.paymentlist

import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The marketplace payment list from the server: a payment whose final amount differs shows the difference; an unchanged one shows none. */
class PaymentListTest {

    @Test
    fun aChangedAmountShowsItsDifferenceAndAnUnchangedOneNone() {
        val list = JsonSupport.getGson().fromJson("""{"payments":[
            {"id":"p1","initialAmount":100.00,"finalAmount":80.00,"status":"IN_PROGRESS"},
            {"id":"p2","initialAmount":15.50,"finalAmount":15.50}]}""", PaymentList::class.java)
        assertEquals(2, list.count)
        assertEquals(BigDecimal("-20.00"), list.data[0].difference)
        assertNull(list.data[1].difference)
    }
}
