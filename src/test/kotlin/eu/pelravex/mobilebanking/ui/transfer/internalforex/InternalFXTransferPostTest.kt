/*
 * Builds an internal FX transfer post from two accounts and serializes it through the same
 * QueryImpl and protocol persister path a real request takes, then compares the XML body. A second
 * test checks that TransferPost refuses a key beyond its declared field count.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex

import com.dorrebex.modules.accounts.model.list.Account
import eu.pelravex.android.finance.communication.protocolPersister
import eu.pelravex.android.finance.communication.query.serializer.request.QueryImpl
import eu.pelravex.android.finance.communication.testPlatformInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ErrorLog
import unnamed.QueryData
import unnamed.StringKey
import unnamed.TransferPost
import java.io.StringWriter
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class InternalFXTransferPostTest {

    /**
     * The currency is written through reflection on the declared field, with accessibility
     * switched on before set(); the id is set directly.
     */
    private fun account(id: String, currency: String) = Account().apply {
        this.id = id
        Account::class.java.getDeclaredField("currency").apply { isAccessible = true }
            .set(this, Currency.getInstance(currency))
    }

    @Test
    fun fxTransferIsSentAsOnePostWithItsSixFields() {
        val post = InternalFXTransferPost(account("src-1", "PLN"), account("dst-2", "EUR"),
            InternalFXTransferPost.InternalFXAmountType.SELL, 100.5)
        val queryData = QueryData(post)
        val query = QueryImpl(testPlatformInfo(), ErrorLog(), queryData)
        query.setRequestBody(queryData)
        val xml = StringWriter().also { protocolPersister().write(query, it) }.toString()
        // Field order: destination currency, source currency, amount type, amount, source account
        // id, destination account id.
        assertTrue(xml, xml.contains("<b><post><id>FX_INTERNAL</id><p0>EUR</p0><p1>PLN</p1><p2>SELL</p2>" +
            "<p3>100.5</p3><p4>src-1</p4><p5>dst-2</p5></post></b>"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun keyOutsideTheAnnouncedFieldsIsRefused() {
        // Two fields are declared, so keys 0 and 1 fit and key 2 is expected to throw.
        TransferPost("FX_INTERNAL", 2).put(StringKey(2), "x")
    }
}
