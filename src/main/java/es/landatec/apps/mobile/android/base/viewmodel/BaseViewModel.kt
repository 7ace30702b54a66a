package es.landatec.apps.mobile.android.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import es.landatec.apps.domain.extensions.handleWith
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [ViewModel] that is meant to be used alongside Use Cases, providing functions to work more comfortably with them
 * and handling their errors.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Held weakly so this ViewModel never keeps the handler alive. get() may return null, and that
     * null is passed straight to handleWith.
     */
    private var errorHandlerRef = WeakReference<UseCaseCallback.ErrorHandler?>(null)

    /**
     * Executes flow safely with optional error callbacks.
     *
     * @param onGenericError is executed on generic errors.
     * @param onUnauthorized is executed on unauthorized errors.
     * @param onNetworkUnavailable is executed when the network is unavailable.
     *
     * @return the wrapped flow with its errors handled
     */
    protected fun <T> Flow<T>.handled(
        onGenericError: (suspend FlowCollector<T>.() -> Unit)? = null,
        onUnauthorized: (suspend FlowCollector<T>.() -> Unit)? = null,
        onNetworkUnavailable: (suspend FlowCollector<T>.() -> Unit)? = null
    ) = handleWith(
        errorHandlerRef.get(),
        onGenericError,
        onUnauthorized,
        onNetworkUnavailable
    )

    /**
     * asLiveData collects only while the LiveData has active observers. It runs in
     * viewModelScope's context, so collection stops when the ViewModel is cleared.
     */
    protected fun <T> Flow<T>.handledAsLiveData(
        onGenericError: (suspend FlowCollector<T>.() -> Unit)? = null,
        onUnauthorized: (suspend FlowCollector<T>.() -> Unit)? = null,
        onNetworkUnavailable: (suspend FlowCollector<T>.() -> Unit)? = null
    ) = handled(onGenericError, onUnauthorized, onNetworkUnavailable).asLiveData(viewModelScope.coroutineContext)

    /**
     * Typed on FlowCollector<*>, so this single no-op fits any error callback of handled, whatever
     * T is.
     */
    protected val doNothing: suspend FlowCollector<*>.() -> Unit = { }
}
