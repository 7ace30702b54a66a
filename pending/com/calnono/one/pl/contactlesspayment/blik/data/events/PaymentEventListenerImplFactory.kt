/*
 * Builds PaymentEventListenerImpl instances from five providers: the mapper, the signal bus, the
 * preferences, the manager and the time source. get resolves all five and passes them to the
 * static provideInstance. create builds the factory from the providers without resolving them.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.SignalBus
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import blik.contactless2.BlikContactlessManager
import app.common.time.Timestamped

class PaymentEventListenerImplFactory(
    private val statusMapper: javax.inject.Provider<ContactlessEventMapper>,
    private val transactionStatusEventBus: javax.inject.Provider<SignalBus>,
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
    private val verestroSdk: javax.inject.Provider<BlikContactlessManager>,
    private val timeProvider: javax.inject.Provider<Timestamped>
) : Factory<PaymentEventListenerImpl> {

    /**
     * Each call produces a new listener and reads every provider again. Listeners from separate
     * calls share dependencies only if the providers return the same objects.
     */
    override fun get(): PaymentEventListenerImpl =
        provideInstance(
            statusMapper.get(),
            transactionStatusEventBus.get(),
            blikContactlessLocalDataSource.get(),
            verestroSdk.get(),
            timeProvider.get()
        )

    companion object {
        // Only stores the providers. If a provider fails, the failure appears later, when get is
        // called.
        @JvmStatic
        fun create(
            statusMapper: javax.inject.Provider<ContactlessEventMapper>,
            transactionStatusEventBus: javax.inject.Provider<SignalBus>,
            blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
            verestroSdk: javax.inject.Provider<BlikContactlessManager>,
            timeProvider: javax.inject.Provider<Timestamped>
        ) = PaymentEventListenerImplFactory(
            statusMapper, transactionStatusEventBus, blikContactlessLocalDataSource, verestroSdk, timeProvider
        )

        // Passes arguments in constructor order. Adding a constructor parameter means updating
        // this method, create and get together.
        @JvmStatic
        fun provideInstance(
            statusMapper: ContactlessEventMapper,
            transactionStatusEventBus: SignalBus,
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            verestroSdk: BlikContactlessManager,
            timeProvider: Timestamped
        ) = PaymentEventListenerImpl(
            statusMapper, transactionStatusEventBus, blikContactlessLocalDataSource, verestroSdk, timeProvider
        )
    }
}
