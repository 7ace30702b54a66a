/*
 * Builds a `LanvoDexRenderDelegate` for Dagger from four providers: a real-time offer action
 * handler, an image manager, a feature flag and an analytics tracker. `get()` takes one value from
 * each provider and passes them to `newRenderDelegate`, which calls the constructor. `create` only
 * stores the providers, so nothing is resolved until `get()` is called.
 */
package com.calnono.one.lanvodex.ui

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.image.ImageManager
import dagger.internal.Factory
import app.featureflags.FeatureFlag
import javax.inject.Provider
import lanvodex.action.RealTimeOfferActionHandler

class LanvoDexRenderDelegateFactory(
    private val rtoActionHandler: Provider<RealTimeOfferActionHandler>,
    private val imageManager: Provider<ImageManager>,
    private val lanvoDexConfig: Provider<FeatureFlag>,
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<LanvoDexRenderDelegate> {

    /**
     * Calls each Provider at the moment `get()` runs, so every call builds a new delegate; any
     * sharing of the dependencies depends on how the providers are scoped.
     */
    override fun get(): LanvoDexRenderDelegate = newRenderDelegate(
        rtoActionHandler.get(),
        imageManager.get(),
        lanvoDexConfig.get(),
        trackerManager.get()
    )

    companion object {
        // Only wraps the providers; no dependency is requested here.
        @JvmStatic
        fun create(
            rtoActionHandler: Provider<RealTimeOfferActionHandler>,
            imageManager: Provider<ImageManager>,
            lanvoDexConfig: Provider<FeatureFlag>,
            trackerManager: Provider<AnalyticsTracker>
        ): LanvoDexRenderDelegateFactory = LanvoDexRenderDelegateFactory(
            rtoActionHandler,
            imageManager,
            lanvoDexConfig,
            trackerManager
        )

        // Argument order must match the LanvoDexRenderDelegate constructor. Both get() and
        // this path build the delegate with the same wiring.
        @JvmStatic
        fun newRenderDelegate(
            rtoActionHandler: RealTimeOfferActionHandler,
            imageManager: ImageManager,
            lanvoDexConfig: FeatureFlag,
            trackerManager: AnalyticsTracker
        ): LanvoDexRenderDelegate = LanvoDexRenderDelegate(
            rtoActionHandler,
            imageManager,
            lanvoDexConfig,
            trackerManager
        )
    }
}
