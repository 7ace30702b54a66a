/*
 * Builds the wrapped action from the first value that passes condition and reuses that instance
 * for every later passing value; values that fail condition build and run nothing.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction

internal class ConditionallyCreatedParametrizedAction<T>(private val condition: (T) -> Boolean, private val action: (T) -> ValueAction<T>) : ValueAction<T> {

    private var createdAction: ValueAction<T>? = null

    override fun execute(param: T) {
        if (condition(param)) {
            if (createdAction == null) {
                createdAction = action(param);
            }
            createdAction?.execute(param)
        }
    }

}
