package es.landatec.apps.domain.handler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import es.landatec.apps.domain.extensions.handleWith
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds flow use cases to a single owner. With a null errorHandler and no lambdas, errors are only
 * logged.
 */
class LifecycleAwareFlowUseCaseHandler(
    private val errorHandler: UseCaseCallback.ErrorHandler?,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Use this function with instances of [FlowUseCase] with Unit as input
     * @param useCase [FlowUseCase] instance. Note this instance has to be declared beforehand
     * @param onGenericError Handles unexpected errors on the flow. This block may throw any exception
     * from the upstream flow.
     * @param onUnauthorized Handles [UnauthorizedException][com.calnono.one.domain.error.exception.UnauthorizedException]
     * errors on the flow. By default, [errorHandler] will be used for managing
     * the error unless this parameters is provided.
     * This block may throw any exception from the upstream flow.
     * @param onNetworkUnavailable Handles [NetworkException][com.calnono.one.domain.error.exception.NetworkException]
     * errors. By default, [errorHandler] will be used for managing the error unless this parameters is provided.
     * This block may throw any exception from the upstream flow.
     * @param function Function that will be called when useCase completes normally
     */
    fun <R> observeWith(
        useCase: FlowUseCase<Unit, R>,
        onGenericError: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        onUnauthorized: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        onNetworkUnavailable: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        function: (R) -> Unit = {}
    ) {
        // Delegates with Unit as the input.
        observeWith(
            useCase,
            kotlin.Unit,
            onGenericError,
            onUnauthorized,
            onNetworkUnavailable,
            function
        )
    }

    /**
     * Use this function with instances of [FlowUseCase]
     * @param useCase [FlowUseCase] instance. Note this instance has to be declared beforehand
     * @param input Input for the useCase
     * @param onGenericError Handles unexpected errors on the flow. This block may throw any exception
     * from the upstream flow.
     * @param onUnauthorized Handles [UnauthorizedException][com.calnono.one.domain.error.exception.UnauthorizedException]
     * errors on the flow. By default, [errorHandler] will be used for managing
     * the error unless this parameters is provided.
     * This block may throw any exception from the upstream flow.
     * @param onNetworkUnavailable Handles [NetworkException][com.calnono.one.domain.error.exception.NetworkException]
     * errors. By default, [errorHandler] will be used for managing the error unless this parameters is provided.
     * This block may throw any exception from the upstream flow.
     * @param function Function that will be called when useCase completes normally
     */
    fun <T, R> observeWith(
        useCase: FlowUseCase<T, R>,
        input: T,
        onGenericError: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        onUnauthorized: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        onNetworkUnavailable: (suspend (collector: FlowCollector<R>) -> Unit)? = null,
        function: (R) -> Unit = {}
    ) {
        // handleWith must sit before asLiveData so upstream errors are caught here. The LiveData
        // is built on the owner's lifecycleScope context, and observe only delivers to function
        // while the owner is at least STARTED. Each call creates a fresh LiveData and observer, so
        // calling twice observes twice.
        useCase
            .prepare(input)
            .handleWith(errorHandler, onGenericError, onUnauthorized, onNetworkUnavailable)
            .asLiveData(context = lifecycleOwner.lifecycleScope.coroutineContext)
            .observe(lifecycleOwner, function)
    }
}
