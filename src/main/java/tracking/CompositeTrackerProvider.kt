/*
 * create wraps the provider of the Tracker set, and get resolves that set and passes it to
 * newTracker.
 */
package tracking

import dagger.internal.Factory
import javax.inject.Provider

// Dagger factory for CompositeTracker
class CompositeTrackerProvider(
    private val dataSources: Provider<Set<@JvmSuppressWildcards Tracker>>
) : Factory<CompositeTracker> {

    /**
     * Each call resolves the set again and returns a new CompositeTracker; this factory keeps no
     * instance between calls.
     */
    override fun get(): CompositeTracker = newTracker(dataSources.get())

    companion object {
        @JvmStatic
        fun create(
            dataSources: Provider<Set<@JvmSuppressWildcards Tracker>>
        ): CompositeTrackerProvider = CompositeTrackerProvider(dataSources)

        @JvmStatic
        fun newTracker(dataSources: Set<@JvmSuppressWildcards Tracker>): CompositeTracker = CompositeTracker(dataSources)
    }
}
