package com.calnono.one.domain.error

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app-wide channel of errors that screens do not handle themselves. Use cases' failures and
 * explicit error types are emitted here; the visible fragment collects [event] and shows the
 * matching dialog (GlobalErrorFragmentManager). [errorClosedEvent] tells open dialogs that the
 * error display was closed.
 */
@Singleton
class GlobalErrorManager @Inject constructor(
    private val defaultErrorMapper: GlobalErrorMapper,
) {
    // A channel, so an error emitted while no screen collects (between fragments) waits for the
    // next collector, and each error is shown once even when several fragments collect.
    private val events = Channel<GlobalErrorEvent>(Channel.BUFFERED)
    private val closedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = EVENT_BUFFER)

    val event: Flow<GlobalErrorEvent> = events.receiveAsFlow()

    val errorClosedEvent: SharedFlow<Unit> = closedEvents.asSharedFlow()

    fun emitErrorType(
        type: GlobalErrorType,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ) {
        events.trySend(
            GlobalErrorEvent(type, onGenericError, onUnauthorized, onNetworkUnavailable, dismissAction)
        )
    }

    /**
     * Maps the throwable with the default mapper and emits the resulting type.
     */
    fun emitError(
        throwable: Throwable,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ) = emitErrorType(
        defaultErrorMapper.map(throwable),
        onGenericError,
        onUnauthorized,
        onNetworkUnavailable,
        dismissAction
    )

    fun emitErrorClosed() {
        closedEvents.tryEmit(Unit)
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
