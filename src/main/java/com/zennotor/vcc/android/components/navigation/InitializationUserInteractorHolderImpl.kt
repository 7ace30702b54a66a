/*
 * Keeps one application-wide permissions interactor and routes the user interactor through a
 * wrapper that waits until a real one is set.
 */
package com.zennotor.vcc.android.components.navigation

import injection.config.AppScope
import timber.log.Timber

@AppScope
internal class InitializationUserInteractorHolderImpl : InitializationUserInteractorHolder {
    private val interactorWrapper = PelvitorInitializationUserInteractorWrapper()
    private var interactorOrNull: InitializationPermissionsInteractor? = null

    /**
     * Reading before any set, or after clearInteractor has cleared it, throws
     * UninitializedPropertyAccessException.
     */
    override var interactor: InitializationPermissionsInteractor
        get() = interactorOrNull ?: throw UninitializedPropertyAccessException()
        set(value) {
            interactorOrNull = value
        }
    /**
     * The getter always returns the wrapper, never the value that was set, so callers keep one
     * stable reference while the setter swaps the delegate behind it.
     */
    override var initializationUserInteractor: InitializationUserInteractor
        get() = interactorWrapper
        set(value) {
            Timber.d("setting InitializationUserInteractor: $value")
            interactorWrapper.setInteractor(value)
        }

    override fun clearInteractor(interactor: InitializationPermissionsInteractor) {
        // Only the interactor currently held can clear itself, so a stale caller leaves a newer
        // one in place. This reads through the throwing getter, so it throws when nothing is set.
        if (this.interactor == interactor) {
            interactorOrNull = null
        }
    }

    override fun removeInitializationUserInteractor(interactor: InitializationUserInteractor) {
        // The cast always holds because the getter returns the wrapper.
        Timber.d("remove InitializationUserInteractor: $interactor")
        (initializationUserInteractor as PelvitorInitializationUserInteractorWrapper).removeInteractor(
            interactor
        )
    }
}
