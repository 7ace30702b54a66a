package mappers2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.blik.repository2.RepositoryFactory
import app.core.result.Result2
import app.domain.blik.BlikBtsError
import app.domain.blik.TransactionsPendingModel
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel.TrustedEntity
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import evtarel.EvtaRelApi
import evtarel.EvtaRelRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The BLIK code's pending transactions (the BTS confirmation screen's data) fetched through the real BLIK repository
 * from a loopback server: where each transaction took place and which trusted entity its first proposal names.
 */
@RunWith(RobolectricTestRunner::class)
class BlikBtsTransactionMappersTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun fetchPending(): Result2<TransactionsPendingModel, BlikBtsError> = runBlocking {
        val remote = EvtaRelRepository(
            WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(EvtaRelApi::class.java),
            BlikBtsErrorMapper(Gson()),
        )
        val repository = RepositoryFactory.newRepository(remote, fake(), fake(), fake())
        FetchBtsTransactionPendingUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    private fun transaction(type: String, auth: String?, proposals: String) = """
        {"aliases":{"auth":$auth,"proposal":[$proposals]},
         "amount":{"amount":12.50,"cashback":0,"exDate":null,"exRate":1},
         "date":"2026-01-02","goods":"Order 5","goodsUrl":null,
         "merchant":{"acqId":1,"address":"Main St 1","city":"Town","merchantId":"m1","name":"Shop","shortName":"S"},
         "time":"10:00","title":"Pay","transferType":"$type","trnId":7,"auth":{"challenge":"c","dataToSign":"d"}}"""

    @Test
    fun pendingTransactionsArriveWithTheirPlaceAndTrustedEntity() {
        server.enqueue(MockResponse().setBody("""{"transactions":[
            ${transaction("TRN_TYPE_POS_PURCHASE", """{"label":"My phone","type":"MD"}""", """{"alias":"a1","label":"Phone","type":"MD"}""")},
            ${transaction("TRN_TYPE_WEB_PURCHASE", "null", """{"alias":"a2","label":"Browser","type":"cookie"},{"alias":"a3","label":"Shop","type":"uid"}""")},
            ${transaction("TRN_TYPE_PAY_BY_LINK", "null", """{"alias":"a3","label":"Shop","type":"uid"}""")},
            ${transaction("TRN_TYPE_C2C_TRANSFER", "null", "")}]}"""))

        val transactions = (fetchPending() as Result2.Success).data.transactions!!

        assertEquals("/omni/oneapp/api/bts/v1/mobile/transactions/pending", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
        // A shop's place is its name, street and city; a web purchase shows the goods instead.
        assertEquals(listOf("Shop Main St 1, Town", "Order 5", "Shop Main St 1, Town", "Shop Main St 1, Town"), transactions.map { it.location })
        // Only the first proposal counts, whatever the case of its type.
        assertEquals(
            listOf(TrustedEntity.DEVICE, TrustedEntity.BROWSER, TrustedEntity.SHOP, TrustedEntity.NONE),
            transactions.map { it.trustedEntity },
        )
        assertEquals(listOf("My phone", "", "", ""), transactions.map { it.aliases.auth?.label })
        assertEquals("d", transactions.first().auth.dataToSign)
    }

    @Test
    fun noTransactionListStaysNullAndAFailedCallIsAGenericError() {
        server.enqueue(MockResponse().setBody("""{"transactions":null}"""))
        assertNull((fetchPending() as Result2.Success).data.transactions)

        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"errors":[{"errorCode":"99","message":"BTS_99","description":null}]}"""))
        assertEquals(Result2.Failure(BlikBtsError.GenericError), fetchPending())
    }
}
