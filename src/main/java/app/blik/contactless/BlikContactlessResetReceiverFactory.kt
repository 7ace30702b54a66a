/*
 * Dagger factory for BlikContactlessResetReceiver: create wraps the preferences provider, and get
 * reads it and builds the receiver through newBlikContactlessResetReceiver.
 */
package app.blik.contactless

import dagger.internal.Factory
import javax.inject.Provider
import app.blik.contactless4.BlikContactlessPreferences

/**
 * Factory to provide [BlikContactlessResetReceiver].
 */
class BlikContactlessResetReceiverFactory(
    private val blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>
) : Factory<BlikContactlessResetReceiver> {

    companion object {
        @JvmStatic
        fun create(
            blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>
        ): BlikContactlessResetReceiverFactory {
            return BlikContactlessResetReceiverFactory(blikContactlessLocalDataSource)
        }

        @JvmStatic
        fun newBlikContactlessResetReceiver(
            blikContactlessLocalDataSource: BlikContactlessPreferences
        ): BlikContactlessResetReceiver {
            return BlikContactlessResetReceiver(blikContactlessLocalDataSource)
        }
    }

    override fun get(): BlikContactlessResetReceiver {
        // Each call constructs a new receiver with whatever preferences value the provider returns
        // at that moment.
        return Companion.newBlikContactlessResetReceiver(blikContactlessLocalDataSource.get())
    }
}
