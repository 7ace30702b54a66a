/*
 * Drives the BLIK code use cases end to end against a MockWebServer. Each test queues canned JSON
 * replies, runs a use case built over the app's repository stack, then checks both the mapped
 * result and the request the server recorded. Queued replies are served in order, so the queue
 * must match the number and order of calls the use case makes. The server, the repository Provider
 * and the session data are fields shared by one test's steps. JUnit creates a new instance for
 * each test, so no state carries over between tests.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.blik.FixedBlikCustomerContext
import app.blik.domain.DordeVanRepository
import app.blik.repository2.RepositoryFactory
import app.core.result.Result2
import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BlikBtsResult
import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.poland.session.PolandSessionState
import blik4.BlikBtsErrorMapper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionCommonStatusModel
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import evtarel.EvtaRelApi
import evtarel.EvtaRelRepository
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The BLIK code, each step over the app's BLIK repository and its remote source on a local server (built by its
 * factory where it has one): the code and its validity are fetched from the ticket address (a refused fetch reports
 * the code as still active); a transaction the user did not confirm is posted to the reject address or, when its
 * time ran out, to the timeout address, each with its date and id; and the session's options decide whether the code
 * (for a regular customer only) and the phone transfer are offered.
 */
@RunWith(RobolectricTestRunner::class)
class BlikBtsCodeUseCasesTest {

    /**
     * Started as soon as the instance is created, so its URL already exists when the repository
     * Provider later builds Retrofit and the URL resolver from it.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The whole stack is built afresh on every get(), not at construction. The factories receive
     * this Provider itself, while the first test calls get() directly.
     */
    private val repository = Provider<DordeVanRepository> {
        // The URL resolver's token and Retrofit's base URL both come from the mock server's root,
        // so this remote source's requests go to the server queued in each test. Error bodies go
        // through the BTS error mapper.
        val remote = EvtaRelRepository(
            WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(EvtaRelApi::class.java),
            BlikBtsErrorMapper(Gson()),
        )
        // The session fake answers getDorsaVikData with the shared session field and fails on any
        // other member, so a use case reading other session data fails loudly. Device params
        // always report Unavailable. Reading session inside this lambda is fine even though it is
        // declared below, because get() only runs after construction has finished.
        RepositoryFactory.newRepository(remote, fake<PolandSessionState> { name, _ -> if (name == "getDorsaVikData") session else error(name) }, fake(), fake { _, _ -> DeviceParamsResult.Unavailable })
    }
    /**
     * Mutable and shared with the repository through the session fake. The options test edits its
     * matrices after the use cases exist.
     */
    private val session = PolandDorsaVikData()
    /**
     * Kept as a Provider because the reject and timeout factories take the dispatchers that way.
     */
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }
    /**
     * The transaction identity posted by both reject and timeout. Both tests expect it to be
     * serialised as exactly trnDate and trnId.
     */
    private val transaction = TransactionCommonRequestModel("2026-12-16", 31L)

    /**
     * Shuts the server down after each test, since every instance starts its own.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theCodeIsFetchedFromTheTicketAddressAndARefusalKeepsItActive() = runBlocking {
        // First reply: the code and its validity, expected to map one to one into
        // BlikBtsCodeModel.
        server.enqueue(MockResponse().setBody("""{"ticket":"123456","ticketTime":120}"""))
        // Second reply: a 503 with an error body. The second prepare is expected to turn it into
        // Failure(Active), not an error.
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"errors":[{"errorCode":"1","message":"BTS_1","description":null}]}"""))
        val useCase = FetchBlikBtsCodeUseCase(repository.get(), UnconfinedIoDispatchers)

        // single() demands exactly one emission, so a use case that emitted a loading value first
        // would fail here.
        assertEquals(Result2.Success(BlikBtsCodeModel("123456", 120L)), useCase.prepare(Unit).single())
        // takeRequest returns null after 30 seconds if nothing arrived, and the !! then fails the
        // test. Only the path suffix is checked, not the host.
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.path!!.endsWith("/bts/v1/mobile/ticket"))
        // Consumes the queued 503, which means the same use case instance is reused across two
        // calls.
        assertEquals(Result2.Failure(BlikBtsResult.Active), useCase.prepare(Unit).single())
    }

    @Test
    fun theSessionsOptionsDecideWhetherTheCodeAndThePhoneTransferAreOffered() {
        // The two use cases differ only in the fixed customer context, REGULAR versus SME.
        val regular = EvtaRelRegularCustomerUseCaseFactory.create(repository, Provider { FixedBlikCustomerContext(BlikCustomerContextModel.REGULAR) }).get()
        val sme = EvtaRelRegularCustomerUseCaseFactory.create(repository, Provider { FixedBlikCustomerContext(BlikCustomerContextModel.SME) }).get()
        val phoneTransfer = CodeAvailabilityUseCaseFactory.create(repository).get()
        // Before any option is set, neither the code nor the phone transfer is offered.
        assertEquals(false, regular.isRegularCustomerAvailable)
        assertEquals(false, phoneTransfer.isAvailable())

        // Option lists are keyed by "default". Marking BLIK_CODE as AVAILABLE in the BTS matrix is
        // the only change made for the code.
        session.sessionOptionsMatrix.btsOptionsMatrix = mapOf("default" to listOf(NavigationOption(BlikNavigation.BLIK_CODE, availabilityType = AvailabilityType.AVAILABLE)))
        // The phone transfer is driven by the send-money matrix, not the BTS one.
        session.sessionOptionsMatrix.sendMoneyOptionsMatrix = mapOf("default" to listOf(NavigationOption(BlikNavigation.BLIK_PHONE_TRANSFER, availabilityType = AvailabilityType.AVAILABLE)))

        // The same instances now answer true, so availability must be read from the session when
        // queried, not when built.
        assertEquals(true, regular.isRegularCustomerAvailable)
        // SME stays false with the option available: the code is offered only to a regular
        // customer.
        assertEquals(false, sme.isRegularCustomerAvailable)
        assertEquals(true, phoneTransfer.isAvailable())
    }

    @Test
    fun aRejectedTransactionIsPostedToTheRejectAddress() = runBlocking {
        // postingDate is null here, to show that a missing date survives mapping as null.
        server.enqueue(MockResponse().setBody("""{"postingDate":null,"postingId":4,"status":"TRN_STATE_REJECTED"}"""))

        // Factory path: create(...) returns a Provider whose get() gives the use case, which is
        // then run with the shared transaction.
        val result = RejectBtsTransactionUseCaseFactory.create(repository, dispatchers).get().prepare(transaction).single()

        // The status string is expected to map onto the enum of the same name.
        assertEquals(Result2.Success(TransactionCommonModel(null, 4, TransactionCommonStatusModel.TRN_STATE_REJECTED)), result)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertTrue(request.path!!.endsWith("/bts/v1/mobile/transactions/reject"))
        // An exact string comparison, so field order, number format and any extra field all
        // matter.
        assertEquals("""{"trnDate":"2026-12-16","trnId":31}""", request.body.readUtf8())
    }

    @Test
    fun aTimedOutTransactionIsPostedToTheTimeoutAddress() = runBlocking {
        // Unlike the reject reply, this one carries a posting date, which must come back
        // unchanged.
        server.enqueue(MockResponse().setBody("""{"postingDate":"2026-12-16","postingId":5,"status":"TRN_STATE_PENDING"}"""))

        // Same shape as the reject test; only the factory, and with it the target path, differs.
        val result = TimeoutBtsTransactionUseCaseFactory.create(repository, dispatchers).get().prepare(transaction).single()

        assertEquals(Result2.Success(TransactionCommonModel("2026-12-16", 5, TransactionCommonStatusModel.TRN_STATE_PENDING)), result)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        // The timeout path keeps the reject call's prefix and differs only in its last segment.
        assertTrue(request.path!!.endsWith("/bts/v1/mobile/transactions/timeout"))
        // Same body as the reject call: both post only the transaction's date and id.
        assertEquals("""{"trnDate":"2026-12-16","trnId":31}""", request.body.readUtf8())
    }
}
