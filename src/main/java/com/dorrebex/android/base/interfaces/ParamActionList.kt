/*
 * Runs each stored value action in insertion order with the parameter it receives. Elements can
 * also be given as lambdas or no-argument actions.
 */
package com.dorrebex.android.base.interfaces

open class ParamActionList<T> : ActionCollection<ValueAction<in T>, T>, ValueAction<T> {

    constructor(elements: Collection<ValueAction<in T>>) : super(elements)

    constructor() : super()

    fun add(element: (T) -> Unit) = super.add(ValueAction<T> { element(it) })

    /**
     * The no-argument action is adapted so it runs and ignores the parameter.
     */
    fun add(element: VoidAction) = add(element.asConsumer<T>())

    override fun onElement(element: ValueAction<in T>, param: T) {
        element.execute(param)
    }

    constructor(vararg elements: ValueAction<in T>) : super(*elements)

    override fun execute(param: T) = iterate(param)
}
