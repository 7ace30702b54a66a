/*
 * Stateless Dagger factory singleton: get() and newInstance both build a fresh
 * PolandGlobalHistoryOptionHandler, and getInstance returns the object itself.
 */
package FB

import dagger.internal.Factory

object PolandGlobalHistoryOptionHandlerFactory : Factory<PolandGlobalHistoryOptionHandler> {
    override fun get(): PolandGlobalHistoryOptionHandler = newInstance()

    @JvmStatic
    fun getInstance(): PolandGlobalHistoryOptionHandlerFactory = this

    @JvmStatic
    fun newInstance() = PolandGlobalHistoryOptionHandler()
}
