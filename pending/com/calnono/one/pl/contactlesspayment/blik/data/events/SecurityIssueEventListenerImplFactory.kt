/*
 * Supplies SecurityIssueEventListenerImpl instances from a preferences provider, through the usual
 * get, create and provideInstance methods.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory
import app.blik.contactless4.BlikContactlessPreferences

class SecurityIssueEventListenerImplFactory(
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>
) : Factory<SecurityIssueEventListenerImpl> {
    /**
     * Creates a new listener on each call, fetching the preferences from the provider at that
     * moment.
     */
    override fun get(): SecurityIssueEventListenerImpl = provideInstance(blikContactlessLocalDataSource.get())

    companion object {
        @JvmStatic
        fun create(blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>) =
            SecurityIssueEventListenerImplFactory(blikContactlessLocalDataSource)

        // Builds the listener directly from a preferences object that is already resolved.
        @JvmStatic
        fun provideInstance(blikContactlessLocalDataSource: BlikContactlessPreferences) =
            SecurityIssueEventListenerImpl(blikContactlessLocalDataSource)
    }
}
