/*
 * Dagger-style factory for TrackedLabelSink: create wraps an AnalyticsTracker provider, and get
 * resolves it and passes the tracker to newLabelSink.
 */
package app.tracking.label

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

class LabelSinkProvider(
    private val trackerManagerProvider: Provider<AnalyticsTracker>
) : Factory<LabelSink.TrackedLabelSink> {
    override fun get(): LabelSink.TrackedLabelSink {
        // Each call builds a new sink whose label starts empty, so a label set on one instance is
        // not seen by another.
        return newLabelSink(trackerManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            trackerManagerProvider: Provider<AnalyticsTracker>
        ): LabelSinkProvider = LabelSinkProvider(trackerManagerProvider)

        @JvmStatic
        fun newLabelSink(
            trackerManager: AnalyticsTracker
        ): LabelSink.TrackedLabelSink = LabelSink.TrackedLabelSink(trackerManager)
    }
}
