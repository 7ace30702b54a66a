/*
 * Stateless factory object whose get() creates a new SignalBus on each call; create returns the
 * object itself.
 */
package eventbus

import annotations.MethodMarker
import dagger.internal.Factory

object SignalBusFactory : Factory<SignalBus> {
    override fun get(): SignalBus = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): SignalBusFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance() = SignalBus()
}
