/*
 * Dagger factory for the do-nothing tracker. Both get and createNoOpTracker return a new
 * NoOpScreenTracker on every call, while getInstance returns this singleton object.
 */
package screen.tracking

import annotations.MethodMarker
import dagger.internal.Factory

public object ScreenTrackerFactory : Factory<ScreenTracker.NoOpScreenTracker> {
    override fun get(): ScreenTracker.NoOpScreenTracker = createNoOpTracker()

    @JvmStatic
    @MethodMarker
    public fun getInstance(): ScreenTrackerFactory = ScreenTrackerFactory

    @JvmStatic
    @MethodMarker
    public fun createNoOpTracker(): ScreenTracker.NoOpScreenTracker =
        ScreenTracker.NoOpScreenTracker()
}
