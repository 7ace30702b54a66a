package progressbar.holder

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Object factory class for the [FlameProgressBarHolder] class.
 * [FlameProgressBarHolderFactory] creates an object of the [FlameProgressBarHolder] class
 * and returns it.
 */
object FlameProgressBarHolderFactory: Factory<FlameProgressBarHolder> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): FlameProgressBarHolderFactory {
        // Returns the singleton object itself.
        return this
    }

    @JvmStatic
    @MethodMarker
    fun createHolder(): FlameProgressBarHolder {
        // Every call builds a new holder. This factory caches nothing.
        return FlameProgressBarHolder()
    }

    /**
     * Delegates to createHolder, so each get() returns a fresh instance.
     */
    override fun get(): FlameProgressBarHolder {
        return createHolder()
    }
}
