package com.calnono.one.domain.usecase.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The `DispatcherProvider` class provides access to different dispatchers used in coroutine operations.
 * This interface defines methods to obtain the default, IO, main, and unconfined dispatchers.
 * */
interface DispatcherProvider {

    /**
     * Swapping this provider, for example in tests, changes threading for everything that depends
     * on it.
     */
    fun default(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatchers.Main needs a main-thread module; without one, as in plain JVM tests, using it
     * fails.
     */
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined

}
