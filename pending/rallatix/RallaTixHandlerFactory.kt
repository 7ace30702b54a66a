/*
 * Singleton factory whose get() builds a new RallaTixNavigationHandler on every call.
 */
package rallatix

import dagger.internal.Factory

object RallaTixHandlerFactory : Factory<RallaTixNavigationHandler> {

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun createHandler() = RallaTixNavigationHandler()

    override fun get(): RallaTixNavigationHandler = createHandler()
}
