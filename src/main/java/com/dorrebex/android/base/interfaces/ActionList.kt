/*
 * When executed, runs its no-argument actions in insertion order, so a whole list can be nested as
 * one action.
 */
package com.dorrebex.android.base.interfaces

open class ActionList : ActionCollection<VoidAction, Unit>, VoidAction, ActionCollector {

    constructor(elements: Collection<VoidAction>) : super(elements)

    constructor() : super()

    constructor(vararg elements: VoidAction) : super(*elements)

    override fun onElement(element: VoidAction, param: Unit) {
        element.run()
    }

    /**
     * Wraps the lambda as a VoidAction before storing it, so lambdas and directly added actions
     * share one list.
     */
    override fun add(action: () -> Unit) {
        super.add(VoidAction(action))
    }

    override fun execute() = iterate(Unit)
}
