/*
 * Singleton factory for DefaultWebViewDataHandler: create returns this same object, while every
 * get() builds a new handler.
 */
package calrinex

import dagger.internal.Factory

/** Factory for creating DefaultWebViewDataHandler instances. */
object DefaultWebViewDataHandlerFactory : Factory<DefaultWebViewDataHandler> {
    @JvmStatic
    fun create(): DefaultWebViewDataHandlerFactory = this

    @JvmStatic
    fun newInstance(): DefaultWebViewDataHandler = DefaultWebViewDataHandler()

    override fun get(): DefaultWebViewDataHandler = newInstance()
}
