/*
 * Dagger Factory written by hand. Each get() builds a new BatchHashFormatterImpl, and create()
 * returns this same object.
 */
package batch

import dagger.internal.Factory

object BatchHashFormatterModule : Factory<BatchHashFormatterImpl> {

    @JvmStatic
    fun create(): BatchHashFormatterModule = this

    @JvmStatic
    fun provideFormatter(): BatchHashFormatterImpl {
        return BatchHashFormatterImpl()
    }

    override fun get(): BatchHashFormatterImpl = provideFormatter()

}
