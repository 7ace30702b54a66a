/*
 * Dagger Factory object: get() creates a new AppTerminator on each call, and getInstance returns
 * the object itself.
 */
package terminate

import dagger.internal.Factory

object AppTerminatorProvider : Factory<AppTerminator> {
    @JvmStatic
    fun getInstance(): AppTerminatorProvider = this

    @JvmStatic
    fun createAppTerminator(): AppTerminator = AppTerminator()

    override fun get(): AppTerminator = AppTerminatorProvider.createAppTerminator()
}
