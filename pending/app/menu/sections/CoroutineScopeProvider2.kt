package app.menu.sections

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface CoroutineScopeProvider {
    fun getIoScope(): CoroutineScope

    fun getComputationScope(): CoroutineScope

    fun getDefault(): CoroutineScope

    @ContributesBinding(boundType = CoroutineScopeProvider::class, scope = AppScope::class)
    @AppScope
    class CoroutineScopeProviderImpl : CoroutineScopeProvider {
        /**
         * Each scope has its own Job, so cancelling one leaves the others running. A failing child
         * launched in a scope cancels that whole scope.
         */
        private val ioScope = CoroutineScope(Job() + Dispatchers.c())
        private val computationScope =
            CoroutineScope(Job() + Dispatchers.b())
        private val defaultScope =
            CoroutineScope(Job() + Dispatchers.a())

        override fun getIoScope(): CoroutineScope = ioScope

        override fun getComputationScope(): CoroutineScope = computationScope

        override fun getDefault(): CoroutineScope = defaultScope
    }
}
