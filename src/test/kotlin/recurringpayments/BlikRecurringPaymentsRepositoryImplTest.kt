package recurringpayments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.blik.mapper.BlikTransactionMapperFactory
import app.blik.mappers.RecurringPaymentAliasMapper
import app.blik.mappers.RecurringPaymentHistoryMapper
import app.blik6.BlikRecurringPaymentsRepository
import app.blik6.RecurringPaymentsService
import app.cache2.MapCacheStore
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik.onboarding2.BlikOnboardingStatus
import blik2.RecurringBilling
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import currency.format.CurrencyLocaleInfo
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The BLIK recurring transactions waiting for confirmation, fetched through the real remote source and mapper. */
@RunWith(RobolectricTestRunner::class)
class BlikRecurringPaymentsRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun transaction(id: Int, title: String, type: String, autopayment: String?) = """{"trnId":$id,
        "amount":{"amount":49.99},"title":"$title","date":"2026-03-01","time":"2026-03-01T10:15:00.000",
        "transferType":"$type","merchant":{"name":"My  Shop SA","shortName":" my shop ","address":"Main 1","city":"Town"},
        "aliases":{"proposal":[{"alias":"a-1","type":"UID","label":"Shop account"}]},"goods":"media",
        "autoPaymentReceiverName":" ","autopayment":$autopayment}"""

    @Test
    fun onlyTheRecurringTransactionsComeBackMappedForConfirmation() = runBlocking {
        val monthly = """{"frequency":"1M","mode":"M","crcd":"PLN","nextDate":"2026-04-01","noDelay":false}"""
        server.enqueue(MockResponse().setBody("[" + listOf(
            transaction(1, "Subscription", "AUTO_PAYMENT", monthly),
            transaction(2, "Groceries", "BLIK_PURCHASES", null),
            transaction(3, " ", "AUTO_PAYMENT", monthly),
        ).joinToString(",") + "]"))
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(RecurringPaymentsService::class.java)
        val remote = BlikRecurringPaymentsRepository(
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
            WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
            service, BlikErrorMapper(Gson()), service, BlikBtsErrorMapper(Gson()),
        )
        val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
        val repository = BlikRecurringPaymentsRepositoryImplFactory.newInstance(
            BlikOnboardingStatus(MapCacheStore()), remote, BlikTransactionMapperFactory.createMapper(timeManager),
            RecurringPaymentAliasMapper(timeManager), RecurringPaymentHistoryMapper(timeManager),
        )

        val result = FetchBlikRecurringTransactionsToConfirmUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).single()

        val only = (result as Result2.Success).data.single()
        assertEquals(1L, only.id)
        assertEquals(BigDecimal("49.99"), only.amount)
        assertEquals(BlikTransactionTypeModel.AUTO_PAYMENT, only.type)
        assertEquals(BlikTransactionModel.TrustedEntity.SHOP, only.trustedEntity)
        assertEquals("a-1", only.alias)
        assertEquals("Shop account", only.aliasLabel)
        assertEquals(" my shop ", only.seller)
        assertEquals("MY_SHOP", only.iconName)
        val mode = only.mode as RecurringBilling.Monthly
        assertEquals(BlikRecurringTransactionFrequency(1, BlikRecurringTransactionFrequency.Unit.MONTH), mode.frequency)
        assertEquals(timeManager.parseDate("2026-04-01", TimeManager.TimeFormat.YYYYMMDD), mode.nextBillingDate)
        assertTrue(only.isDeferrable)
        assertEquals("/omni/oneapp/api/blik/autopayment/transactions", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
