/*
 * Dagger factory for FirebaseMessagingEventProvider. get and create each build a new provider on
 * every call, and instance returns this singleton object.
 */
package app.messaging

import annotations.MethodMarker
import dagger.internal.Factory

object FirebaseMessagingEventProviderFactory : Factory<FirebaseMessagingEventProvider> {


    @get:MethodMarker
    @JvmStatic
    val instance: FirebaseMessagingEventProviderFactory
        get() = this@FirebaseMessagingEventProviderFactory

    override fun get(): FirebaseMessagingEventProvider {
        return create()
    }

    @MethodMarker
    @JvmStatic
    fun create(): FirebaseMessagingEventProvider {
        return FirebaseMessagingEventProvider()
    }
}
