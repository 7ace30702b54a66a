/*
 * Adapts a function-typed value into a LiveData Observer: each onChanged call passes the value
 * straight to it, and getFunctionDelegate exposes that same object.
 */
package app.protection

import androidx.lifecycle.Observer
import com.braladex.android.antimalware.callbacks.a8_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every changed value to the wrapped function.
 */
class FunctionObserver (
    private val function: a8_2
) : Observer<Any?>, FunctionAdapter  {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate, so two wrappers
     * of one function match, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
