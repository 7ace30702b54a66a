/*
 * Creates UcpPaymentInstrumentEventListenerImpl instances from seven providers, one for each
 * constructor argument. The companion's create builds the factory without resolving anything, and
 * provideInstance calls the listener constructor. The instance method get resolves all seven
 * providers and passes them to provideInstance.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.EventBus
import eventbus.SignalBus
import app.security.keystore.AndroidKeyStoreCompat
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import app.menu.sections.CoroutineScopeProvider
import blik.contactless2.BlikContactlessManager

/**
 * The providers are kept for the factory's lifetime and read only inside get.
 */
class UcpPaymentInstrumentEventListenerImplFactory(
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
    private val registrationEventBus: javax.inject.Provider<EventBus>,
    private val statusMapper: javax.inject.Provider<ContactlessEventMapper>,
    private val transactionStatusEventBus: javax.inject.Provider<SignalBus>,
    private val androidKeyStoreCompat: javax.inject.Provider<AndroidKeyStoreCompat>,
    private val verestroSdk: javax.inject.Provider<BlikContactlessManager>,
    private val appScope: javax.inject.Provider<CoroutineScopeProvider>
) : Factory<UcpPaymentInstrumentEventListenerImpl> {
    companion object {
        /**
         * Static construction path. It stores the providers in the same order as the primary
         * constructor.
         */
        @JvmStatic
        fun create(
            blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
            registrationEventBus: javax.inject.Provider<EventBus>,
            statusMapper: javax.inject.Provider<ContactlessEventMapper>,
            transactionStatusEventBus: javax.inject.Provider<SignalBus>,
            androidKeyStoreCompat: javax.inject.Provider<AndroidKeyStoreCompat>,
            verestroSdk: javax.inject.Provider<BlikContactlessManager>,
            appScope: javax.inject.Provider<CoroutineScopeProvider>
        ) = UcpPaymentInstrumentEventListenerImplFactory(
            blikContactlessLocalDataSource, registrationEventBus, statusMapper, transactionStatusEventBus,
            androidKeyStoreCompat, verestroSdk, appScope
        )

        /**
         * Argument order matches the listener's constructor: preferences, registration bus,
         * mapper, signal bus, keystore helper, manager, scope provider.
         */
        @JvmStatic
        fun provideInstance(
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            registrationEventBus: EventBus,
            statusMapper: ContactlessEventMapper,
            transactionStatusEventBus: SignalBus,
            androidKeyStoreCompat: AndroidKeyStoreCompat,
            verestroSdk: BlikContactlessManager,
            appScope: CoroutineScopeProvider
        ) = UcpPaymentInstrumentEventListenerImpl(
            blikContactlessLocalDataSource, registrationEventBus, statusMapper, transactionStatusEventBus,
            androidKeyStoreCompat, verestroSdk, appScope
        )
    }

    /**
     * Every call reads each provider again and builds a separate listener. The providers are read
     * in argument order, so if one throws, the later ones are not read. Declaring this method
     * after the companion does not change its behaviour.
     */
    override fun get(): UcpPaymentInstrumentEventListenerImpl =
        provideInstance(
            blikContactlessLocalDataSource.get(), registrationEventBus.get(), statusMapper.get(),
            transactionStatusEventBus.get(), androidKeyStoreCompat.get(), verestroSdk.get(),
            appScope.get()
        )
}
