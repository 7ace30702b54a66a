/*
 * Singleton Factory whose get and create each return a new SystemClock2, while instance returns
 * this factory object.
 */
package clock2

import annotations.MethodMarker
import dagger.internal.Factory

internal object SystemClockFactory : Factory<SystemClock2> {
    @JvmStatic
    @MethodMarker
    fun instance(): SystemClockFactory = this

    @JvmStatic
    @MethodMarker
    fun create() = SystemClock2()

    override fun get(): SystemClock2 = create()
}
