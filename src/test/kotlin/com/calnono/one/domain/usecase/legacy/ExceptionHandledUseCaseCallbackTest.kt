/*
 * Tests how ExceptionHandledUseCaseCallback routes outcomes. Echo answers "bad" with an error
 * response and any other input with an ok response, and Recorder logs which hook received what.
 * runWith stands in for a handler: it sets the request, builds and runs the use case, and passes
 * the Result to onLoadFinished. The tests expect ok responses to reach onSuccess and error
 * responses to reach onError, while disabled delivery and thrown failures reach neither.
 */
package com.calnono.one.domain.usecase.legacy

import com.calnono.one.domain.error.model.StringErrorOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExceptionHandledUseCaseCallbackTest {

    private class Echo : UseCase<String, String, StringErrorOutput>() {
        override fun executeUseCase(input: String?): UseCaseResponse<String, StringErrorOutput> =
            if (input == "bad") UseCaseResponse.error(StringErrorOutput("rejected")) else UseCaseResponse.ok("echo $input")
    }

    private class Recorder : ExceptionHandledUseCaseCallback<String, String, StringErrorOutput>() {
        val events = mutableListOf<String>()
        override fun onCreateUseCase(): UseCase<String, String, StringErrorOutput> = Echo()
        override fun onSuccess(result: String) { events += "ok:$result" }
        override fun onError(error: StringErrorOutput) { events += "error:${error.errorDesc}" }
    }

    /** Runs the callback's use case the way a UseCaseHandler does and hands it the outcome. */
    private fun Recorder.runWith(request: String): Recorder {
        this.request = request
        // runCatching turns a throw into Result.failure, which is the shape onLoadFinished takes;
        // setRequestValues is chained straight into run.
        val outcome = runCatching { onCreateUseCase().setRequestValues(request).run() }
        onLoadFinished(outcome)
        return this
    }

    @Test
    fun okResponseGoesToOnSuccessAndErrorResponseToOnError() {
        assertEquals(listOf("ok:echo hi"), Recorder().runWith("hi").events)
        assertEquals(listOf("error:rejected"), Recorder().runWith("bad").events)
    }

    @Test
    fun disabledDeliveryAndFailuresReachNeitherCallback() {
        val disabled = Recorder().apply { disableResultDelivery() }.runWith("hi")
        assertTrue(disabled.events.isEmpty())

        val failed = Recorder()
        // Hands onLoadFinished a failure directly, skipping the use case, to check that a failed
        // Result is dropped and not passed to onError.
        failed.onLoadFinished(Result.failure(IllegalStateException("network")))
        assertTrue(failed.events.isEmpty())
    }
}
