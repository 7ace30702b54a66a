/*
 * Runs GlobalCoroutineUseCaseHandler, built through its factory with a real
 * CoroutineScopeProviderImpl, against a Recorder callback. Recorder's onLoadFinished logs the
 * Result and then releases a latch. Delivery may happen on another thread, so each test waits up
 * to five seconds on the latch before reading events, and a timeout fails the assertTrue. The
 * throwing case expects the exception to arrive as Result.failure carrying its message, without
 * escaping execute.
 */
package com.calnono.one.domain.usecase.legacy

import app.menu.sections.CoroutineScopeProvider.CoroutineScopeProviderImpl
import com.calnono.one.domain.error.model.StringErrorOutput
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GlobalCoroutineUseCaseHandlerTest {

    private class Echo : UseCase<String, String, StringErrorOutput>() {
        override fun executeUseCase(input: String?): UseCaseResponse<String, StringErrorOutput> =
            if (input == "boom") throw IllegalStateException("boom") else UseCaseResponse.ok("echo $input")
    }

    private class Recorder(request: String) : UseCaseCallback<String, String, StringErrorOutput>(null) {
        val done = CountDownLatch(1)
        val events = mutableListOf<String>()
        /**
         * The request is set before execute is called; the expected "echo hi" shows the handler is
         * meant to run onCreateUseCase's use case with this value.
         */
        init { this.request = request }
        override fun onCreateUseCase(): UseCase<String, String, StringErrorOutput> = Echo()
        /**
         * Counting down only after logging means a test that passes the await always sees the
         * finished events list.
         */
        override fun onLoadFinished(result: Result<UseCaseResponse<String, StringErrorOutput>>) {
            result.onSuccess { events += "ok:${it.okResult}" }.onFailure { events += "failed:${it.message}" }
            done.countDown()
        }
    }

    private val handler = GlobalCoroutineUseCaseHandler_Factory.newInstance(CoroutineScopeProviderImpl())

    @Test
    fun runsTheCallbacksUseCaseWithItsRequestAndDeliversTheResponse() {
        val callback = Recorder("hi")
        handler.execute(callback)
        assertTrue(callback.done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("ok:echo hi"), callback.events)
    }

    @Test
    fun aThrowingUseCaseIsDeliveredAsAFailure() {
        val callback = Recorder("boom")
        handler.execute(callback)
        assertTrue(callback.done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("failed:boom"), callback.events)
    }
}
