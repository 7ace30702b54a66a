package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.SignalBus
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import blik.contactless2.BlikContactlessManager
import app.common.time.Timestamped

/**
 * Produces a new PaymentEventListenerImpl on each get(), resolving its dependencies per call.
 */
class PaymentEventListenerImplFactory(
    private val statusMapper: L20.a_2<ContactlessEventMapper>,
    private val transactionStatusEventBus: L20.a_2<SignalBus>,
    private val blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
    private val verestroSdk: L20.a_2<BlikContactlessManager>,
    private val timeProvider: L20.a_2<Timestamped>
) : Factory<PaymentEventListenerImpl> {

    override fun get(): PaymentEventListenerImpl =
        provideInstance(
            statusMapper.get(),
            transactionStatusEventBus.get(),
            blikContactlessLocalDataSource.get(),
            verestroSdk.get(),
            timeProvider.get()
        )

    companion object {
        // Only stores the five sources, resolving none of them.
        @JvmStatic
        fun create(
            statusMapper: L20.a_2<ContactlessEventMapper>,
            transactionStatusEventBus: L20.a_2<SignalBus>,
            blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
            verestroSdk: L20.a_2<BlikContactlessManager>,
            timeProvider: L20.a_2<Timestamped>
        ) = PaymentEventListenerImplFactory(
            statusMapper, transactionStatusEventBus, blikContactlessLocalDataSource, verestroSdk, timeProvider
        )

        // Builds the listener from resolved dependencies, passed in constructor order.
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
