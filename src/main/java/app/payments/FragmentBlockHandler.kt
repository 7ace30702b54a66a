/*
 * Lets callers hand a block of work tied to a Fragment to a bound handler, either wrapped for
 * later or run at once. The AppScope Impl forwards both calls to FragmentBlockHandlerDefaults,
 * where wrapBlock returns an empty lambda and runBlock invokes the block immediately.
 */
package app.payments

import androidx.fragment.app.Fragment
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface FragmentBlockHandler {

    fun wrapBlock(fragment: Fragment, block: () -> Unit): () -> Unit
    fun runBlock(fragment: Fragment, block: () -> Unit)

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class FragmentBlockHandlerImpl : FragmentBlockHandler {

        override fun wrapBlock(fragment: Fragment, block: () -> Unit) =
            FragmentBlockHandlerDefaults.wrapBlock(this, fragment, block)

        override fun runBlock(fragment: Fragment, block: () -> Unit) =
            FragmentBlockHandlerDefaults.runBlock(this, fragment, block)

    }

    object FragmentBlockHandlerDefaults {
        // The default wrapper ignores the given block and does nothing when invoked
        fun wrapBlock(
            handler: FragmentBlockHandler,
            fragment: Fragment,
            block: () -> Unit,
        ): () -> Unit = {}
        /**
         * Runs the block synchronously on the calling thread, and neither this nor wrapBlock reads
         * the fragment.
         */
        fun runBlock(handler: FragmentBlockHandler, fragment: Fragment, block: () -> Unit) {
            block()
        }
    }
}
