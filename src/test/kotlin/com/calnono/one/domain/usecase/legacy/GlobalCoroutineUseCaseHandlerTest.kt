package com.calnono.one.domain.usecase.legacy

import android.os.Looper
import app.menu.sections.CoroutineScopeProvider.CoroutineScopeProviderImpl
import com.calnono.one.domain.error.model.StringErrorOutput
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalCoroutineUseCaseHandlerTest {

    private class Echo : UseCase<String, String, StringErrorOutput>() {
        override fun executeUseCase(input: String?): UseCaseResponse<String, StringErrorOutput> =
            if (Looper.myLooper() == Looper.getMainLooper()) throw IllegalStateException("on main")
            else if (input == "boom") throw IllegalStateException("boom") else UseCaseResponse.ok("echo $input")
    }

    private class Recorder(request: String) : UseCaseCallback<String, String, StringErrorOutput>(null) {
        val done = CountDownLatch(1)
        val events = mutableListOf<String>()
        init { this.request = request }
        override fun onCreateUseCase(): UseCase<String, String, StringErrorOutput> = Echo()
        override fun onLoadFinished(result: Result<UseCaseResponse<String, StringErrorOutput>>) {
            if (Looper.myLooper() == Looper.getMainLooper()) events += "main"
            result.onSuccess { events += "ok:${it.okResult}" }.onFailure { events += "failed:${it.message}" }
            done.countDown()
        }
    }

    private val handler = GlobalCoroutineUseCaseHandler_Factory.newInstance(CoroutineScopeProviderImpl())

    // The handler starts on the main dispatcher and comes back to it, so the main looper is run
    // until the callback has its result (at most 5 s).
    private fun awaitOnMain(done: CountDownLatch): Boolean {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (done.count > 0 && System.nanoTime() < end) shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        return done.count == 0L
    }

    @Test
    fun runsTheCallbacksUseCaseWithItsRequestAndDeliversTheResponse() {
        val callback = Recorder("hi")
        handler.execute(callback)
        assertTrue(awaitOnMain(callback.done))
        assertEquals(listOf("main", "ok:echo hi"), callback.events)
    }

    @Test
    fun aThrowingUseCaseIsDeliveredAsAFailure() {
        val callback = Recorder("boom")
        handler.execute(callback)
        assertTrue(awaitOnMain(callback.done))
        assertEquals(listOf("main", "failed:boom"), callback.events)
    }
}
