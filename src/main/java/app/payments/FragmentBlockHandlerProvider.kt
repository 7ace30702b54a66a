/*
 * Dagger Factory for the block handler, held as a single object: create returns that object, and
 * get builds a fresh FragmentBlockHandlerImpl on each call.
 */
package app.payments

import dagger.internal.Factory

object FragmentBlockHandlerProvider : Factory<FragmentBlockHandler.FragmentBlockHandlerImpl> {

    override fun get(): FragmentBlockHandler.FragmentBlockHandlerImpl = createHandler()

    @JvmStatic
    fun create(): FragmentBlockHandlerProvider {
        return this
    }

    @JvmStatic
    fun createHandler(): FragmentBlockHandler.FragmentBlockHandlerImpl {
        return FragmentBlockHandler.FragmentBlockHandlerImpl()
    }

}
