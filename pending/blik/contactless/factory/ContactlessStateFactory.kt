package blik.contactless.factory

import app.sca2.PelmeVoStateSource
import blik.contactless2.BlikContactlessManager
import eventbus.EventBus

class ContactlessStateFactory(
    private val verestroSdk: L20.a_2<BlikContactlessManager>,
    private val eventBus: L20.a_2<EventBus>,
    private val stateRepository: L20.a_2<PelmeVoStateSource>
) : aW.e_2<BlikPushHandler> {

    /**
     * Each call builds a new BlikPushHandler from the three providers' current values.
     */
    override fun get(): BlikPushHandler =
        createState(
            verestroSdk.get(),
            eventBus.get(),
            stateRepository.get()
        )

    companion object {

        @Z20.c_2
        fun create(
            verestroSdk: L20.a_2<BlikContactlessManager>,
            eventBus: L20.a_2<EventBus>,
            stateRepository: L20.a_2<PelmeVoStateSource>
        ) = ContactlessStateFactory(
            verestroSdk,
            eventBus,
            stateRepository
        )

        // get() delegates here, so both paths build the handler with the same argument order.
        @Z20.c_2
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
