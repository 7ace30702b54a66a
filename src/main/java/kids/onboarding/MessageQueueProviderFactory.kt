/*
 * Stateless singleton factory that builds a new MessageQueueProvider on each get or newInstance
 * call; create returns the object itself.
 */
package kids.onboarding

import dagger.internal.Factory
import annotations.MethodMarker

internal object MessageQueueProviderFactory :
    Factory<MessageQueueProvider> {
    override fun get(): MessageQueueProvider = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): MessageQueueProviderFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): MessageQueueProvider = MessageQueueProvider()
}
