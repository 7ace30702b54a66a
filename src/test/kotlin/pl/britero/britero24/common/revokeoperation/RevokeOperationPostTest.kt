package pl.britero.britero24.common.revokeoperation

import android.os.Looper
import eu.pelravex.android.finance.repository.PostRepositoryNoResult
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import eu.pelravex.mobilebanking.logic.ObjectType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.RepositoryDescriptor
import unnamed.RepositoryEvents
import unnamed.RepositoryLoadMode
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executor

/**
 * Revoking an operation: the post goes to the controller (on loopback) through the window's post repository
 * (PostRepositoryNoResult, as PostRepositoryFactory makes it); an accepted post reaches the window's step handler, a
 * refused one does not, and as a post keeps no result the same revoke can be sent again.
 */
@RunWith(RobolectricTestRunner::class)
class RevokeOperationPostTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anAcceptedRevokeIsReportedAsAStepAndCanBeSentAgain() {
        val window = StepWindow()
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, "REVOKE"), ObjectCacheManager())
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(StepWindow.StepHandler::class.java, window)
        val post = RevokeOperationPost("RVK").apply {
            setObjectType(ObjectType.PENDING_OPERATION)
            setOperationId("op-7")
        }

        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>revoked</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        idle()
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("<id>RVK</id>") && body.contains("<p0>PENDING_OPERATION</p0>") && body.contains("<p1>op-7</p1>"))
        assertEquals(listOf("step revoked"), window.steps)
        assertFalse(repository.isLoading)

        server.enqueue(MockResponse().setBody("<rt><h><s>Error</s><m>too late</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        idle()
        assertEquals(2, server.requestCount)
        assertEquals(listOf("step revoked"), window.steps)
    }
}
