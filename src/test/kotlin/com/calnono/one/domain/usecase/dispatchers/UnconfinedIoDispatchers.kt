package com.calnono.one.domain.usecase.dispatchers

import kotlinx.coroutines.Dispatchers

/** The dispatchers with io() unconfined, so a use case's flow runs in the caller's thread. */
object UnconfinedIoDispatchers : DispatcherProvider {
    override fun io() = Dispatchers.Unconfined
}

/** The dispatchers with io() and default() unconfined. */
object UnconfinedDispatchers : DispatcherProvider {
    override fun io() = Dispatchers.Unconfined
    override fun default() = Dispatchers.Unconfined
}
