/*
 * Base activity for interaction screens: it injects its dependencies in onCreate, serves as the
 * permission request handler for PermissionsComponent while started, and passes channel reconnect
 * events to overridable hooks on the main thread. When an interaction ends or reconnecting fails,
 * it shows either a technical disconnect popup or closes with a summary. Confirmation prompts are
 * exposed as Single<ClosingAction> values that emit once the user taps a button. Dialog handling
 * follows the lifecycle: dialogs are retained in onCreate, queued ones are shown in onResume, and
 * they are cleared in onDestroy.
 */
package com.zennotor.vcc.android.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.provider.impl.InteractionController.ClosingAction
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.IMediaStateProvider
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode.CcSessionMode
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.communication.ChannelEvent
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.logging.ILoggingManager
import app.config4.InteractionConfig
import app.di.init.InjectionHolder
import dialog.DialogManager
import app.interaction.unavailable.PelvitorErrorEvent
import app.interaction.InteractionController
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Every lateinit field below is filled only by the inject call in onCreate, so touching one
 * earlier throws UninitializedPropertyAccessException.
 */
abstract class BaseInteractionVccActivity : VccBaseActivity(), PermissionsComponent.PermissionRequestHandler {
    @Inject
    lateinit var interactionComponent: InteractionController

    @Inject
    lateinit var permissionsComponent: PermissionsComponent

    @Inject
    lateinit var interactionConfig: InteractionConfig

    @Inject
    lateinit var channelsReconnectEventsProvider: ChannelsReconnectEventsProvider

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var loggingManager: ILoggingManager

    @Inject
    lateinit var clientAppConfig: IClientApplicationConfigurationProvider

    @Inject
    lateinit var fileDownloadManager: FileDownloadManager

    @Inject
    lateinit var mediaServicesController: VccMediaServicesController

    @Inject
    lateinit var mediaStateProvider: IMediaStateProvider

    @Inject
    lateinit var dialogsManager: DialogManager

    @Inject
    lateinit var sessionProvider: SessionFlowController


    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this activity's context.
     */
    override fun checkForPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    /**
     * The system reports the outcome through onRequestPermissionsResult with the same requestCode.
     */
    override fun requestForPermissions(permissions: Array<out String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    /**
     * The popup text is the raw permission string, and its action opens this app's system settings
     * page.
     */
    override fun showDisabledPermissionDialog(permission: String) {
        popupRenderingComponent.showMessagePopup(
            this,
            permission
        ) { openAppSettingsScreen() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Timber.d("onRequestPermissionsResult, permissions: $permissions, requestCode: $requestCode, grantResults: $grantResults")

        // The component gets this activity along with the raw results, so it can decide what to do
        // with grants and denials.
        permissionsComponent.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // The handler is registered only between onStart and onStop, so the component asks for
        // permissions only through a started activity.
        permissionsComponent.setPermissionsRequestHandler(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here keeps the component from calling back into a stopped activity.
        permissionsComponent.clearPermissionsRequestHandler(this)
    }

    protected fun openAppSettingsScreen() {
        // The package: URI selects this app's details page; NO_HISTORY and EXCLUDE_FROM_RECENTS
        // keep the settings screen off the back stack and out of recents once the user leaves it.
        val appSettingsIntent = Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(appSettingsIntent)
    }

    protected open fun showErrorScreen(event: PelvitorErrorEvent) {
        Timber.d("showErrorScreen, event: $event")
        // The flag is set once and never cleared in this class, so only the first error event
        // shows a popup; dismissing that popup calls finishWithErrorBroadcast.
        if (!isCriticalErrorDisplayed) {
            popupRenderingComponent.showEventPopup(this, event) { this.finishWithErrorBroadcast() }
            isCriticalErrorDisplayed = true
        }
    }

    protected fun finishActivityWithoutService()
    {
        Timber.w("finishActivityWithoutService")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(" ")

        // This must run after super.onCreate and before any injected field is used; dialogsManager
        // is used two lines later.
        InjectionHolder.getUiComponent().inject(this)

        Timber.d("onCreate, savedInstanceState: $savedInstanceState")
        // Pairs with showQueuedDialogs in onResume and onActivityDestroyed in onDestroy.
        dialogsManager.retainDialogs(this)
    }

    override fun onResume() {
        super.onResume()
        dialogsManager.showQueuedDialogs()
    }

    /**
     * Each stream is observed on the main thread so the handle hooks may touch UI, and each
     * subscription result is passed to collect().
     */
    override fun subscribeEvents() {
        (channelsReconnectEventsProvider.channelsReconnectingEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { event: ChannelEvent.ChannelsReconnectingEvent ->
                this.handleReconnectingEvent()
            }).collect()

        (channelsReconnectEventsProvider.channelsReconnectFinishedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { event: ChannelEvent.ChannelsReconnectFinishedEvent ->
                this.handleReconnectFinishedEvent()
            }).collect()

        (channelsReconnectEventsProvider.channelsReconnectFailedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { event: ChannelEvent.ChannelsReconnectFailedEvent ->
                this.handleReconnectFailedEvent()
            }).collect()
    }

    /**
     * Hook that only logs; subclasses override it to react to a failed reconnect.
     */
    open fun handleReconnectFailedEvent() {
        Timber.w("ChannelsReconnectFailedEvent called")

    }

    /**
     * Hook that only logs; subclasses override it to restore state after reconnecting.
     */
    open fun handleReconnectFinishedEvent() {
        Timber.d("ChannelsReconnectFinishedEvent called")

    }

    /**
     * Hook that only logs; subclasses override it to show that reconnecting is in progress.
     */
    open fun handleReconnectingEvent() {
        Timber.w("ChannelsReconnectingEvent called")
    }

    override fun notifyReconnectFailed()
    {
        super.notifyReconnectFailed()

        // After the base handling, a failed reconnect leads to the same popup as an interaction
        // that ended with Disconnected_Technical.
        showTechnicalDisconnectDialog()
    }

    protected open fun onInteractionFinished() {
        Timber.d("onInteractionFinished")

        // The status code may be null.
        val statusCode = interactionObject.interactionStatusCode

        // A null code fails this check and goes to the else branch, where it becomes a
        // Disconnected_Technical closing reason. So null closes with a summary, while an explicit
        // Disconnected_Technical shows the popup.
        if (statusCode == InteractionStatusCode.Disconnected_Technical) {
            showTechnicalDisconnectDialog()
        }
        else {
            closePelvitorWithSummary(ClosingReasonInfo(interactionObject.interactionStatusCode ?: InteractionStatusCode.Disconnected_Technical))
        }
    }

    private fun showTechnicalDisconnectDialog() {
        // The flag is true for any CcSessionMode, whether or not it is CC-based.
        val isMobileFlow = sessionProvider.getSessionMode() is CcSessionMode

        popupRenderingComponent.showCcDisconnectPopup(isMobileFlow, this) {
            // The session mode is read again when the user taps, so a mode change after the popup
            // appeared is taken into account.
            val sessionMode = sessionProvider.getSessionMode()

            // CC-based sessions leave without the summary screen
            if (sessionMode is CcSessionMode && sessionMode.isCcBased()) {
                exitActionsNavigator.terminatePelvitor()
            } else {
                closePelvitorWithSummary(ClosingReasonInfo(InteractionStatusCode.Disconnected_Technical))
            }
        }
    }


    /**
     * Set only by showErrorScreen, which uses it to allow at most one critical error popup.
     */
    protected var isCriticalErrorDisplayed: Boolean = false

    /**
     * Keeps the last dialog built by askIfCancelSendingMessage so other code can show or dismiss
     * it.
     */
    protected var cancelSendingMessageDialog: Dialog? = null

    /**
     * Runs after a YesAnswer has been emitted from either confirmation prompt; empty here.
     */
    open fun onInteractionDisconnectDeny() {
    }

    /**
     * There is no separate close choice here, so this returns the plain disconnect prompt.
     */
    override fun askIfDisconnectOrClose(): Single<ClosingAction> {
        Timber.d("askIfDisconnectOrClose: not implemented, showing askIfDisconnect")

        return askIfDisconnect()
    }

    override fun askIfCancelSendingMessage(): Single<ClosingAction> {
        // The Single emits one answer per tap; on Yes it emits before onInteractionDisconnectDeny
        // runs, so subscribers see the answer first.
        return Single.create { emitter ->
            this.cancelSendingMessageDialog = popupRenderingComponent.createConfirmDialog(
                this,
                {
                    emitter.onSuccess(ClosingAction.YesAnswer)
                    onInteractionDisconnectDeny()
                },
                { emitter.onSuccess(ClosingAction.CancelAnswer) }
            )
        }
    }

    override fun askIfDisconnect(): Single<ClosingAction> {
        // Callback order is the reverse of createConfirmDialog: the first callback gives
        // CancelAnswer and the second gives YesAnswer.
        return Single.create { emitter ->
            popupRenderingComponent.showCustomMessagePopup(
                this,
                textResourcesProvider.getText(this.disconnectMessageKey),
                { emitter.onSuccess(ClosingAction.CancelAnswer) },
                {
                    emitter.onSuccess(ClosingAction.YesAnswer)
                    onInteractionDisconnectDeny()
                }
            )
        }
    }

    /**
     * Subclasses override this to change the prompt text; textResourcesProvider resolves the key
     * each time the prompt is shown.
     */
    protected open val disconnectMessageKey: ApplicationTextResourcesKey
        get() = ApplicationTextResourcesKey.MobileDisconnectConfirmation

    override fun onBackPressed() {
        Timber.d("onBackPressed")
        // super is not called, so the default finish on back does not happen; the navigator
        // decides what back means.
        exitActionsNavigator.onBackPressed()
    }

    protected fun clearDialogs() {
        dialogsManager.onActivityDestroyed(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.d("onDestroy")
        // Runs after super.onDestroy so that dialogsManager releases the dialogs held for this
        // activity.
        clearDialogs()
    }

    /**
     * Intent extra keys that callers use to configure the interaction activity at launch.
     */
    companion object {
        const val EXTRA_ENABLE_SPEAKER: String = "pelvitor.activity.enable_speaker"
        const val EXTRA_ENABLE_RECORDING_AUDIO: String = "pelvitor.activity.enable_audio"
        const val EXTRA_ENABLE_RECORDING_VIDEO: String = "pelvitor.activity.enable_video"
        const val EXTRA_IS_FRONT_CAMERA: String = "pelvitor.activity.is_front_camera"
        const val EXTRA_TRANSFER: String = "pelvitor.activity.transferring"
        const val EXTRA_ASK_FOR_PERMISSIONS: String = "pelvitor.activity.ask_permissions"
    }
}
