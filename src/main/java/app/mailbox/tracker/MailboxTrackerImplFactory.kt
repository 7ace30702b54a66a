/*
 * Dagger factory for MailboxTrackerImpl that resolves its AnalyticsTracker provider and passes the
 * result to the constructor.
 */
package app.mailbox.tracker

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory
import app.mailbox.tracker.MailboxTracker.MailboxTrackerImpl

class MailboxTrackerImplFactory(
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<MailboxTrackerImpl> {
    /**
     * Each call resolves the provider again and returns a new instance.
     */
    override fun get(): MailboxTrackerImpl =
        newInstance(trackerManager.get())

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>
        ): MailboxTrackerImplFactory = MailboxTrackerImplFactory(trackerManager)

        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker,
        ): MailboxTrackerImpl = MailboxTrackerImpl(trackerManager)
    }
}
