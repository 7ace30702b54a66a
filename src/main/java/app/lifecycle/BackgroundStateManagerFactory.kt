/*
 * A singleton Dagger Factory for BackgroundStateManager: create returns the object itself, and
 * each get builds a new manager.
 */
package app.lifecycle

import dagger.internal.Factory as e_2

object BackgroundStateManagerFactory : e_2<BackgroundStateManager> {

    @JvmStatic
    fun create(): BackgroundStateManagerFactory = this

    @JvmStatic
    fun newInstance(): BackgroundStateManager = BackgroundStateManager()

    override fun get(): BackgroundStateManager {
        return newInstance()
    }
}
