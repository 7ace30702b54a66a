/*
 * Builds GlobalErrorManager instances for Dagger, resolving the GlobalErrorMapper through a
 * Provider on every get() call.
 */
package com.calnono.one.domain.error

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory

public class GlobalErrorManager_Factory(
    private val defaultErrorMapper: Provider<GlobalErrorMapper>,
) : Factory<GlobalErrorManager> {
    /**
     * Returns a new manager on each call, using whatever mapper the provider returns at that
     * moment.
     */
    public override fun `get`(): GlobalErrorManager =
        newInstance(defaultErrorMapper.`get`())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(defaultErrorMapper: Provider<GlobalErrorMapper>):
            GlobalErrorManager_Factory = GlobalErrorManager_Factory(defaultErrorMapper)

        // The direct construction path that get() uses; it can also be called with a mapper
        // instead of a Provider.
        @JvmStatic
        @MethodMarker
        public fun newInstance(defaultErrorMapper: GlobalErrorMapper): GlobalErrorManager =
            GlobalErrorManager(defaultErrorMapper)
    }
}
