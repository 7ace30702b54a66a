/*
 * Abstract base for the app's activities that wires injected collaborators into the Android
 * lifecycle and implements the shared closing, navigation and error-handling paths. onCreate
 * injects all dependencies, subscribes to the two error streams and registers this activity as
 * navigator; onDestroy undoes these steps in reverse. onResume starts incoming-broadcast
 * monitoring and shake detection, and onPause stops both, so they run only while the activity is
 * in front. Every close path follows the same order: broadcast the result, broadcast that the
 * session closed, then finish(), which also hides the keyboard. Remote-logger errors appear as
 * alert dialogs kept in activeAlertDialogs until the user silences them or the activity is
 * destroyed.
 */
package com.zennotor.vcc.android.activities

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IntegerRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.R
import com.zennotor.util.extensions.hideKeyboard as hideSoftKeyboard
import com.zennotor.util.extensions.stackTraceToString
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.transfer.InteractionIntentConfig
import com.zennotor.vcc.android.activities.widgets.dialogs.LogFilesDialog
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.communication.IncomingBroadcastListener
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.FlavorChecker
import com.squareup.seismic.ShakeDetector
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.ImageAdType
import com.zennotor.vcc.android.service.VccInitializationService
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.EventsSubscriber
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import app.lifecycle2.AppLifecycleMonitor
import app.provider.impl.InteractionController
import app.provider.impl.InteractionController.ClosingAction
import app.provider.impl.NavigatorHolder
import app.video.session.VideoSession
import app.events3.ScreenOrientationChangedEvent
import app.di.init.InjectionHolder
import events2.ApplicationErrorEvent
import events2.RemoteLoggerErrorActivityEvent
import factory.MutableNavigatorHolder
import interaction.pelvitor.exit.ExitActionsNavigator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The ask* answers, the lock hook and the closing methods are defaults that subclasses may
 * override, because override members stay open unless marked final.
 */
abstract class VccBaseActivity : AppCompatActivity(), ShakeDetector.Listener, IncomingBroadcastListener, InteractionController, EventsSubscriber {

    @Inject
    lateinit var sensorManager: SensorManager

    @Inject
    lateinit var vccStatisticsAggregator: IVccStatisticsAggregator

    @Inject
    lateinit var externalAppCommunicationApi: ExternalAppCommunicationApi

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var applicationConfigurationProvider: IClientApplicationConfigurationProvider

    @Inject
    lateinit var interactionObject: IInteractionObject

    @Inject
    lateinit var webRtcObject: WebRtcObject

    @Inject
    lateinit var videoComponent: VideoSession

    @Inject
    lateinit var userInactivityMonitor: UserInactivityManager

    @Inject
    lateinit var globalInactivityMonitor: UserActivityReporter

    @Inject
    lateinit var interactionEventAggregator: IInteractionEventAggregator

    @Inject
    lateinit var flavorChecker: FlavorChecker

    @Inject
    lateinit var lifecycleAppStateComponent: AppLifecycleMonitor

    /**
     * Subscribed in subscribeErrorEvents; every event on it finishes this activity.
     */
    @Inject
    lateinit var applicationErrorEventStream: Observable<ApplicationErrorEvent>

    @Inject
    lateinit var remoteLoggerErrorActivityEventStream: Observable<RemoteLoggerErrorActivityEvent>

    /**
     * Set to this activity in onCreate and cleared with the same instance in onDestroy.
     */
    @Inject
    lateinit var applicationNavigatorSetter: MutableNavigatorHolder

    @Inject
    lateinit var navigatorProvider: NavigatorHolder

    @Inject
    lateinit var exitActionsNavigator: ExitActionsNavigator

    @Inject
    lateinit var clientWindowStateController: ClientWindowStateController

    /**
     * Assigned by both setContentView overloads, so subclasses must not read it before calling
     * setContentView.
     */
    protected lateinit var fastCustomizationConfig: FastCustomizationConfig
    /**
     * Null until the first onResume; a new detector replaces the old one on each resume.
     */
    private var shakeDetector: ShakeDetector? = null
    /**
     * Once the silencing button sets this to true, nothing here resets it, so this activity
     * instance shows no more remote-logger dialogs.
     */
    private var hideErrorPopups = false
    /**
     * Dialogs are added after show() and are not removed when closed, so the cancel loops also
     * reach dialogs that are already dismissed.
     */
    private val activeAlertDialogs = ArrayList<AlertDialog>()
    /**
     * Required by EventsSubscriber; the error subscriptions made in subscribeErrorEvents are
     * handed to its collect().
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun setContentView(layoutResID: Int) {
        // super runs first so that getMainLayout can find views in the inflated layout; the style
        // background is then applied to whichever container it returns.
        super.setContentView(layoutResID)
        fastCustomizationConfig = styleProvider.fastCustomizationConfig
        styleProvider.setApplicationViewBackground(getMainLayout())
        logScreenProportion()
    }

    override fun setContentView(view: View?) {
        // Same steps as the layout-id overload; if none of the known containers exists,
        // getMainLayout returns null and that null goes to setApplicationViewBackground.
        super.setContentView(view)
        fastCustomizationConfig = styleProvider.fastCustomizationConfig
        styleProvider.setApplicationViewBackground(getMainLayout())
        logScreenProportion()
    }

    private fun dismissAllErrorPopups() {
        // The flag is set before cancelling, so dialogs for events that arrive later are never
        // created.
        hideErrorPopups = true
        for (dialog in activeAlertDialogs) {
            dialog.cancel()
        }
    }

    private fun goToInteractionActivity() {
        // Always asks for the front camera; finishing afterwards keeps this activity out of the
        // back stack behind the interaction screen.
        val intent: Intent = PelviTorMainActivity.prepareMainActivityIntent(
            this,
            InteractionIntentConfig.Builder()
                .setIsFrontCamera(true)
                .build()
        )

        startActivity(intent)
        finish()
    }

    private fun logScreenProportion() {
        Timber.d("Screen proportion:%s", DeviceInfoHelper.getProportion())
    }

    /**
     * The whole body is inside try, so a failure while building or showing the dialog is logged
     * and does not reach the Rx onNext handler that calls this method.
     */
    private fun onRemoteLoggerErrorActivityEvent(ev: RemoteLoggerErrorActivityEvent) {
        try {
            // A finishing activity cannot safely show a dialog, so such events are ignored apart
            // from the catch-all logging.
            if (!isFinishing) {
                // spróbuj odblokować ui
                handleUILockEvent(false)

                // A dialog appears only when the build flavor enables error dialogs and the user
                // has not silenced them.
                if (flavorChecker.isErrorDialogsEnabled() && !hideErrorPopups) {
                    val dialogue = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setTitle(
                            textResourcesProvider.getText(
                                ApplicationTextResourcesKey.ErrorRemoteExceptionHeaderInfo,
                                resources.getText(android.R.string.dialog_alert_title).toString()
                            )
                        )
                        .setMessage(ev.message)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { _, _ -> }
                        .setNegativeButton(
                            "cicho",
                            DialogInterface.OnClickListener { _, _ -> dismissAllErrorPopups() })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .create()
                    Timber.w("onRemoteLoggerErrorActivityEvent, showing alertdialog")
                    dialogue.show()
                    // Tracked only after a successful show(); if show() throws, the catch logs it
                    // and the dialog is not added.
                    activeAlertDialogs.add(dialogue)
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "onRemoteLoggerErrorActivityEvent, ERROR, exc")
        }
    }

    private fun sendGlobalResultBroadcast(result: Int) {
        // 1 means success and any other value means error; for example finishWithErrorBroadcast
        // passes 0 and so sends broadcastClosedWithError.
        if (result == 1)
            externalAppCommunicationApi.broadcastClosedSuccessfully()
        else
            externalAppCommunicationApi.broadcastClosedWithError()
    }

    private fun setActionBar() {
        // Does nothing when the theme provides no support action bar; otherwise the bar is styled
        // and then hidden.
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayUseLogoEnabled(false)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, ColorIds.actionBarColor)))
            it.hide()
        }
    }

    private fun showLogPanel() {
        // The dialogShown check stops repeated shakes from opening a second log dialog on top of
        // the first.
        if (applicationConfigurationProvider.getCustomerAllowDisplayLogs() && !LogFilesDialog.dialogShown) {
            val dialog = LogFilesDialog.newInstance()
            dialog.show(supportFragmentManager, null)
        }
    }

    private fun startDeviceShakeDetection(sensorManager: SensorManager) {
        Timber.d("startDeviceShakeDetection")
        // Uses this activity as the listener, so hearShake runs on each detected shake until
        // stopDeviceShakeDetection.
        shakeDetector = ShakeDetector(this@VccBaseActivity)
        shakeDetector!!.start(sensorManager, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun startExternalAppCommunicationMonitoring() {
        Timber.d("startExternalAppCommunicationMonitoring")
        externalAppCommunicationApi.startIncomingBroadcastsMonitoring(this)
    }

    private fun stopDeviceShakeDetection() {
        Timber.d("stopDeviceShakeDetection")
        // The detector is still null if onPause runs before any onResume.
        if (shakeDetector != null) {
            shakeDetector!!.stop()
        }
    }

    private fun stopExternalAppCommunicationMonitoring() {
        Timber.d("stopExternalAppCommunicationMonitoring")
        externalAppCommunicationApi.stopIncomingBroadcastsMonitoring()
    }

    /**
     * Both streams are observed on the main thread because their handlers call finish() and create
     * dialogs. This is called once, from onCreate.
     */
    private fun subscribeErrorEvents() {
        (
            applicationErrorEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeWithDefaults(
                onNext = {
                    Timber.d("Finishing activity %s due to application fallback.", it)
                    finish()
                })
        ).collect()

        (
            remoteLoggerErrorActivityEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeWithDefaults(
                onNext = {
                    Timber.d("events2.RemoteLoggerErrorActivityEvent, ev: %s", it)
                    onRemoteLoggerErrorActivityEvent(it)
                })
        ).collect()
    }

    /**
     * All three ask* defaults answer CancelAnswer at once without prompting the user.
     */
    override fun askIfCancelSendingMessage(): Single<ClosingAction> {
        return Single.just(ClosingAction.CancelAnswer)
    }

    override fun askIfDisconnect(): Single<ClosingAction> {
        return Single.just(ClosingAction.CancelAnswer)
    }

    override fun askIfDisconnectOrClose(): Single<ClosingAction> {
        return Single.just(ClosingAction.CancelAnswer)
    }

    protected fun backToMenu() {
        TraceLog.trace("backToMenu...")
        finish()
    }

    protected fun changeViewVisibility(v: View, isVisible: Boolean) {
        v.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Both closePelvitor overloads end in the success broadcast; the reason is only logged.
     */
    override fun closePelvitor() {
        Timber.d("closePelvitor without reason")
        this.finishWithSuccessBroadcast()
    }

    override fun closePelvitor(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("closePelvitor: closingReasonInfo:$closingReasonInfo")
        this.finishWithSuccessBroadcast()
    }

    /**
     * The reason is ignored and this behaves exactly like closePelvitor.
     */
    override fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo) {
        Timber.w("closePelvitorWithSummary: not implemented summary screen, finishing without summary")
        this.finishWithSuccessBroadcast()
    }

    override fun finish() {
        // Every finish path here, including backToMenu and the broadcast variants, hides the soft
        // keyboard before the activity goes away.
        hideKeyboard()
        super.finish()
    }

    protected fun finishWithDueUserInactivityBroadcast() {
        // Sends the inactivity termination instead of a success or error result, then the
        // session-closed broadcast.
        Timber.d("finishWithDueUserInactivityBroadcast")
        externalAppCommunicationApi.broadcastTerminatedDueUserInactivity()
        externalAppCommunicationApi.broadcastSessionClosed()
        finish()
    }

    protected fun finishWithErrorBroadcast() {
        // 0 selects the error broadcast in sendGlobalResultBroadcast; session-closed always
        // follows the result.
        sendGlobalResultBroadcast(0)
        externalAppCommunicationApi.broadcastSessionClosed()
        finish()
    }

    /**
     * Open so subclasses can add steps; all closePelvitor variants and the default
     * goToBackgroundInitialization end up here.
     */
    protected open fun finishWithSuccessBroadcast() {
        Timber.d("finishWithSuccessBroadcast")
        sendGlobalResultBroadcast(1)
        externalAppCommunicationApi.broadcastSessionClosed()
        finish()
    }

    // The last container found in this order wins
    open fun getMainLayout(): View? {
        // For example, if both mainContainer and rootContainer exist, rootContainer is returned; a
        // null from a later lookup keeps the earlier match, and null is returned when none exist.
        var view: View? = findViewById<View>(ViewIds.mainContainer)
        view = findViewById<View>(ViewIds.contentContainer) ?: view
        view = findViewById<View>(ViewIds.rootContainer) ?: view
        view = findViewById<View>(ViewIds.legacyRootContainer) ?: view
        view = findViewById<View>(ViewIds.fallbackRootContainer) ?: view
        return view
    }

    protected fun getInt(@IntegerRes id: Int): Int {
        return resources.getInteger(id)
    }

    /**
     * By default this closes with a success broadcast rather than starting any initialization.
     */
    open fun goToBackgroundInitialization() {
        this.closePelvitor();
    }

    /**
     * Empty hook; onRemoteLoggerErrorActivityEvent calls it with false before it shows an error
     * dialog.
     */
    open fun handleUILockEvent(isLocked: Boolean) {
    }

    /**
     * ShakeDetector.Listener callback while detection runs between onResume and onPause; the log
     * panel appears only if the configuration allows it.
     */
    override fun hearShake() {
        Timber.i("onDeviceShaked")
        showLogPanel()
    }

    protected fun hideKeyboard() {
        hideSoftKeyboard(0)
    }

    fun isActive(): Boolean {
        // Based on the shared app visibility state, not on this activity's own lifecycle state.
        return clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Foreground
    }

    protected val isOrientationPortrait: Boolean
        get() = DeviceInfoHelper.isOrientationPortrait(this)


    override fun notifyReconnectFailed() {
        Timber.w("notifyReconnectFailed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged (VccBase): newConfig: %s", newConfig)

        // Reads metrics from Resources.getSystem(), meaning system-wide display values instead of
        // this activity's resources, and sends width, height and density to subscribers.
        interactionEventAggregator.publish(
            ScreenOrientationChangedEvent(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels,
                Resources.getSystem().displayMetrics.density,
            )
        )
        logScreenProportion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before setActionBar and subscribeErrorEvents, since both use
        // injected or lateinit state.
        super.onCreate(savedInstanceState)
        title = " "

        InjectionHolder.getUiComponent().inject(this)

        setActionBar()
        subscribeErrorEvents()

        lifecycleAppStateComponent.onActivityCreated()
        applicationNavigatorSetter.setNavigator(this)
    }

    override fun onDestroy() {
        // Cancels every tracked dialog before super.onDestroy so that none outlives the activity
        // window.
        for (dialog in activeAlertDialogs) {
            dialog.cancel()
            Timber.w("onRemoteLoggerErrorActivityEvent, canceling alertdialog")
        }

        lifecycleAppStateComponent.onActivityDestroyed()
        // Comes from EventsSubscriber and pairs with the collect() calls made in
        // subscribeErrorEvents.
        unsubscribeEvents()
        applicationNavigatorSetter.clearNavigator(this)

        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Mirrors onResume so the broadcast listener and the sensor listener are released whenever
        // the activity leaves the foreground.
        stopExternalAppCommunicationMonitoring()
        stopDeviceShakeDetection()
    }

    override fun onResume() {
        super.onResume()
        startExternalAppCommunicationMonitoring()
        startDeviceShakeDetection(sensorManager)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the lifecycle monitor sees each start and stop of this activity.
        lifecycleAppStateComponent.onActivityForegrounded()
    }

    override fun onStop() {
        super.onStop()
        lifecycleAppStateComponent.onActivityBackgrounded()
    }

    override fun onUserInteraction() {
        // Runs on every touch or key event; it restarts the local inactivity timer and reports
        // activity to the app-wide reporter.
        super.onUserInteraction()
        userInactivityMonitor.start()
        globalInactivityMonitor.onUserActivity()
    }

    protected fun setStaticAdSize(imageViewToChange: ImageView?, adToShow: Bitmap?, adType: ImageAdType) {
        // A null view makes this a no-op; a null bitmap still changes the size and makes the view
        // visible.
        if (imageViewToChange != null) {
            val params: ViewGroup.LayoutParams = imageViewToChange.layoutParams
            params.height = when (adType) {
                ImageAdType.FullScreen -> ViewGroup.LayoutParams.MATCH_PARENT
                // Half the usable height, e.g. 1600 pixels without the status bar gives a height
                // of 800; types other than FullScreen and Horizontal use WRAP_CONTENT.
                ImageAdType.Horizontal -> (DeviceInfoHelper.getScreenHeightWithoutStatusBar(this) * 0.5).toInt()
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT

            imageViewToChange.setImageBitmap(adToShow)
            imageViewToChange.visibility = View.VISIBLE
        }
    }

    override fun showInteractionView() {
        // The launch is tied to lifecycleScope and is cancelled on destroy; repeatOnLifecycle
        // waits until RESUMED, or runs at once if the activity is already resumed, and finish()
        // inside the navigation ends it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                goToInteractionActivity()
            }
        }
    }


    fun startErrorActivity(throwable: Throwable?, intent: Intent?) {
        // The order is: log, statistics summary, publish the fallback event, stop the services,
        // then start the error screen.
        Timber.w("startErrorActivity, intent: %s, throwable: %s", intent, throwable)
        Timber.e("Trace: %s", Thread.currentThread().stackTrace.contentToString())

        if (throwable == null) {
            Timber.w("Error with initialization/session failed (throwable nulled out)")
        } else {
            Timber.e("Unrecoverable error intercepted. Cleaning up. Cause:%s ", throwable.stackTraceToString())
        }

        vccStatisticsAggregator.logSummary()
        try {
            Timber.w("Publishing fallback event for remaining activities to finish")
            // A failure here is caught so that the services are still stopped and the error screen
            // is still started.
            interactionEventAggregator.publish(ApplicationErrorEvent())
        } catch (e: Exception) {
            Timber.e("Error publishing fallback event: %s", e)
        }

        val errorIntent = Intent(this, ErrorActivity::class.java)
        // These flags apply only to the default ErrorActivity intent; a caller-supplied intent is
        // started unchanged.
        errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        stopService(Intent(this, VccInitializationService::class.java))
        // The service class is resolved at run time through
        // LauncherActivity.AndroidComponentProvider, with a caller tag string passed as the
        // argument.
        stopService(
            Intent(
                this,
                LauncherActivity.AndroidComponentProvider.getVccServiceClass("VccBaseActivity#startErrorActivity")
            )
        )

        // A non-null intent takes priority; the ErrorActivity intent is used only when intent is
        // null.
        startActivity(intent ?: errorIntent)
    }

    override fun startService(service: Intent?): ComponentName? {
        // Logs every service start made from this activity, then delegates unchanged.
        Timber.d("startService, service: %s", service)
        return super.startService(service)
    }
}
