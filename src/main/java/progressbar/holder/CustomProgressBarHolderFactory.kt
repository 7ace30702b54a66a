package progressbar.holder

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Object factory class for the [CustomProgressBarHolder] class.
 * [CustomProgressBarHolderFactory] creates an object of the [CustomProgressBarHolder] class
 * and returns it.
 */
object CustomProgressBarHolderFactory: Factory<CustomProgressBarHolder> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): CustomProgressBarHolderFactory {
        // Returns the singleton object itself.
        return this
    }

    @JvmStatic
    @MethodMarker
    fun createHolder(): CustomProgressBarHolder {
        // Every call builds a new holder. This factory caches nothing.
        return CustomProgressBarHolder()
    }

    /**
     * Delegates to createHolder, so each get() returns a fresh instance.
     */
    override fun get(): CustomProgressBarHolder {
        return createHolder()
    }
}
