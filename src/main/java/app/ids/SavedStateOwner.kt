package app.ids

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry as SharedDataInterface

/**
 * Pairs the registry with the lifecycle that the restarter observes and checks.
 */
interface SavedStateOwner: LifecycleOwner {

    /**
     * The [SharedDataInterface] owned by this owner.
     */
    val savedStateRegistry: SharedDataInterface
}
