/*
 * Acts as a single Dagger factory object, where each get or createDispatcher call returns a new
 * ObserverDispatcher.
 */
package com.calnono.one.domain.observer

import dagger.internal.Factory

object ObserverDispatcherProvider : Factory<ObserverDispatcher> {

    @JvmStatic
    fun getInstance(): ObserverDispatcherProvider = this

    @JvmStatic
    fun createDispatcher(): ObserverDispatcher = ObserverDispatcher()

    override fun get(): ObserverDispatcher = createDispatcher()
}
