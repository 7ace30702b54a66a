/*
 * Dagger factory object for SnackbarHolder. create returns this same object, while each get builds
 * a new holder.
 */
package app.snackbar

import dagger.internal.Factory

object SnackbarHolderProvider : Factory<SnackbarHolder> {

    @JvmStatic
    fun create(): SnackbarHolderProvider {
        return this
    }

    @JvmStatic
    fun createHolder(): SnackbarHolder {
        return SnackbarHolder()
    }

    override fun get(): SnackbarHolder {
        return createHolder()
    }
}
