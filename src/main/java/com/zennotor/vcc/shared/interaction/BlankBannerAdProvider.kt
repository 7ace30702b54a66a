/*
 * Serves as the banner ad provider, but every call only logs that banner support has ended and
 * returns an empty result. The injected dependencies are accepted as plain parameters and are not
 * kept.
 */
package com.zennotor.vcc.shared.interaction

import injection.config.AppScope
import com.zennotor.util.Action0
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IClientOperationService

import timber.log.Timber

@AppScope
class BlankBannerAdProvider(
    clientOperationService: IClientOperationService,
    clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    sessionObject: ISessionObject
) : IBannerAdProvider {

    /**
     * Null tells callers that there is no ad to show.
     */
    override fun getBannerAd(): BannerAdData? {
        Timber.w("Pelvitor banner functionality is no longer supported")
        return null
    }

    /**
     * Both time getters report zero display time.
     */
    override fun getTimeForSingleImageInMilliseconds(): Int {
        Timber.w("Pelvitor banner functionality is no longer supported")
        return 0
    }

    override fun getTimeForSingleImageInSeconds(): Int {
        Timber.w("Pelvitor banner functionality is no longer supported")
        return 0
    }

    /**
     * This one logs at error level, while the other members log a warning.
     */
    override fun initialize() {
        Timber.e("Pelvitor banner functionality is no longer supported")
    }

    /**
     * Reports no ad for every interaction type.
     */
    override fun isBannerAdAvailable(interactionType: InteractionType): Boolean {
        Timber.w("Pelvitor banner functionality is no longer supported")
        return false
    }

    /**
     * The handler is discarded, so it is never invoked.
     */
    override fun registerForBannerAdChange(handler: Action0) {
        Timber.w("Pelvitor banner functionality is no longer supported")
    }
}
