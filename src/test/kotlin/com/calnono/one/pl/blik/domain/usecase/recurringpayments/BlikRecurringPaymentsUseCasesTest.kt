/*
 * Runs the recurring-payments use cases over the repository implementation and its remote source,
 * both wired to a MockWebServer. The onboarding status is kept in an in-memory MapCacheStore. Each
 * test builds its use cases through factories from the gateway and dispatcher Providers, queues
 * server replies in call order, and checks both the mapped result and what the server received.
 * The onboarding test queues no reply and expects a completion to be seen through the same
 * repository instance.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.blik.BlikRecurringTransactionsGateway
import app.blik.mapper.BlikTransactionMapperFactory
import app.blik.mappers.RecurringPaymentAliasMapper
import app.blik.mappers.RecurringPaymentHistoryMapper
import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import app.blik.recurring.RecurringPaymentResult
import app.blik6.BlikRecurringPaymentsRepository
import app.blik6.RecurringPaymentsService
import app.cache2.MapCacheStore
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik.onboarding2.BlikOnboardingStatus
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import currency.format.CurrencyLocaleInfo
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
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
import recurringpayments.BlikRecurringPaymentsRepositoryImplFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * BLIK recurring payments, each step built by its factory over the app's recurring-payments repository and its remote
 * source on a local server: the onboarding counts as done once completed, an alias's payment history comes back newest
 * first, renaming an alias succeeds with no data, and a refused call is a generic error.
 */
@RunWith(RobolectricTestRunner::class)
class BlikRecurringPaymentsUseCasesTest {

    private val server = MockWebServer().apply { start() }
    /**
     * A single time manager with an English locale, shared by the transaction, alias and history
     * mappers.
     */
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
    /**
     * Built once per test instance rather than inside a Provider. Every use case then shares this
     * repository and its cache store, which the onboarding test depends on.
     */
    private val repository = run {
        // One Retrofit service, passed twice to the remote source, so every service call goes to
        // the same mock server.
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(RecurringPaymentsService::class.java)
        val remote = BlikRecurringPaymentsRepository(
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
            WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
            service, BlikErrorMapper(Gson()), service, BlikBtsErrorMapper(Gson()),
        )
        // A fresh MapCacheStore means each test starts with the onboarding not completed.
        BlikRecurringPaymentsRepositoryImplFactory.newInstance(
            BlikOnboardingStatus(MapCacheStore()), remote, BlikTransactionMapperFactory.createMapper(timeManager),
            RecurringPaymentAliasMapper(timeManager), RecurringPaymentHistoryMapper(timeManager),
        )
    }
    /**
     * Always hands out the same repository, unlike a Provider that would build one on every get().
     */
    private val gateway = Provider<BlikRecurringTransactionsGateway> { repository }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A history entry in JSON. Only trnId, time and goodsLine4 vary, and the title field is always
     * "x". The expected titles below can therefore only come from goodsLine4.
     */
    private fun payment(id: Int, title: String, time: String) = """{"date":"2026-03","time":"$time","trnId":$id,"title":"x",
        "goods":"media","goodsLine4":"$title","goodsUrl":"","amount":19.99,"transferType":"AUTO_PAYMENT","mode":"M",
        "merchant":{"name":"Stream SA","shortName":"stream","address":"Main 1","city":"Town"}}"""

    @Test
    fun theOnboardingCountsAsDoneOnceCompleted() = runBlocking {
        val isDone = IsBlikRecurringPaymentsOnboardingCompletedUseCaseFactory.create(gateway, dispatchers).get()

        // false before the completion use case has run.
        assertEquals(false, isDone.prepare(Unit).single())
        // Its result is ignored; only its effect on the shared store is checked next.
        CompleteBlikRecurringPaymentsOnboardingUseCaseFactory.create(gateway, dispatchers).get().prepare(Unit).single()
        assertEquals(true, isDone.prepare(Unit).single())
    }

    @Test
    fun anAliasHistoryComesBackNewestFirst() = runBlocking {
        // The server sends the January entry first and the March entry second.
        server.enqueue(MockResponse().setBody("[" + payment(1, "January", "2026-01-05T10:00:00.000") + "," + payment(2, "March", "2026-03-05T10:00:00.000") + "]"))

        val result = GetRecurringPaymentHistoryUseCaseFactory.create(gateway, dispatchers).get()
            .prepare(GetRecurringPaymentHistoryRequestModel("alias-1", 7, "m-3", null)).single()

        // The ids come back as Longs in reverse order, so the history is sorted by time, newest
        // first, rather than kept in server order.
        assertEquals(listOf(2L to "March", 1L to "January"), (result as Result2.Success).data.map { it.id to it.title })
        // The alias id from the request model must appear in the posted body.
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("alias-1"))
    }

    @Test
    fun renamingAnAliasSucceedsWithNoDataAndARefusalIsAGenericError() = runBlocking {
        val rename = ChangeRecurringPaymentAliasNameUseCaseFactory.create(gateway, dispatchers).get()
        // The same request is sent twice: once against the success reply and once against the
        // refusal.
        val request = ChangeRecurringPaymentAliasNameRequestModel("UID", "alias-1", 7, "m-3", "Music")
        // An empty JSON object is enough for success; no response fields are needed.
        server.enqueue(MockResponse().setBody("{}"))
        // The 409 carries its own code and description, which the test expects to be collapsed
        // into a generic error.
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"errors":[{"errorCode":"E12","message":"BTS_12","description":"Alias locked"}]}"""))

        // Success carries Unit: nothing from the reply body is mapped.
        assertEquals(Result2.Success(Unit), rename.prepare(request).single())
        // The new name must be in the posted body.
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("Music"))
        // The second call consumes the 409, which maps to GenericError whatever errorCode the body
        // holds.
        assertEquals(Result2.Failure(RecurringPaymentResult.GenericError), rename.prepare(request).single())
    }
}
