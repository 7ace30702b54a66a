package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.SignalBus
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import security.state.SecuritySnapshot

/**
 * Creates a new ContactlessAdviceProvider on every get(), so the SecuritySnapshot is resolved once
 * per provider.
 */
class ContactlessAdviceProviderFactory(
    private val deviceSecurityChecks: L20.a_2<SecuritySnapshot>,
    private val transactionStatusMapper: L20.a_2<ContactlessEventMapper>,
    private val transactionEventBus: L20.a_2<SignalBus>,
    private val blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>
) : Factory<ContactlessAdviceProvider> {
    /**
     * Dependencies are resolved here, at call time.
     */
    override fun get(): ContactlessAdviceProvider =
        provideInstance(
            deviceSecurityChecks.get(), transactionStatusMapper.get(), transactionEventBus.get(),
            blikContactlessLocalDataSource.get()
        )

    companion object {
        // Wraps the four sources without resolving them.
        @JvmStatic
        fun create(
            deviceSecurityChecks: L20.a_2<SecuritySnapshot>,
            transactionStatusMapper: L20.a_2<ContactlessEventMapper>,
            transactionEventBus: L20.a_2<SignalBus>,
            blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>
        ) = ContactlessAdviceProviderFactory(
            deviceSecurityChecks, transactionStatusMapper, transactionEventBus, blikContactlessLocalDataSource
        )

        // Builds the provider from resolved dependencies, passed in constructor order.
        @JvmStatic
        fun provideInstance(
            deviceSecurityChecks: SecuritySnapshot,
            transactionStatusMapper: ContactlessEventMapper,
            transactionEventBus: SignalBus,
            blikContactlessLocalDataSource: BlikContactlessPreferences
        ) = ContactlessAdviceProvider(
            deviceSecurityChecks, transactionStatusMapper, transactionEventBus, blikContactlessLocalDataSource
        )
    }
}
