/*
 * Creates ContactlessAdviceProvider instances from four providers. get resolves them and passes
 * the values to the static provideInstance, which calls the constructor in the same argument
 * order. create only wraps the providers in a new factory.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import eventbus.SignalBus
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import security.state.SecuritySnapshot

class ContactlessAdviceProviderFactory(
    private val deviceSecurityChecks: javax.inject.Provider<SecuritySnapshot>,
    private val transactionStatusMapper: javax.inject.Provider<ContactlessEventMapper>,
    private val transactionEventBus: javax.inject.Provider<SignalBus>,
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>
) : Factory<ContactlessAdviceProvider> {
    /**
     * Builds a new provider object on every call, fetching each dependency from its provider at
     * that moment.
     */
    override fun get(): ContactlessAdviceProvider =
        provideInstance(
            deviceSecurityChecks.get(), transactionStatusMapper.get(), transactionEventBus.get(),
            blikContactlessLocalDataSource.get()
        )

    companion object {
        // No provider is read here; reading is deferred until get is called.
        @JvmStatic
        fun create(
            deviceSecurityChecks: javax.inject.Provider<SecuritySnapshot>,
            transactionStatusMapper: javax.inject.Provider<ContactlessEventMapper>,
            transactionEventBus: javax.inject.Provider<SignalBus>,
            blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>
        ) = ContactlessAdviceProviderFactory(
            deviceSecurityChecks, transactionStatusMapper, transactionEventBus, blikContactlessLocalDataSource
        )

        // Can be used without a factory when the dependencies are already available. The order
        // (security snapshot, mapper, bus, preferences) must match the constructor.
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
