/*
 * Provides app-wide singletons: the application context, name and version strings read from
 * injected services, a notification helper with one download channel, a root checker, fixed build
 * values, feature flags copied from FeatureFlags, and a Gson instance with custom adapters for
 * several DTO types.
 */
package com.calnono.one.pl.di.modules

import app.appcenter.FeatureFlags
import injection.config.AppScope
import android.app.Application
import android.content.Context
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import com.calnono.one.pl.app.AppConstants
import com.calnono.one.pl.app.AppStringIds
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.lanvodex.data.adapter.RealTimeOfferListDTOTypeAdapter
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import com.squareup.anvil.annotations.ContributesTo
import com.google.gson.reflect.TypeToken
import app.resources5.LocalizedStrings
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import notification.channels.NotificationHelper
import notifications.NotificationChannelConfig
import rootcheck.RootBeer
import app.config3.DeviceInfo
import actionjson.ActionAdapter
import app.omni.serialization.OmniRetailCustomersDeserializer
import currency.PolandCurrencyDTOAdapter
import cache2.CacheAdapter

@ContributesTo(AppScope::class)
object ApplicationModule {
    @AppScope
    fun provideAcceptSSlErrorsOnWebViewsEnabled() = FeatureFlags.crashReportingEnabled

    @AppScope
    fun provideApplicationContext(application: Application): Context =
        application.applicationContext

    /**
     * Looks up the string for AppStringIds.STRING_ID through the injected loader, so the name is
     * whatever that loader returns for the ID.
     */
    @AppScope
    fun provideApplicationName(stringLoader: LocalizedStrings): CharSequence {
        val stringId = AppStringIds.STRING_ID
        return stringLoader.getString(stringId)
    }

    @AppScope
    fun provideBlikContactlessIssuerId(): Long = AppConstants.DEFAULT_TIMEOUT

    /**
     * Always "release", however the app was built.
     */
    @AppScope
    fun provideBuildType(): String = "release"

    /**
     * Passes a single channel config whose ID and display name are fixed strings.
     */
    @AppScope
    fun provideCustomNotificationManager(
        context: Context,
        imageManager: ImageManager,
        appScope: CoroutineScopeProvider
    ): NotificationHelper =
        NotificationHelper(
            context = context,
            imageManager = imageManager,
            appScope = appScope,
            notificationChannelConfig = listOf(
                NotificationChannelConfig(
                    channelId = "DOWNLOAD_ID",
                    channelName = "DOWNLOAD_CHANNEL"
                )
            ),

            )

    /**
     * Each registerTypeAdapter call binds its adapter to that exact type, so subclasses are not
     * covered; the TypeToken entry matches only ArrayList<RealTimeOfferDTO>, not other list types
     * of that element.
     */
    @AppScope
    fun provideGson(): Gson = GsonBuilder()
        .f()
        .e()
        .registerTypeAdapter(ActionDTO::class.java, ActionAdapter())
        .registerTypeAdapter(PolandCurrencyDTO::class.java, PolandCurrencyDTOAdapter())
        .registerTypeAdapter(Cache::class.java, CacheAdapter())
        .registerTypeAdapter(
            OmniRetailCustomersDetailResponseDTO::class.java,
            OmniRetailCustomersDeserializer()
        )
        .registerTypeAdapter(
            object : TypeToken<ArrayList<RealTimeOfferDTO>>() {}.type,
            RealTimeOfferListDTOTypeAdapter()
        )
        .create()


    @AppScope
    fun provideIsAppVariantRelease() = true

    @AppScope
    fun provideLogEnabled() = FeatureFlags.loggingEnabled

    /**
     * RootBeer is given the Application object itself rather than the provided Context.
     */
    @AppScope
    fun provideRootBeer(application: Application): RootBeer = RootBeer(application)

    @AppScope
    fun provideTrackEnabled() = FeatureFlags.tracingEnabled

    @AppScope
    fun provideVersionName(deviceInfoManager: DeviceInfo): String {
        return deviceInfoManager.getAppVersionName()
    }
}
