/*
 * Dagger Factory for EventsFragmentFactoryImpl, written as a Kotlin object. create returns the
 * object itself, while get and newInstance build a new implementation with its no-argument
 * constructor on every call.
 */
package app.images

import dagger.internal.Factory

object EventsFragmentModule : Factory<EventsFragmentFactory.EventsFragmentFactoryImpl> {
    override fun get(): EventsFragmentFactory.EventsFragmentFactoryImpl {
        return newInstance()
    }

    @JvmStatic
    fun create(): EventsFragmentModule {
        return this
    }

    @JvmStatic
    fun newInstance(): EventsFragmentFactory.EventsFragmentFactoryImpl {
        return EventsFragmentFactory.EventsFragmentFactoryImpl()
    }
}
