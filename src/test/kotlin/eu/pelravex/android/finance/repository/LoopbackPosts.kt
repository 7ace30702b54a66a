package eu.pelravex.android.finance.repository

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.RepositoryDescriptor
import unnamed.RepositoryEvents
import unnamed.RepositoryLoadMode
import unnamed.StepResult
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A window as the legacy posts' repositories reach it: each step answer is kept as "step <message>". */
class StepWindow {
    val steps = mutableListOf<String>()

    inner class StepHandler : RepositoryEvents.Handler() {
        override fun onEvent(result: StepResult) { steps += "step ${result.header.message}" }
        override fun onHeader(header: Header) {}
    }
}

/**
 * Sends [post] under [name] through a no-result post repository to the controller on loopback [server], which answers
 * Ok with [answer]; the repository's errors go to [errors]. Returns the body the controller got (null when none came).
 */
fun postOnLoopback(
    server: MockWebServer, name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow(),
    errors: MutableList<Exception>? = null, answer: String = "done",
): String? {
    val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
        RepositoryDescriptor(Any::class.java, Any::class.java, name), ObjectCacheManager())
    if (errors != null) repository.setListener { _, e -> errors += e }
    repository.on(RepositoryEvents.StepEvent::class.java).handleWith(StepWindow.StepHandler::class.java, window)
    server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>$answer</m></h></rt>"))
    repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
    shadowOf(Looper.getMainLooper()).idle()
    return server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8()
}
