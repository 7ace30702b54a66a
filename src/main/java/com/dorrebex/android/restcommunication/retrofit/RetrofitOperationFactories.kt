/*
 * Builds a keyed service-call factory for Retrofit calls in two steps. First the raw executor is
 * wrapped in a LifecycleAwareCallRegistry, together with the lifecycle and destroy notifiers, the
 * finish event bus and a cache keyed by cacheKey. That registry is then handed to
 * OperationFactoryByKeyImpl along with the action provider, service locator, state registry and
 * coroutine scope.
 */
package com.dorrebex.android.restcommunication.retrofit

import actions.ActionProviderFactory as NoCodePaymentsFragmentInjector
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.restcommunication.OperationFactoryByKeyImpl
import com.dorrebex.android.restcommunication.KeyedServiceCallFactory
import com.dorrebex.android.restcommunication.LifecycleAwareCallRegistry
import com.dorrebex.android.restcommunication.NonLifecycledHolder
import com.dorrebex.android.restcommunication.ServiceLocator
import com.dorrebex.android.restcommunication.TaggedCallRegistry
import com.dorrebex.android.restcommunication.UnsafeExecutor
import com.dorrebex.android.restcommunication.results.ResultEvent
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

object RetrofitOperationFactories {

    @JvmStatic
    fun createOperationFactory(
        cacheKey: String,
        onFinishEventBus: EventSource<Unit>,
        safeLifecycleNotifier: SafeCycleNotifier,
        destroyNotifier: DestroyNotifier,
        actionProvider: NoCodePaymentsFragmentInjector,
        stateRestorer: StateRegistry,
        nonLifecycledObjectsCache: NonLifecycledHolder<String>,
        retrofitExecutor: UnsafeExecutor<out ResultEvent<*>, Call<*>>,
        serviceProvider: ServiceLocator,
        coroutineScope: CoroutineScope
    ): KeyedServiceCallFactory<Call<out Any>> {
        // The registry has to exist first because OperationFactoryByKeyImpl takes it as its first
        // argument. cacheKey fixes TAG to String, so the cache must be a
        // NonLifecycledHolder<String>.
        val taggedCallRegistry =
            createSafeLifecycleOperationExecutor(
                retrofitExecutor,
                safeLifecycleNotifier,
                destroyNotifier,
                onFinishEventBus,
                cacheKey,
                nonLifecycledObjectsCache
            )
        return OperationFactoryByKeyImpl(
            taggedCallRegistry,
            actionProvider,
            serviceProvider,
            stateRestorer,
            coroutineScope
        )
    }

    /**
     * TAG is used twice: as the registry's tag type and as the cache key type. The final lambda
     * calls Retrofit's Call.cancel(), which lets the registry cancel its calls.
     */
    private fun <EVENT, TAG> createSafeLifecycleOperationExecutor(
        unsafeExecutor: UnsafeExecutor<out EVENT, Call<*>>,
        lifecycleNotifier: SafeCycleNotifier,
        destroyNotifier: DestroyNotifier,
        onFinishEventBus: EventSource<Unit>,
        uniqueExecutorKeyForCache: TAG,
        nonLifecycledObjectsCache: NonLifecycledHolder<TAG>
    ): TaggedCallRegistry<EVENT, TAG, Call<*>> = LifecycleAwareCallRegistry<EVENT, TAG, Call<*>, TAG>(
        unsafeExecutor,
        lifecycleNotifier,
        destroyNotifier,
        onFinishEventBus,
        uniqueExecutorKeyForCache,
        nonLifecycledObjectsCache,
        { it.cancel() }
    )
}
