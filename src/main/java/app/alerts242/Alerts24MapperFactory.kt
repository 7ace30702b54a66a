/*
 * Singleton Dagger factory whose get() and newInstance() each construct a new Alerts24Mapper,
 * which holds no state.
 */
package app.alerts242

import annotations.MethodMarker
import dagger.internal.Factory

object Alerts24MapperFactory : Factory<Alerts24Mapper> {
    override fun get(): Alerts24Mapper =
        newInstance()

    @JvmStatic
    @MethodMarker
    fun getInstance(): Alerts24MapperFactory =
        Alerts24MapperFactory

    @JvmStatic
    @MethodMarker
    fun newInstance() =
        Alerts24Mapper()
}
