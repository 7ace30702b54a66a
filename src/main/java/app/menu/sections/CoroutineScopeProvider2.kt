/*
 * Supplies three app-wide coroutine scopes, each with its own Job, so cancelling one leaves the
 * others running; Anvil binds the implementation as the provider in AppScope.
 */
package app.menu.sections

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface CoroutineScopeProvider {
    val ioScope: CoroutineScope

    val computationScope: CoroutineScope

    val default: CoroutineScope

    @ContributesBinding(boundType = CoroutineScopeProvider::class, scope = AppScope::class)
    @AppScope
    class CoroutineScopeProviderImpl : CoroutineScopeProvider {
        /**
         * Launches here run on the main thread's dispatcher.
         */
        override val ioScope = CoroutineScope(Job() + Dispatchers.Main)
        /**
         * Backed by the IO dispatcher.
         */
        override val computationScope =
            CoroutineScope(Job() + Dispatchers.IO)
        private val defaultScope =
            CoroutineScope(Job() + Dispatchers.Default)

        /**
         * Every read returns the same scope.
         */
        override val default: CoroutineScope get() = defaultScope
    }
}
