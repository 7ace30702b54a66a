/*
 * Dagger factory that resolves three providers on each get() and passes them, in order, to
 * createState. createState constructs a new BlikPushHandler, so the factory's product is that
 * handler despite the class name.
 */
package blik.contactless.factory

import app.sca2.PelmeVoStateSource
import blik.contactless2.BlikContactlessManager
import eventbus.EventBus

class ContactlessStateFactory(
    private val verestroSdk: javax.inject.Provider<BlikContactlessManager>,
    private val eventBus: javax.inject.Provider<EventBus>,
    private val stateRepository: javax.inject.Provider<PelmeVoStateSource>
) : dagger.internal.Factory<BlikPushHandler> {

    /**
     * Each call resolves the providers again and returns a new BlikPushHandler instance.
     */
    override fun get(): BlikPushHandler =
        createState(
            verestroSdk.get(),
            eventBus.get(),
            stateRepository.get()
        )

    companion object {

        @annotations.MethodMarker
        fun create(
            verestroSdk: javax.inject.Provider<BlikContactlessManager>,
            eventBus: javax.inject.Provider<EventBus>,
            stateRepository: javax.inject.Provider<PelmeVoStateSource>
        ) = ContactlessStateFactory(
            verestroSdk,
            eventBus,
            stateRepository
        )

        // Builds the handler straight from resolved dependencies, bypassing the providers.
        @annotations.MethodMarker
        fun createState(
            verestroSdk: BlikContactlessManager,
            eventBus: EventBus,
            stateRepository: PelmeVoStateSource
        ) = BlikPushHandler(
            verestroSdk,
            eventBus,
            stateRepository
        )
    }
}
