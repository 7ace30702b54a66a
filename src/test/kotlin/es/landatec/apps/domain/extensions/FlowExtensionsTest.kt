package es.landatec.apps.domain.extensions

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a use case's error reaches the screen: its own lambda first, else the error handler; silent errors end quietly. */
@RunWith(RobolectricTestRunner::class)
class FlowExtensionsTest {
    private val calls = mutableListOf<String>()
    private val handler = object : UseCaseCallback.ErrorHandler {
        override fun unauthorized() { calls += "unauthorized" }
        override fun showNetworkUnavailable() { calls += "network" }
        override fun showGenericError() { calls += "generic" }
    }

    private fun failing(e: Throwable) = flow<String> { emit("first"); throw e }

    @Test
    fun withoutLambdasEachErrorTypeGoesToItsHandlerCall() = runBlocking {
        assertEquals(listOf("first"), failing(UnauthorizedException("401")).handleWith(handler, null, null, null).toList())
        failing(NetworkException("offline")).handleWith(handler, null, null, null).toList()
        failing(RuntimeException("boom")).handleWith(handler, null, null, null).toList()
        failing(IllegalStateException("ignored")).handleWith(handler, null, null, null).toList()
        assertEquals(listOf("unauthorized", "network", "generic"), calls)
    }

    @Test
    fun aLambdaReplacesTheHandlerAndMayEmitAFallback() = runBlocking {
        val values = failing(RuntimeException("boom"))
            .handleWith(handler, { it.emit("fallback") }, null, null).toList()
        assertEquals(listOf("first", "fallback"), values)
        failing(UnauthorizedException("401")).handleWith(handler, null, { it.emit("login") }, null).toList()
        assertEquals(emptyList<String>(), calls)
    }
}
