package com.calnono.one.domain.error

import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Runs flow use cases for view models (which implement this interface by delegation). The flow
 * emits the use case's values; a thrown exception ends it and is reported to [globalErrorManager]
 * as its GlobalErrorType, together with the callbacks that replace the default display for that
 * type (onGenericError, onUnauthorized, onNetworkUnavailable) and the dismissAction of the default
 * dialogs. Collectors never see the exception.
 */
interface SafeFlowUseCaseDelegate {
    val globalErrorManager: GlobalErrorManager

    // The extension and the use-case-argument forms erase to the same JVM signature.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("safePrepareReceiver")
    fun <T, R> FlowUseCase<T, R>.safePrepare(
        input: T,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ): Flow<R> =
        prepare(input).catch { throwable ->
            globalErrorManager.emitError(
                throwable,
                onGenericError,
                onUnauthorized,
                onNetworkUnavailable,
                dismissAction
            )
        }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("safePrepareReceiverNoInput")
    fun <R> FlowUseCase<Unit, R>.safePrepare(
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ): Flow<R> = safePrepare(Unit, onGenericError, onUnauthorized, onNetworkUnavailable, dismissAction)

    fun <T, R> safePrepare(
        flowUseCase: FlowUseCase<T, R>,
        input: T,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ): Flow<R> =
        flowUseCase.safePrepare(input, onGenericError, onUnauthorized, onNetworkUnavailable, dismissAction)

    fun <R> safePrepare(
        flowUseCase: FlowUseCase<Unit, R>,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ): Flow<R> =
        flowUseCase.safePrepare(Unit, onGenericError, onUnauthorized, onNetworkUnavailable, dismissAction)

    fun <R> safePrepareNoInput(
        flowUseCase: FlowUseCase<Unit, R>,
        onGenericError: (suspend () -> Unit)? = null,
        onUnauthorized: (suspend () -> Unit)? = null,
        onNetworkUnavailable: (suspend () -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
    ): Flow<R> =
        flowUseCase.safePrepare(Unit, onGenericError, onUnauthorized, onNetworkUnavailable, dismissAction)

    /**
     * The implementation bound in AppScope (Default_SafeFlowUseCaseDelegate_Singleton_BindingModule).
     */
    class Default @Inject constructor(
        override val globalErrorManager: GlobalErrorManager,
    ) : SafeFlowUseCaseDelegate
}
