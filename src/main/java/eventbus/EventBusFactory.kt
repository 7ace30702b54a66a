/*
 * Stateless factory object whose get() creates a new EventBus on each call; create returns the
 * object itself.
 */
package eventbus

import annotations.MethodMarker
import dagger.internal.Factory

object EventBusFactory : Factory<EventBus> {
    override fun get(): EventBus = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): EventBusFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance() = EventBus()
}
