package app.ids

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Manages the [SharedDataInterface] of a [SavedStateOwner].
 *
 * You can't get an instance of [SavedStateRestarter] directly.
 * Use [SavedStateRestarter.create]
 */
class SavedStateRestarter private constructor(private val owner: SavedStateOwner) {

    /**
     * [SharedDataInterface] that is managed by this [SavedStateRestarter].
     */
    public val registry: SharedDataInterface = SharedDataInterface()

    /**
     * Attaches the registry to the owner's lifecycle. Must be called while the owner
     * is still in its initialization stage.
     */
    public fun attach() {
        val lifecycle = owner.lifecycle
        // Attaching is allowed only while the owner is still INITIALIZED, so the observer and the
        // registry see the lifecycle from its start.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(BeanDefinition2(owner))
        registry.performAttach(lifecycle)
        // Set last, so if an earlier step throws, attach can be called again.
        attached = true
    }

    /**
     * Restores the registry from [savedState], attaching it first if needed.
     * Fails once the owner has reached the STARTED state.
     *
     * @param savedState bundle with previously saved data
     */
    public fun performRestore(savedState: Bundle?) {
        // Attaches here if attach was never called. This fails unless the owner is still
        // INITIALIZED.
        if (!attached) {
            attach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is allowed in INITIALIZED or CREATED and throws from STARTED on.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        registry.performRestore(savedState)
    }

    /**
     * Saves the state of the registry into [outBundle].
     */
    public fun performSave(outBundle: Bundle?) {
        registry.performSave(outBundle)
    }

    /**
     * Tracks whether attach has run, so performRestore does not attach again.
     */
    private var attached = false

    companion object {

        /**
         * Factory method for creating [SavedStateRestarter]
         *
         * @param owner the owner to back the controller
         * @return an instance of SavedStateRestarter
         */
        @JvmStatic
        public fun create(owner: SavedStateOwner): SavedStateRestarter {
            // Only constructs; the caller must still call attach or performRestore.
            return SavedStateRestarter(owner)
        }
    }
}
