/*
 * LabelSink accepts a label string, and TrackedLabelSink, its implementation bound in the
 * singleton scope, keeps only the latest label in memory, starting from an empty string.
 */
package app.tracking.label

import analytics2.AnalyticsTracker
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface LabelSink {
    fun setLabel(label: String)

    @Singleton
    @ContributesBinding(Singleton::class)
    class TrackedLabelSink(
        private val trackerManager: AnalyticsTracker
    ) : LabelSink {
        private var label: String = ""

        override fun setLabel(label: String) {
            this.label = label
        }
    }
}
