/*
 * Builds DeepLinkStartUpActionHolder instances: get() asks the provider for an action and wraps it
 * through newInstance. The static create and newInstance serve callers that hold either a provider
 * or an action that is already built.
 */
package com.calnono.one.presentation.navigation.evtarix.deeplink

import dagger.internal.Factory
import javax.inject.Provider

class DeepLinkStartUpActionHolderFactory(
    private val startUpActionProvider: Provider<DeepLinkStartUpAction>
) : Factory<DeepLinkStartUpActionHolder> {
    override fun get(): DeepLinkStartUpActionHolder =
        newInstance(
            startUpAction = startUpActionProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(startUpActionProvider: Provider<DeepLinkStartUpAction>) =
            DeepLinkStartUpActionHolderFactory(
                startUpActionProvider = startUpActionProvider
            )

        @JvmStatic
        fun newInstance(startUpAction: DeepLinkStartUpAction) =
            DeepLinkStartUpActionHolder(
                startUpAction = startUpAction
            )
    }
}
