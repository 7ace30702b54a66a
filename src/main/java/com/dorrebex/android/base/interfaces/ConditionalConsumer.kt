/*
 * Forwards a value to the main action only when the predicate holds for that value. It can also
 * build a two-branch variant.
 */
package com.dorrebex.android.base.interfaces

class ConditionalConsumer<T>(
    private val predicate: T.() -> Boolean,
    private val mainAction: ValueAction<in T>
) : ValueAction<T> {

    /**
     * Returns a new action that sends values failing the predicate to action. This consumer itself
     * still drops such values.
     */
    fun orElse(action: ValueAction<in T>): ValueAction<T> {
        val conditional = this
        return ValueAction {
            if (conditional.predicate(it)) {
                mainAction.executeWith(it)
            } else {
                action.executeWith(it)
            }
        }
    }

    override fun execute(param: T) {
        if (predicate(param)) {
            mainAction.execute(param)
        }
    }
}
