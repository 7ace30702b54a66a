/*
 * Builds ActivityNavigatorImpl for Dagger. The create method only stores the three providers, and
 * get resolves them at call time and hands the results to newInstance. The companion methods are
 * JvmStatic, so Java callers can reach them directly as static methods.
 */
package com.calnono.one.presentation.navigation

import android.content.Context
import dagger.internal.Factory
import app.intent.IntentNavigator
import javax.inject.Provider

class ActivityNavigatorImpl_Factory(
    private val contextProvider: Provider<Context>,
    private val coreActivityProvider: Provider<ActivityProvider>,
    private val intentManagerProvider: Provider<IntentNavigator>
) : Factory<ActivityNavigatorImpl> {

    /**
     * Each call constructs a new navigator from values freshly requested from the providers.
     */
    override fun get(): ActivityNavigatorImpl =
        newInstance(contextProvider.get(), coreActivityProvider.get(), intentManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            coreActivityProvider: Provider<ActivityProvider>,
            intentManagerProvider: Provider<IntentNavigator>
        ): ActivityNavigatorImpl_Factory =
            ActivityNavigatorImpl_Factory(contextProvider, coreActivityProvider, intentManagerProvider)

        @JvmStatic
        fun newInstance(
            context: Context,
            coreActivityProvider: ActivityProvider,
            intentManager: IntentNavigator
        ): ActivityNavigatorImpl = ActivityNavigatorImpl(context, coreActivityProvider, intentManager)
    }
}
