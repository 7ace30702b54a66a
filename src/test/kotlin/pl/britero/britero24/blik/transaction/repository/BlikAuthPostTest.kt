package pl.britero.britero24.blik.transaction.repository

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DecimalValue
import java.math.BigDecimal

/**
 * A BLIK payment's answer from the summary window (BlikSummaryFragment, parked, builds these posts): the confirmation
 * (BLIK_AUTH) carries the transaction id and the signed data, the refusal (BLIK_CANCEL_AUTH) the transaction id and
 * whether the user cancelled, each after the id in that order; the controller's answer (on loopback) reaches the window.
 */
@RunWith(RobolectricTestRunner::class)
class BlikAuthPostTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow()) = postOnLoopback(server, name, post, window)

    @Test
    fun aConfirmationSendsTheTransactionAndItsSignedDataAndTheAnswerReachesTheWindow() {
        val window = StepWindow()
        val body = post(BlikAuthPost.NAME, BlikAuthPost().apply {
            setSignedData(DecimalValue(BigDecimal("918273")))
            setTransactionId("T-42")
        }, window)!!
        assertTrue(body, body.contains("<id>BLIK_AUTH</id><p0>T-42</p0><p1>918273</p1>"))
        assertEquals(listOf("step done"), window.steps)
    }

    @Test
    fun aRefusalSaysWhetherTheUserCancelled() {
        val byUser = post(BlikCancelAuthPost.NAME, BlikCancelAuthPost().apply {
            setCanceledByUser(true)
            setTransactionId("T-42")
        })!!
        assertTrue(byUser, byUser.contains("<id>BLIK_CANCEL_AUTH</id><p0>T-42</p0><p1>true</p1>"))

        val timedOut = post(BlikCancelAuthPost.NAME, BlikCancelAuthPost().apply {
            setCanceledByUser(false)
            setTransactionId("T-43")
        })!!
        assertTrue(timedOut, timedOut.contains("<id>BLIK_CANCEL_AUTH</id><p0>T-43</p0><p1>false</p1>"))
    }
}
