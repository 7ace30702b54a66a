/*
 * Lets a plain function act as a LiveData Observer, forwarding each changed value to it unchanged.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality follows the wrapped function.
internal class LiveDataObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Two adapters that wrap the same function compare equal, so removing an observer can match a
     * separately created wrapper. Any observer that is not a FunctionAdapter never matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes on the wrapped function, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
