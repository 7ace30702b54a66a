/*
 * Supplies BitmapCapturerImpl to Dagger, building a new one from the provided Context each time
 * get() is called.
 */
package app.bitmap

import dagger.internal.Factory as e_2
import android.content.Context
import javax.inject.Provider as a_2

class BitmapCapturerFactory(
    private val contextProvider: a_2<Context>,
) : e_2<BitmapCapturerImpl> {
    /**
     * The Context provider is read on every call, and nothing is cached here.
     */
    override fun get(): BitmapCapturerImpl = newCapturer(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: a_2<Context>): BitmapCapturerFactory =
            BitmapCapturerFactory(contextProvider)

        @JvmStatic
        fun newCapturer(context: Context): BitmapCapturerImpl = BitmapCapturerImpl(context)
    }
}
