/*
 * Dagger factory that returns a new Toggleable.DefaultToggle on every get() call, while
 * getInstance returns the single object itself.
 */
package app.toggle

import dagger.internal.Factory

object ToggleProvider : Factory<Toggleable.DefaultToggle> {
    @JvmStatic
    fun getInstance(): ToggleProvider {
        return this
    }

    @JvmStatic
    fun createToggle(): Toggleable.DefaultToggle {
        return Toggleable.DefaultToggle()
    }

    override fun get(): Toggleable.DefaultToggle {
        return createToggle()
    }
}
