/*
 * Wraps three callback-based service calls in RxJava Singles: creating a mobile session, fetching
 * client app settings, and fetching text resources. Each public method returns a Single built from
 * a subscribe function. That function first checks disposal, then calls the underlying service
 * with a success callback that forwards to the emitter's onSuccess and an error callback that
 * forwards to onError. Nothing is requested until a subscriber subscribes, and each subscription
 * triggers a fresh call. Session creation builds its request from device, version and
 * configuration data, and is the only call that is retried.
 */
package app.session

import injection.config.AppScope as b_2
import android.os.Build
import app.config4.InteractionConfig
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.checkUnsupportedFeatures
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.ClientPlatform
import com.zennotor.vcc.android.rest.ClientTechInformation
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IConfigurationService
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

/**
 * Service responsible for creating mobile sessions and fetching client settings and text resources.
 */
@b_2
class MobileSessionService(
    private val clientSessionService: IVccClientSessionService,
    private val interactionConfig: InteractionConfig,
    private val clientSystemInfoProvider: IClientSystemInfoProvider,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val configurationService: IConfigurationService,
) : SessionApi {

    /**
     * Create new mobile session with device information
     */
    private fun createSessionOnSubscribe(emitter: SingleEmitter<VccSessionDTO>) {
        // If the subscriber disposed before this function runs, no request is built or sent and
        // the Single never emits.
        if (emitter.isDisposed) return

        // The same resolution value goes into the request and into
        // DeviceInfoHelper.setVideoResolution below.
        val resolution = clientSystemInfoProvider.screenResolution

        val deviceInfo = ClientTechInformation().apply {
            operatingSystem = "Android ${Build.VERSION.RELEASE}"
            this.resolution = resolution.toString()
            // Spaces in the device model become hyphens, so "Pixel 7 Pro" is sent as
            // "Pixel-7-Pro".
            webBrowser = Build.MODEL.replace(" ", "-")
            platform = ClientPlatform.MobileAndroid
        }

        val sessionDto =
            VccCreateMobileSessionDTO().apply {
                clientIpAddress = DeviceInfoHelper.getLocalIpAddress()
                version = interactionConfig.getVersion()
                clientTechInformation = deviceInfo
                initParams = applicationConfigurationProvider.getInitParams()
                unsupportedFeatures = checkUnsupportedFeatures()
            }

        // This runs before the request is sent, so it happens on every attempt, including retries
        // and attempts that later fail.
        DeviceInfoHelper.setVideoResolution(resolution)
        Timber.d("Created mobile session request: sessionDto: %s", sessionDto)

        // The emitter is captured in both callbacks, so whichever callback the service invokes
        // ends this subscription's Single.
        clientSessionService.createMobileSession(
            sessionDto,
            { onSessionCreated(emitter, it) },
            { onSessionError(emitter, it) },
        )
    }

    private fun onSessionCreated(emitter: SingleEmitter<VccSessionDTO>, sessionDto: VccSessionDTO) {
        emitter.onSuccess(sessionDto)
    }

    private fun onSessionError(emitter: SingleEmitter<VccSessionDTO>, error: Exception) {
        emitter.onError(error)
    }

    /**
     * Fetch client app settings
     */
    private fun fetchSettingsOnSubscribe(emitter: SingleEmitter<ClientAppSettingsDTO>) {
        if (emitter.isDisposed) return
        configurationService.getClientAppSettings(
            { onSettingsFetched(emitter, it) },
            { onSettingsError(emitter, it) },
        )
    }

    private fun onSettingsFetched(
        emitter: SingleEmitter<ClientAppSettingsDTO>,
        settings: ClientAppSettingsDTO,
    ) {
        emitter.onSuccess(settings)
    }

    private fun onSettingsError(emitter: SingleEmitter<ClientAppSettingsDTO>, error: Exception) {
        emitter.onError(error)
    }

    /**
     * Fetch text resources
     */
    private fun fetchResourcesOnSubscribe(emitter: SingleEmitter<ResourcesDTO>) {
        if (emitter.isDisposed) return
        configurationService.getClientTextResources(
            { onResourcesFetched(emitter, it) },
            { onResourcesError(emitter, it) },
        )
    }

    private fun onResourcesFetched(
        emitter: SingleEmitter<ResourcesDTO>,
        resources: ResourcesDTO,
    ) {
        emitter.onSuccess(resources)
    }

    private fun onResourcesError(emitter: SingleEmitter<ResourcesDTO>, error: Exception) {
        emitter.onError(error)
    }

    override fun fetchResources(): Single<ResourcesDTO> {
        // Unlike createSession, there is no retry here, so the first error reaches the subscriber
        // directly.
        return Single.create(SingleOnSubscribe(::fetchResourcesOnSubscribe))
    }

    override fun createSession(): Single<VccSessionDTO> {
        // retry(2L) resubscribes up to two more times after an error, for at most three attempts.
        // Each attempt rebuilds the request from scratch, and only the third failure's error
        // reaches the subscriber.
        return Single.create(SingleOnSubscribe(::createSessionOnSubscribe)).retry(2L)
    }

    override fun getSettings(): Single<ClientAppSettingsDTO> {
        return Single.create(SingleOnSubscribe(::fetchSettingsOnSubscribe))
    }
}
