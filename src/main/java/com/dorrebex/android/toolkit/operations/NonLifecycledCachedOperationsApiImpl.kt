/*
 * Caches results per operation name in a Cache stored in the non-lifecycled object map under
 * Cache::class. cacheResult takes one name up front, hooks a listener onto the original action
 * that saves each result there, creating the Cache on first save, and returns an action that
 * replays a saved result or else runs the original.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCacheProvider

class NonLifecycledCachedOperationsApiImpl(
        private val nextOperationNameProvider: NextOperationNameProvider,
        private val nonLifecycledCacheProvider: NonLifecycledCacheProvider
) : NonLifecycledCachedOperationsApi {

    internal val cache get() = nonLifecycledCacheProvider.nonLifecycledObjects[Cache::class] as Cache?

    override fun <P, R> ParamResultAction<P, R>.cacheResult(): ParamResultAction<P, R> {
        val nextOperationName = nextOperationNameProvider.nextOperationName
        // Holds a single listener; onResult on the returned action replaces it instead of adding
        // another.
        var mainOnResult: ValueAction<in R> = ValueAction.NO_OP
        onResult {
            (cache ?: Cache().also { nonLifecycledCacheProvider.nonLifecycledObjects.put(Cache::class, it) })
                    .map[nextOperationName] = it
            mainOnResult.execute(it)
        }
        return object : ParamResultAction<P, R> {
            override infix fun onResult(result: ValueAction<in R>): ParamResultAction<P, R> {
                mainOnResult = result
                return this
            }

            override fun execute(p: P) {
                // A saved null counts as a miss, and on a hit the param is ignored.
                cache?.map?.get(nextOperationName)?.let {
                    @Suppress("UNCHECKED_CAST")
                    (mainOnResult as ValueAction<R>).execute(it as R)
                } ?: this@cacheResult.execute(p)
            }
        }
    }
}
