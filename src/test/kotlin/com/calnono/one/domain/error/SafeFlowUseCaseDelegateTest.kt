/*
 * Checks SafeFlowUseCaseDelegate.Default over FlowUseCase flows. Values pass through unchanged. A
 * thrown error ends the flow after the values already emitted and does not reach the collector.
 * Instead, it is posted as an event on GlobalErrorManager, with the type from its
 * GlobalErrorMapper and only the callbacks the caller gave. The tests call the delegate both
 * through a view model that implements the interface by delegation and directly.
 */
package com.calnono.one.domain.error

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SafeFlowUseCaseDelegateTest {

    /**
     * Only io is overridden, with Unconfined, so each use case runs in the runBlocking thread.
     */
    private object TestDispatchers : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    private class DoubleUseCase : FlowUseCase<Int, Int>(TestDispatchers) {
        /**
         * An input of 5 yields 10 and then 15.
         */
        override fun prepareFlow(input: Int): Flow<Int> = flowOf(input * 2, input * 3)
    }

    private class FailingUseCase(private val error: Throwable) : FlowUseCase<Unit, String>(TestDispatchers) {
        /**
         * One value goes out before the throw, to show that values emitted before a failure still
         * reach the collector.
         */
        override fun prepareFlow(input: Unit): Flow<String> = flow {
            emit("before")
            throw error
        }
    }

    /**
     * IOException maps to NETWORK_UNAVAILABLE, and any other throwable maps to GENERIC_ERROR.
     */
    private val mapper = object : GlobalErrorMapper {
        override fun map(throwable: Throwable): GlobalErrorType = when (throwable) {
            is IOException -> GlobalErrorType.NETWORK_UNAVAILABLE
            else -> GlobalErrorType.GENERIC_ERROR
        }
    }

    /** A view model as the screens write them: it implements the interface by delegation. */
    private class ScreenViewModel(delegate: SafeFlowUseCaseDelegate) : SafeFlowUseCaseDelegate by delegate {
        /**
         * safePrepare here is the delegate's, reached through interface delegation.
         */
        fun load(useCase: DoubleUseCase, input: Int) = safePrepare(useCase, input)
        /**
         * The extension form on the use case, passing only the network callback.
         */
        fun loadText(useCase: FailingUseCase, onNetworkUnavailable: suspend () -> Unit) =
            useCase.safePrepare(onNetworkUnavailable = onNetworkUnavailable)
    }

    @Test
    fun successEmitsTheUseCaseValuesAndReportsNothing() = runBlocking {
        val manager = GlobalErrorManager(mapper)
        val viewModel = ScreenViewModel(SafeFlowUseCaseDelegate.Default(manager))

        assertEquals(listOf(10, 15), viewModel.load(DoubleUseCase(), 5).toList())
        // On success, no event may arrive within the 50 ms wait.
        assertNull(withoutWait(manager))
    }

    @Test
    fun thrownErrorEndsTheFlowAndReachesTheGlobalManagerWithItsCallback() = runBlocking {
        val manager = GlobalErrorManager(mapper)
        val viewModel = ScreenViewModel(SafeFlowUseCaseDelegate.Default(manager))
        val onNetwork: suspend () -> Unit = {}

        // toList returns normally, which shows that the IOException was caught rather than
        // rethrown to the collector.
        val values = viewModel.loadText(FailingUseCase(IOException("offline")), onNetwork).toList()

        assertEquals(listOf("before"), values)
        // The event is read only after the flow has finished, so the test relies on manager.event
        // keeping it for a later collector.
        val event = manager.event.first()
        assertEquals(GlobalErrorType.NETWORK_UNAVAILABLE, event.globalErrorType)
        // assertSame requires the same lambda instance that was passed in.
        assertSame(onNetwork, event.onNetworkUnavailable)
        assertNull(event.onGenericError)
    }

    @Test
    fun otherErrorsAreReportedAsGenericWithoutCallbacks() = runBlocking {
        val manager = GlobalErrorManager(mapper)
        val delegate = SafeFlowUseCaseDelegate.Default(manager)

        // Called on the delegate directly, with no callbacks at all.
        val values = delegate.safePrepare(FailingUseCase(IllegalStateException("boom"))).toList()

        assertEquals(listOf("before"), values)
        val event = manager.event.first()
        assertEquals(GlobalErrorType.GENERIC_ERROR, event.globalErrorType)
        // No network callback was given, so none may appear even though the event was reported.
        assertNull(event.onNetworkUnavailable)
    }

    // Nothing was reported when no event arrives within a short wait.
    private fun withoutWait(manager: GlobalErrorManager): GlobalErrorEvent? =
        runBlocking { kotlinx.coroutines.withTimeoutOrNull(50) { manager.event.first() } }
}
