package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash code follow the wrapped function.
internal class FunctionalObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    /**
     * Null values are passed on to the function unchanged.
     */
    override fun onChanged(t: T?) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A new wrapper around the same function equals an existing one, so it matches where Observer
     * equality is used.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash code follows the function, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
