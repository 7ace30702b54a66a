/*
 * Keeps an ordered, mutable list of elements that subclasses walk with one shared parameter.
 * iterate passes each element, in insertion order, to onElement.
 */
package com.dorrebex.android.base.interfaces

abstract class ActionCollection<M : Any, P : Any?> : Iterable<M> {

    constructor(elements: Collection<M>) {
        this.elements.addAll(elements)
    }

    constructor() {}

    constructor(vararg elements: M) {
        this.elements.addAll(elements)
    }

    fun add(element: M) {
        elements.add(element)
    }

    val isEmpty: Boolean
        get() = elements.isEmpty()

    protected abstract fun onElement(element: M, param: P)

    protected fun iterate(param: P) {
        // onElement must not add or remove elements during this pass, because the ArrayList
        // iterator throws on concurrent modification.
        elements.forEach { onElement(it, param) }
    }

    /**
     * Property initializers run before any secondary constructor body, so this list already exists
     * when the constructors call addAll.
     */
    private val elements = ArrayList<M>()

    override fun iterator(): Iterator<M> = elements.iterator()


    /**
     * Removes only the first equal element, so an element added twice stays in the list once.
     */
    fun remove(element: M) {
        elements.remove(element)
    }
}
