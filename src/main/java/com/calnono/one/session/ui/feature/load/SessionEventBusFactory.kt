/*
 * A stateless singleton Dagger Factory for SessionEventBus. get() delegates to create(), which
 * builds a new bus on each call, so events are shared only between holders of the same instance.
 */
package com.calnono.one.session.ui.feature.load

import dagger.internal.Factory as e_2

object SessionEventBusFactory : e_2<SessionEventBus> {

    @JvmStatic
    fun getInstance(): SessionEventBusFactory {
        return this
    }

    @JvmStatic
    fun create(): SessionEventBus {
        return SessionEventBus()
    }

    override fun get(): SessionEventBus {
        return create()
    }
}
