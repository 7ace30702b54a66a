package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.EventBus
import eventbus.SignalBus
import app.security.keystore.AndroidKeyStoreCompat
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import scope.CoroutineScopeProvider
import blik.contactless2.BlikContactlessManager

/**
 * Holds one source per listener dependency, and a new listener is built on each get().
 */
class UcpPaymentInstrumentEventListenerImplFactory(
    private val blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
    private val registrationEventBus: L20.a_2<EventBus>,
    private val statusMapper: L20.a_2<ContactlessEventMapper>,
    private val transactionStatusEventBus: L20.a_2<SignalBus>,
    private val androidKeyStoreCompat: L20.a_2<AndroidKeyStoreCompat>,
    private val verestroSdk: L20.a_2<BlikContactlessManager>,
    private val appScope: L20.a_2<CoroutineScopeProvider>
) : Factory<UcpPaymentInstrumentEventListenerImpl> {
    companion object {
        /**
         * Only stores the seven sources. None is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
            registrationEventBus: L20.a_2<EventBus>,
            statusMapper: L20.a_2<ContactlessEventMapper>,
            transactionStatusEventBus: L20.a_2<SignalBus>,
            androidKeyStoreCompat: L20.a_2<AndroidKeyStoreCompat>,
            verestroSdk: L20.a_2<BlikContactlessManager>,
            appScope: L20.a_2<CoroutineScopeProvider>
        ) = UcpPaymentInstrumentEventListenerImplFactory(
            blikContactlessLocalDataSource, registrationEventBus, statusMapper, transactionStatusEventBus,
            androidKeyStoreCompat, verestroSdk, appScope
        )

        /**
         * Arguments are passed positionally and must keep the listener constructor's order.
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
     * Resolves all seven dependencies at call time and passes them in the same order to
     * provideInstance.
     */
    override fun get(): UcpPaymentInstrumentEventListenerImpl =
        provideInstance(
            blikContactlessLocalDataSource.get(), registrationEventBus.get(), statusMapper.get(),
            transactionStatusEventBus.get(), androidKeyStoreCompat.get(), verestroSdk.get(),
            appScope.get()
        )
}
