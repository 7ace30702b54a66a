/*
 * Builds the whole session start-up as one RxJava Completable that does nothing until it is
 * subscribed. It first creates a session over the network when none exists or one is forced. Then
 * it runs three branches at the same time: settings download plus text resources and ban check,
 * component initialization, and survey setup. The callback component starts only after all three
 * succeed. Registered ResourcesListener instances are told about downloaded settings and texts
 * through separate subscriptions kept in a CompositeDisposable, which close() clears.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import injection.config.AppScope
import app.listeners.ResourcesListener
import app.sentinel.SealedBase
import app.sentinel.Unset
import app.session.SessionApi
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowController
import com.zennotor.vcc.android.components.interaction.customerban.CustomerBanChecker
import com.zennotor.vcc.android.components.survey.ending.SurveyEnding
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.ISessionObject
import dagger.Lazy as Supplier
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class PelvitorSessionInitializer(
    private val sessionObject: ISessionObject,
    private val sessionInitializationNetworking: SessionApi,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val webRtcController: Supplier<WebRtcController>,
    private val vp8ConfigurationProvider: EncoderConfigProvider,
    private val screenDebugManager: ScreenDebugManager,
    private val customerBan: CustomerBanChecker,
    private val surveyManagementComponent: SurveyEnding,
    private val sessionCallbackComponent: SessionCallbackComponent
) : SessionInitializer {

    /**
     * A set, so adding the same listener twice registers it once and a single removeListener call
     * removes it.
     */
    private val listeners: MutableSet<ResourcesListener> = mutableSetOf()
    /**
     * Holds only the listener-notification subscriptions, not the chain returned by start, so
     * clearing it cancels pending notifications but leaves a running start-up alone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Because this step is retried, a throw from a later initializer re-runs the earlier ones, and
     * webRtcController.get() yields the same lazily created instance on each try.
     */
    private fun initializeComponents() {
        webRtcController.get().initialize()
        vp8ConfigurationProvider.initialize()
        screenDebugManager.initialize()
    }

    /**
     * Session creation is not retried. validateSession runs before sessionObject.init, so a DTO
     * that fails validation ends the chain with an error and is never stored.
     */
    private fun initializeSessionIfNeeded(forceRecreateSession: Boolean): Completable {
        return if (requiresNewSession(forceRecreateSession)) {
            sessionInitializationNetworking.createSession()
                .doOnSuccess { sessionDTO: VccSessionDTO ->
                    Timber.d("createSession: session created $sessionDTO")
                    validateSession(resultData = sessionDTO)
                    sessionObject.init(sessionDTO)
                }
                .subscribeOn(Schedulers.io())
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    private fun initializeSurveyManagement() {
        surveyManagementComponent.initialize()
    }

    /**
     * For example, a null or "" sessionId gives true even when not forced, while a stored "abc"
     * gives true only when forceRecreateSession is true.
     */
    private fun requiresNewSession(forceRecreateSession: Boolean): Boolean {
        return forceRecreateSession || sessionObject.sessionId.isNullOrEmpty()
    }

    /**
     * Runs as its own subscription rather than inside the settings chain, so the result of the
     * start chain does not depend on listener callbacks.
     */
    private fun scheduleSettingsNotification() {
        disposables.add(
            Completable.fromAction(this::notifySettingsDownloaded)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletableWithDefaults()
        )
    }

    private fun notifySettingsDownloaded() {
        listeners.forEach { it.onSettingsResourcesDownloaded(applicationConfigurationProvider.fastCustomizationConfig) }
    }

    /**
     * Only an Unset state counts as banned. Any other state, including null, lets the chain go on.
     */
    private fun performBanCheck(): Completable {
        return customerBan
            .checkCustomerAllowed()
            .flatMapCompletable { state: SealedBase? ->
                if (state is Unset) {
                    Completable.error(PelvitorInitializingFlowController.CustomerBannedException())
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Fire-and-forget on the io scheduler, so the text-resources step completes once the fetch
     * succeeds, possibly before the provider is updated or listeners are told.
     */
    private fun applyTextResources(resourcesDTO: ResourcesDTO) {
        disposables.add(
            Completable.fromAction { notifyTextResourcesDownloaded(resourcesDTO) }
                .subscribeOn(Schedulers.io())
                .subscribeCompletableWithDefaults()
        )
    }

    private fun notifyTextResourcesDownloaded(dto: ResourcesDTO?) {
        textResourcesProvider.setTextResources(dto)
        textResourcesProvider.printTextResources()
        listeners.forEach { listener: ResourcesListener -> listener.onTextResourcesDownloaded() }
    }

    /**
     * The parameters shadow the fields of the same name, and start passes those very fields. The
     * settings notification is scheduled only after setRemoteSettings completes.
     */
    private fun downloadAppSettings(
        sessionInitializationNetworking: SessionApi,
        applicationConfigurationProvider: IClientApplicationConfigurationProvider
    ): Completable {
        return sessionInitializationNetworking
            .getSettings()
            .flatMapCompletable { settings ->
                Timber.d("createSession: settings downloaded")
                return@flatMapCompletable applicationConfigurationProvider.setRemoteSettings(settings)
                    .doOnComplete { scheduleSettingsNotification() }
            }
    }

    private fun downloadTextResources(sessionInitializationNetworking: SessionApi): Completable {
        return sessionInitializationNetworking
            .fetchResources()
            .doOnSuccess(this::applyTextResources)
            .ignoreElement()
    }

    /**
     * Declared as returning Unit but always throws, so callers can use it as a branch in an
     * if/else.
     */
    private fun throwSessionCreationError(errorCode: CreateSessionErrorCode?): Unit =
        throw PelvitorInitializingFlowController.CreateSessionErrorCodeException(errorCode)

    /**
     * The error code is checked first. A DTO with a non-None code, null included, throws
     * CreateSessionErrorCodeException even when its sessionId is also empty. The empty-id error is
     * raised only when the code is None.
     */
    private fun validateSession(resultData: VccSessionDTO) {
        val errorCode = resultData.errorCode
        val sessionId = resultData.sessionId

        if (errorCode != CreateSessionErrorCode.None) {
            throwSessionCreationError(errorCode)
        } else if (sessionId.isNullOrEmpty()) {
            throwEmptySessionIdError()
        }
    }

    private fun throwEmptySessionIdError() {
        throw PelvitorInitializingFlowController.EmptySessionIdException()
    }

    override fun addListener(listener: ResourcesListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ResourcesListener) {
        listeners.remove(listener)
    }

    /**
     * Each retry(2) re-subscribes up to twice, allowing three attempts per step. A failure in any
     * merged branch errors the merge and disposes the other branches. In that case
     * startCallbackComponent never runs.
     */
    override fun start(forceNewSession: Boolean, flowStream: Completable): Completable {
        val doOnFlowStream = flowStream
            .subscribeOn(Schedulers.io())
            .retry(2)

        val appSettings = downloadAppSettings(sessionInitializationNetworking, applicationConfigurationProvider)
            .subscribeOn(Schedulers.io())
            .retry(2)

        val initComponents = Completable
            .fromCallable(this::initializeComponents)
            .subscribeOn(Schedulers.io())
            .retry(2)

        val initSurvey = Completable
            .fromCallable(this::initializeSurveyManagement)
            .subscribeOn(Schedulers.io())
            .retry(2)

        val textResources = downloadTextResources(sessionInitializationNetworking)
            .subscribeOn(Schedulers.io())
            .retry(2)

        // Text resources must succeed before the ban check is subscribed. Each has its own retry,
        // so a ban-check failure does not refetch the texts.
        val customerBanCheck = textResources
            .andThen(performBanCheck().subscribeOn(Schedulers.io()).retry(2))

        // Not retried. It is subscribed only after the session, settings, ban check, flow stream,
        // components and survey have all completed.
        val startCallbackComponent = Completable
            .fromCallable(this::startCallbackComponent)
            .subscribeOn(Schedulers.io())

        // The flow stream starts only after both the settings and the text resources with the ban check are done
        return initializeSessionIfNeeded(forceNewSession)
            .andThen(
                Completable.mergeArray(
                    Completable.mergeArray(appSettings, customerBanCheck).andThen(doOnFlowStream),
                    initComponents,
                    initSurvey
                )
            )
            .andThen(startCallbackComponent)
            .subscribeOn(Schedulers.io())
    }


    private fun startCallbackComponent() {
        sessionCallbackComponent.start()
    }

    /**
     * Cancels only the pending listener notifications. Listeners stay registered.
     */
    override fun close() {
        disposables.clear()
    }
}
