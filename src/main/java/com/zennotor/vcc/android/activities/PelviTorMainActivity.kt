/*
 * Hosts one interaction (chat, audio or video) in a single layout that holds audio, video, hold,
 * chat and presentation views, and shows at most one of them at a time through onScreenChanged and
 * showView. In onCreate it takes the injected controllers, registers itself as their listener and
 * subscribes to RxJava event streams; onDestroy removes those listeners again. These streams drive
 * popups, wake-lock changes and pausing of client media. The lifecycle callbacks pass media state
 * along: onPause records whether client audio and video are running and starts a background
 * service, and onResume stops that service and restores the devices in turnAvDevices. Intent
 * extras read in onCreate set the first media flags, and a transfer out of an audio or video
 * interaction hands over to the transfer activity and finishes this one.
 */
package com.zennotor.vcc.android.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import app.vcc.audio.AudioSession
import interaction.callbacks.InteractionHoldListener
import interaction.callbacks.InteractionTransferListener
import interaction.callbacks.InteractionViewListener
import interaction.callbacks.PresentationStateListener
import com.zennotor.util.Action1
import com.zennotor.util.extensions.hideKeyboard as hideSoftKeyboard
import com.zennotor.util.extensions.subscribeMaybeWithDefaults
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.ICleanupManager
import com.zennotor.vcc.android.PhoneStateReceiver
import com.zennotor.vcc.android.R
import com.zennotor.vcc.android.activities.audio.contract.BaseAudioView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.hold.contract.BaseHoldView
import com.zennotor.vcc.android.activities.transfer.InteractionIntentConfig
import com.zennotor.vcc.android.activities.transfer.PelviTorTransferActivity
import com.zennotor.vcc.android.activities.video.contract.BaseVideoView
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityListener
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationResults
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.components.navigation.InitializationPermissionsInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractor
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.databinding.ActivityInteractionBinding
import com.zennotor.vcc.android.events.reconnects.ReconnectStep
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ScreenType
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingListener
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStopSourceEnum
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.FileHelper
import com.zennotor.vcc.android.helpers.KeyboardHeightProvider
import com.zennotor.vcc.android.helpers.PdfHelper
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper
import com.zennotor.vcc.android.helpers.photo.PhotoTaker
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationStateListener
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.android.interaction.transfer.TransferController
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.receivers.listeners.ConnectivityTypeChangeListener
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.chat.BaseChatView
import com.zennotor.vcc.android.view.presentation.PresentationViewBase
import com.zennotor.vcc.android.view.presentation2.PresentationBaseView
import com.zennotor.vcc.business.authentication.AuthenticationListener
import com.zennotor.vcc.business.authentication.AuthenticationManager
import com.zennotor.vcc.business.authentication.AuthorizationListener
import com.zennotor.vcc.business.authentication.AuthorizationManager
import com.zennotor.vcc.business.customerfile.CustomerfileManager
import com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.SimpleFileDownloadStepListener
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import connectivity.ConnectionListener
import app.connectivity.ConnectivityMonitor
import androidx.activity.result.contract.ActivityResultContracts.CreateDocument as FilePickerContract
import app.interaction.unavailable.PelvitorErrorEvent
import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener
import app.tree.factory.UploadFileListenerHolder
import app.session8.SessionInitializationFailedEvent
import app.listeners.InitializingErrorListener
import app.di.init.InjectionHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.event.CameraEventsMarker as AudioOutputChangedEvent
import media.OrientationChangedEvent
import app.camera.event.PhoneStateEvent
import events2.CongestionEventsPlaceholder as ParticipantInfoUpdatedEvent
import app.bravino.BraviNoListener
import app.events4.NumberOfRequestsExceededEvent
import app.error.SessionExpiredEvent
import timber.log.Timber
import app.config4.TransferInfo
import app.device.version.VersionChecks

/**
 * Implements many callback interfaces so that this one instance can be registered with each
 * component; several of these callbacks, such as the authorization, authentication and BraviNo
 * ones, only log or do nothing here, and subclasses must supply the two file-list button handlers.
 */
abstract class PelviTorMainActivity : BaseInteractionVccActivity(), MediaCallbacks,
    UploadFileListener,
    InteractionViewListener, InteractionHoldListener, InteractionTransferListener,
    PresentationStateListener, ConnectivityTypeChangeListener,
    ConnectionListener, KeyboardHeightProvider.KeyboardHeightObserver, AuthorizationListener, AuthenticationListener,
    InteractionNavigator, InitializationPermissionsInteractor,
    InitializationUserInteractor, UserInactivityListener, InitializingErrorListener,
    ScreenSharingListener,
    BraviNoListener, ChatPresentationStateListener {
    private var config: FastCustomizationConfig? = null

    protected lateinit var layout: ViewGroup

    /**
     * Candidate screens for showView and hideActivityViews; it is filled in onCreate after the
     * binding exists, and its chat and presentation entries may be null when a subclass does not
     * supply those views, so a view not in this list is never toggled.
     */
    protected lateinit var activityViews: ArrayList<View?>
    /**
     * Set in takePhoto before the streams are stopped, so that turnAvDevices and onActivityResult
     * can restart client video after the camera app returns, even when enableVideoRecording is
     * false.
     */
    private var wasClientVideoEnabledBeforeTakePhoto = false
    /**
     * Starts from the intent extra, is overwritten in onPause with the live recording state, and
     * is read by turnAvDevices on the next resume.
     */
    private var enableAudioRecording = false
    /**
     * Read only by turnAvDevices: true resumes audio output, false turns the speakerphone off.
     */
    private var enableSpeaker = false
    /**
     * Read from the extras only for video interactions, refreshed in onPause from the client video
     * state, and checked by the proximity listener before it restarts video when the screen turns
     * back on.
     */
    private var enableVideoRecording = false
    private var isFrontCamera = true
    /**
     * True when launched with the transferring extra; it makes the first turnAvDevices call keep
     * the extras as they are, without merging in the saved media states, and it is cleared after
     * that call.
     */
    private var initAfterTransfer = false
    /**
     * Holds the file between launching the save-location picker in openFile and handling the
     * result in onSaveFileResult.
     */
    private var fileToSave: PelviTorFile? = null
    var isTransfered: Boolean = false

    lateinit var proximityWakelockHelper: ProximityWakelockHelper
    lateinit var photoTaker: PhotoTaker
    lateinit var cobrowsingFileUploadManager: VccCobrowsingFileUploadManager


    /**
     * Only takes effect if it is already true when onCreate calls setWindowFlags, because the flag
     * is applied once, before the content view is set.
     */
    var useFLAG_LAYOUT_NO_LIMITS: Boolean = false
    /**
     * Built in setupActions and called with presentationController.isActive whenever the
     * presentation state changes.
     */
    private lateinit var switchLayoutAction: Action1<Boolean>
    /**
     * Built in setupActions and called with presentationChatController.isActive whenever the
     * presentation-chat state changes.
     */
    private lateinit var presentationChatSwitchLayoutAction: Action1<Boolean>

    lateinit var presentationChatController: ChatPresentationController


    lateinit var binding: ActivityInteractionBinding

    /**
     * Reads the binding, so it can be used only after onCreate has inflated it; the same holds for
     * the video, hold and presentation-chat view getters below.
     */
    protected val audioView: BaseAudioView
        get() = binding.audioView1

    /**
     * Permissions named by the launching intent; askForPendingPermissions requests them once and
     * then sets this to null, so later onStart calls do not ask again.
     */
    private var askedPermissions: Array<String>? = null

    /**
     * Null by default; subclasses that have a chat screen override it, and showView skips null
     * entries.
     */
    open val chatView: BaseChatView?
        get() = null

    protected val videoView: BaseVideoView
        get() = binding.videoView1

    private val holdView: BaseHoldView
        get() = binding.holdView

    open val presentationView: PresentationViewBase?
        get() = null

    private val presentationChatView: PresentationBaseView
        get() = binding.presentationChatView

    /**
     * Null until the first onScreenChanged; visibleScreenType throws while it is null, and
     * onScreenChanged reads it before replacing it to learn which screen is being left.
     */
    protected var currentScreen: ScreenType? = null

    lateinit var holdController: InteractionHoldController

    lateinit var audioComponent: AudioSession

    lateinit var presentationController: PresentationController

    lateinit var upgradeController: UpgradeController

    lateinit var transferController: TransferController

    lateinit var screenSharingComponent: ScreenSharingComponent

    lateinit var braviNoComponent: BraviNoManager

    lateinit var cleanupManager: ICleanupManager

    lateinit var chatComponent: ChatComponent

    lateinit var filesManager: FilesManager


    lateinit var customerfileManager: CustomerfileManager

    lateinit var authorizationManager: AuthorizationManager

    lateinit var authenticationManager: AuthenticationManager

    lateinit var olpComponent: MivoZaComponent

    lateinit var kycComponent: KycComponent

    lateinit var uploadProvider: UploadFileListenerHolder

    lateinit var interactionUIEventsProvider: InteractionUIEventsProvider

    lateinit var pdfHelper: PdfHelper

    lateinit var audioOutputChangedEventStream: Observable<AudioOutputChangedEvent>

    lateinit var interactionStateChangedEventStream: Observable<InteractionStateChangedEvent>

    lateinit var numberOfRequestsExceededEventStream: Observable<NumberOfRequestsExceededEvent>

    lateinit var participantInfoUpdatedEventStream: Observable<ParticipantInfoUpdatedEvent>

    lateinit var phoneStateEventStream: Observable<PhoneStateEvent>

    lateinit var sessionExpiredEventStream: Observable<SessionExpiredEvent>

    lateinit var sessionInitializationFailedEventStream: Observable<SessionInitializationFailedEvent>

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started; the callback gets the chosen document URI, or
     * null when the user cancels.
     */
    private val saveFileLauncher = registerForActivityResult(FilePickerContract()) { uri ->
        onSaveFileResult(uri)
    }


    /**
     * Routes file clicks and upload requests from each media view back to this activity;
     * subclasses may add their own views but should call this to keep the shared wiring.
     */
    protected open fun initMainActivityViews() {
        audioView.filesClickListener = this
        audioView.uploadFileListener = this
        videoView.filesClickListener = this
        videoView.uploadFileListener = this
        presentationChatView.filesClickListener = this
        presentationChatView.uploadFileListener = this
    }

    /**
     * Registered in onStart only when not yet registered, and unregistered in onDestroy; it
     * publishes phone-state events into the interaction event aggregator.
     */
    private val phoneStateReceiver = PhoneStateReceiver()
    /**
     * Created lazily the first time the interaction state reaches Initialized, so it stays null
     * before that, and every use goes through a safe call.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    lateinit var sessionObject: ISessionObject

    /**
     * Captured from filesManager.uploadFileRequest after a photo result, and consumed once by
     * turnAvDevices, which then resumes client video.
     */
    private var wasUploadFileRequestActive = false
    lateinit var connectivityProvider: ConnectivityMonitor

    /**
     * Kept so that revokeStartScreenSharing can dismiss the permission popup if the request is
     * withdrawn while it is open.
     */
    private var screenSharingPermissionDialog: Dialog? = null

    /**
     * Order matters here: window flags go before the content view; injection comes before any
     * lateinit field is used; the arguments are parsed after injection because they read
     * interactionObject; and activityViews is built after the binding because the view getters
     * read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Creating main activity")
        Timber.d("onCreate, bundle: $savedInstanceState")

        super.onCreate(savedInstanceState)
        title = " "
        setWindowFlags()

        // Fills every injected lateinit field; any call before this that touches one of them
        // throws UninitializedPropertyAccessException.
        InjectionHolder.getUiComponent().inject(this)

        setupActions()

        // Uses the activity's own launching intent, so a new intent delivered later is not parsed
        // here.
        parseArguments(intent.extras)

        binding = ActivityInteractionBinding.inflate(layoutInflater)

        layout = binding.activityInteractionMainLayout
        enableEdgeToEdge()
        setContentView(binding.root)

        initMainActivityViews()

        // The null check makes sure only one keyboard height provider is created, even though
        // Initialized may be reported more than once; the pending cancel-sending dialog is
        // dismissed on each such event.
        interactionStateChangedEventStream.subscribeWithDefaults { event ->
            if (event.currentState == InteractionObjectState.Initialized) {
                cancelSendingMessageDialog?.dismiss()
            }

            if (keyboardHeightProvider == null && event.currentState == InteractionObjectState.Initialized) {
                initKeyboardHeightProvider()
            }
        }

        activityViews = arrayListOf<View?>(
            chatView,
            audioView,
            videoView,
            holdView,
            presentationView,
            presentationChatView
        )


        // The camera preview surface starts hidden; findViewById may find nothing, and then the
        // call does nothing.
        hideSurfaceCameraPreview()
        this.startDeviceInfoLogger()

        subscribeEvents()

        setWakeLock()
        attachListeners()
        // Registers this activity as the chat listener and as the initialization interactor;
        // onDestroy removes both.
        interactionComponent.addChatListener(this)
        interactionComponent.initializationUserInteractor = this
        navigatorProvider.navigator = this

        uploadProvider.uploadFileListener = this

        // Inactivity tracking is attached only outside contact-center session modes, while
        // onDestroy removes the listener in every mode.
        if (sessionProvider.getSessionMode() !is SessionFlowController.SessionMode.CcSessionMode) {
            userInactivityMonitor.addUserInactivityListener(this)
        }

        (sessionExpiredEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { event ->
                val msgCode = event.messageCode
                // isCriticalErrorDisplayed makes only the first expiry event show a popup; later
                // ones are ignored, and the UI is unlocked only on that first one.
                if (!isCriticalErrorDisplayed) {
                    showSessionExpiredPopup(msgCode)
                    isCriticalErrorDisplayed = true
                    handleUILockEvent(false)
                }
            }).collect()

        (numberOfRequestsExceededEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { event ->
                showNumberOfRequestsExceededPopup(event.messageCode, event.seconds)
                handleUILockEvent(false)
            }).collect()

        config = styleProvider.fastCustomizationConfig
        flavorChecker.showFlavorEnvironmentWarning()
        // With edge-to-edge on, the root is padded by the union of system bars, display cutout and
        // keyboard insets, so content stays clear of them and sits above the keyboard; returning
        // CONSUMED stops the insets from reaching child views, which would otherwise pad
        // themselves a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right, systemBars.bottom
            )
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
        // Marks the decor view itself as not important for accessibility.
        window?.decorView?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * The Single completes only when one of the two popup buttons is tapped: the first callback
     * emits true and the second emits false, so subscribers wait on the user.
     */
    override fun askIfStartOlpProcess(): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            popupRenderingComponent.showTwoButtonPopup(this,
                { emitter.onSuccess(true) },
                { emitter.onSuccess(false) })
        }
    }

    override fun askUserForInteractionTypeChange(interactionType: InteractionType) {
    }

    /**
     * Writes the current task id into private preferences and then starts the service; apply
     * updates the in-memory preferences at once and writes to disk in the background. onPause
     * calls this and onResume stops the same service.
     */
    private fun startVccService() {
        val intent = Intent(
            this, LauncherActivity.AndroidComponentProvider.getVccServiceClass(
                "PelviTorMainActivity#startVccService"
            )
        )

        val taskID: Int = taskId

        getSharedPreferences("VCC_SERVICES_PREFERENCES", MODE_PRIVATE)
            .edit()
            .putInt("VCC_SERVICES_PREFERENCES_TASK_ID", taskID)
            .apply()

        startService(intent)
    }


    /**
     * Does not change the requested screen orientation; it only publishes an orientation event for
     * components listening on the aggregator.
     */
    private fun setOrientationPortrait() {
        Timber.d("Initializing orientation setting to PORTRAIT")

        interactionEventAggregator.publish(
            OrientationChangedEvent(
                Configuration.ORIENTATION_PORTRAIT
            )
        )
    }

    /**
     * FLAG_KEEP_SCREEN_ON is added in every case, while the no-limits layout flag depends on
     * useFLAG_LAYOUT_NO_LIMITS.
     */
    private fun setWindowFlags() {
        run {
            if (useFLAG_LAYOUT_NO_LIMITS) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * When a presentation ends, the layout returns to the interaction type only if the
     * presentation is still the screen shown, so a hold or chat screen opened on top stays; when a
     * presentation chat ends, the layout always returns to the interaction type.
     */
    private fun setupActions() {
        switchLayoutAction = Action1 { isPresented ->
            if (isPresented) {
                switchToPresentationLayout()
            } else {
                // not switching layout if other screen already presented
                if (currentScreen == ScreenType.PRESENTATION) {
                    switchLayout(interactionObject.interactionType)
                }
            }
        }

        presentationChatSwitchLayoutAction = Action1 { isPresented ->
            if (isPresented) {
                switchToPresentationChatLayout()
            } else {
                switchLayout(interactionObject.interactionType)
            }
        }
    }

    /**
     * Missing extras leave the defaults: all media flags false and the front camera. The video
     * flag is read only for video interactions; if interactionObject is not ready it throws
     * IllegalStateException, which is logged, and the video flag stays false. Example:
     * enable_video=true on an audio interaction leaves enableVideoRecording false.
     */
    private fun parseArguments(intentBundle: Bundle?) {
        if (intentBundle != null) {
            isTransfered = intentBundle.getBoolean(IS_TRANSFERED, false)
            initAfterTransfer = intentBundle.getBoolean("pelvitor.activity.transferring", false)
            enableAudioRecording =
                intentBundle.getBoolean("pelvitor.activity.enable_audio", false)
            try {
                if (interactionObject.interactionType == InteractionType.Video) {
                    enableVideoRecording =
                        intentBundle.getBoolean("pelvitor.activity.enable_video", false)
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
            enableSpeaker = intentBundle.getBoolean("pelvitor.activity.enable_speaker", false)
            isFrontCamera =
                intentBundle.getBoolean("pelvitor.activity.is_front_camera", true)
            Timber.w("EXTRA_IS_FRONT_CAMERA=" + intentBundle.getBoolean("pelvitor.activity.is_front_camera"))
            // Any permission names given here are requested in the next onStart.
            askedPermissions = intentBundle.getStringArray("pelvitor.activity.ask_permissions")
        }
    }

    /**
     * Starting is posted to the layout so it runs after the current layout pass; here the provider
     * is started only for video, while onInteractionChanged starts it for any type.
     */
    private fun initKeyboardHeightProvider() {
        keyboardHeightProvider = KeyboardHeightProvider(this)

        if (interactionObject.interactionType == InteractionType.Video) {
            layout.post {
                keyboardHeightProvider?.start()
            }
        }
    }

    /**
     * Landscape and portrait each publish an orientation event, and other orientation values, such
     * as undefined, are ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged, newConfig: %s", newConfig)
        val newOrientation = newConfig.orientation
        when (newOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> setOrientationLandscape()
            Configuration.ORIENTATION_PORTRAIT -> setOrientationPortrait()
        }
    }

    private fun setOrientationLandscape() {
        Timber.d("Initializing orientation setting to LANDSCAPE")

        interactionEventAggregator.publish(
            OrientationChangedEvent(
                Configuration.ORIENTATION_LANDSCAPE
            )
        )
    }

    protected fun hideSurfaceCameraPreview() {
        val view = findViewById<SurfaceView?>(R.id.surface_camera_preview)
        view?.visibility = View.GONE
    }

    /**
     * Check if any downloading or uploading file is in progress
     */
    private fun hasTransferredFiles(): Boolean {
        // True while any file download or any co-browsing upload is still in progress.
        return fileDownloadManager.hasTransferingFiles() || cobrowsingFileUploadManager.hasTransferringFiles()
    }

    /**
     * Evaluated on every read, so the disconnect confirmation warns about file transfers only
     * while one is still running.
     */
    override val disconnectMessageKey: ApplicationTextResourcesKey
        get() {
            return if (hasTransferredFiles()) {
                ApplicationTextResourcesKey.DisconnectFileDownloadConfirmation
            } else ApplicationTextResourcesKey.MobileDisconnectConfirmation
        }

    /**
     * Both steps are posted to the layout, so they run on the UI thread after any pending layout
     * work and in this order.
     */
    override fun hideInteractionScreen() {
        Timber.d("hideInteractionScreen")
        layout.post {
            hideActivityViews()
            proximityWakelockHelper.releaseWakeLock()
        }
    }

    /**
     * The view switch is posted, while the wake-lock update runs at once on the calling thread.
     */
    override fun showInteractionScreen() {
        Timber.d("showInteractionScreen type=%s", interactionObject.interactionType)
        layout.post { this.showInteractionView() }
        setWakeLock()
    }

    /**
     * Chat releases the proximity lock; audio or video with the earpiece acquires it and lets
     * keyboard height changes through; audio or video on the speakerphone releases it and mutes
     * those changes. Example: an audio call with the speakerphone off turns the screen off when
     * the phone is held to the ear.
     */
    private fun setWakeLock() {
        if (interactionObject.interactionType == InteractionType.Chat) {
            proximityWakelockHelper.releaseWakeLock()
        } else if (!audioComponent.isSpeakerphoneOn()) {
            proximityWakelockHelper.acquireWakeLock()
            keyboardHeightProvider?.allowNotify = true
        } else {
            proximityWakelockHelper.releaseWakeLock()
            keyboardHeightProvider?.allowNotify = false
        }
    }

    /**
     * The wake lock must exist before the sensor listener is set. Turning the screen back on
     * restarts client video only when video was wanted, and turning it off pauses client video
     * only after the interaction is initialized.
     */
    public override fun subscribeEvents() {
        super.subscribeEvents()
        this.proximityWakelockHelper.newWakelock()
        this.proximityWakelockHelper.sensorListener = object : ProximityWakelockHelper.ProximitySensorListener {
            override fun onScreenTurnedOn() {
                if (enableVideoRecording) {
                    videoComponent.startClientVideo()
                }
            }

            override fun onScreenTurnedOff() {
                if (interactionObject.isInitialized) {
                    videoComponent.pauseClientVideo(false)
                }
            }
        }


        (audioOutputChangedEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { _ -> this@PelviTorMainActivity.setWakeLock() }).collect()

        (participantInfoUpdatedEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { _ -> this@PelviTorMainActivity.invalidateOptionsMenu() }).collect()

        (phoneStateEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { event ->
                val state = event.state
                Timber.d("Receive PhoneStateEvent:%s", state)
                // IDLE restarts client video and recording without checking initialization;
                // OFFHOOK pauses both only once the interaction is initialized; RINGING changes
                // nothing, so media keeps running until the call is answered.
                if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                    videoComponent.startClientVideo()
                    audioComponent.startRecording()
                } else if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                    // do nothing
                } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                    if (interactionObject.isInitialized) {
                        videoComponent.pauseClientVideo(false)
                        audioComponent.pauseRecording(false)
                    }
                }
            }).collect()

        (sessionInitializationFailedEventStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { event ->
                this@PelviTorMainActivity.startErrorActivity(event)
            }).collect()
    }

    /**
     * The first matching state picks the screen: hold, then a running presentation, then an active
     * but not running presentation (chat), then the same two checks for presentation chat, then a
     * pending upgrade, and otherwise the interaction type. Example: on hold while a presentation
     * runs shows HOLD.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        registerInternetConnectivityListeners()

        // Paired with detachContext in onStop, so audio holds the application context only while
        // the activity is started.
        audioComponent.attachContext(applicationContext)
        interactionComponent.interactor = this

        if (holdController.isOnHold) {
            onScreenChanged(ScreenType.HOLD)
        } else if (presentationController.isRunning) {
            onScreenChanged(ScreenType.PRESENTATION)
        } else if (presentationController.isActive) {
            onScreenChanged(ScreenType.CHAT)
        } else if (presentationChatController.isRunning) {
            onScreenChanged(ScreenType.PRESENTATION_CHAT)
        } else if (presentationChatController.isActive) {
            onScreenChanged(ScreenType.CHAT)
        } else if (upgradeController.hasPendingInteractionChange()) {
            onScreenChanged(ScreenType.UPGRADE)
        } else {
            switchLayout(interactionObject.interactionType)
        }

        // Apps targeting Android 14 must say whether a runtime-registered receiver is exported;
        // RECEIVER_EXPORTED is passed there, and older versions use the plain overload.
        if (!phoneStateReceiver.isRegistered()) {
            phoneStateReceiver.setInteractionEventAggregator(interactionEventAggregator)
            if (VersionChecks.isAndroid14OrLater()) {
                registerReceiver(
                    phoneStateReceiver,
                    PhoneStateReceiver.INTENT_FILTER,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(phoneStateReceiver, PhoneStateReceiver.INTENT_FILTER)
            }
        }

        askForPendingPermissions()
        // withStateAtLeast runs the block once, as soon as the lifecycle is at least STARTED, and
        // then this activity is replaced by the summary screen.
        if (sessionProvider.canRunSummaryForNoWaiting()) {
            lifecycleScope.launch {
                lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                    startSummaryActivity()
                    finish()
                }
            }
        }
    }

    /**
     * Only granted results are handled: a granted microphone or camera toggles that device, and
     * any other granted permission is only logged; denied results are filtered out.
     */
    private fun askForPendingPermissions() {
        Timber.d("askForPendingPermissions askedPermissions" + askedPermissions)
        val permissions = askedPermissions
        if (permissions != null && permissions.isNotEmpty()) {
            val rxPermissionsObservable = permissionsComponent.checkPermissions(permissions.toList())
            (rxPermissionsObservable
                .filter { permissionResult -> permissionResult is PermissionsComponent.PermissionResult2.GrantedPermissionResult }
                .subscribeWithDefaults { result ->
                    if (result.permission == Manifest.permission.RECORD_AUDIO) {
                        onMicrophonePermissionGranted()
                    } else if (result.permission == Manifest.permission.CAMERA) {
                        onCameraPermissionGranted()
                    } else {
                        Timber.w("Permission: " + result.permission + " not handled")
                    }
                }).collect()
        }
        askedPermissions = null
    }

    /**
     * Toggles client video: running video is paused with true, and stopped video is started.
     */
    private fun onCameraPermissionGranted() {
        if (videoComponent.isClientVideoRunning) {
            videoComponent.pauseClientVideo(true)
        } else {
            videoComponent.startClientVideo()
        }
    }

    /**
     * Toggles recording the same way: a running recording is paused with true, and otherwise
     * recording starts.
     */
    protected fun onMicrophonePermissionGranted() {
        if (audioComponent.isRecordingRunning()) {
            audioComponent.pauseRecording(true)
        } else {
            audioComponent.startRecording()
        }
    }

    /**
     * Does nothing while on hold. Otherwise, unless this is the first resume after a transfer,
     * each flag that is still false can turn true from the saved media state: audio and video when
     * their restore state is RUNNING, and the speaker when the speakerphone is on. Example:
     * enableAudioRecording false with clientAudioStateToRestore RUNNING leads to startRecording.
     */
    private fun turnAvDevices() {
        if (!holdController.isOnHold) {
            if (!initAfterTransfer) {
                if (!enableAudioRecording) {
                    enableAudioRecording =
                        mediaServicesController.clientAudioStateToRestore == ServicesState.RUNNING
                }
                if (!enableSpeaker) {
                    enableSpeaker = audioComponent.isSpeakerphoneOn()
                }
                if (!enableVideoRecording) {
                    enableVideoRecording =
                        mediaServicesController.clientVideoStateToRestore == ServicesState.RUNNING
                }
            }
            initAfterTransfer = false
            if (enableAudioRecording) {
                audioComponent.startRecording()
            }
            // Video also restarts when it was running before a photo was taken, even if the saved
            // video state says otherwise.
            if (enableVideoRecording || wasClientVideoEnabledBeforeTakePhoto) {
                Timber.d(
                    "is video view attached to windows: " + videoView.isAttachedToWindow
                )
                videoComponent.startClientVideo()
            }

            Timber.w("isFrontCamera problem:$isFrontCamera")
            // Applies the back camera when the extras asked for it; the flag is set only in
            // parseArguments.
            if (!isFrontCamera) {
                videoComponent.swapCamera()
            }
            if (enableSpeaker) {
                audioComponent.resumeAudio()
            } else {
                audioComponent.turnOffSpeakerphone()
            }
            Timber.d(
                "onStart: enableVideoRecording: " + enableVideoRecording + ", wasClientVideoEnabledBeforeTakePhoto " + wasClientVideoEnabledBeforeTakePhoto
            )
            // Used once after a photo taken for an upload request, then cleared.
            if (wasUploadFileRequestActive) {
                wasUploadFileRequestActive = false
                videoComponent.resumeClientVideo(enableVideoRecording || wasClientVideoEnabledBeforeTakePhoto)
            }

            mediaStateProvider.notifyConfigurationChanged()
        }
    }

    /**
     * Registered in onStart and removed in onStop, so connectivity callbacks arrive only while the
     * activity is started.
     */
    private fun registerInternetConnectivityListeners() {
        Timber.d("registerInternetConnectivityListeners")
        connectivityProvider.addAvailabilityListener(this)
        connectivityProvider.addConnectionTypeListener(this)
        connectivityProvider.registerReceivers(applicationContext)
    }

    private fun unregisterInternetConnectivityReceivers() {
        Timber.d("unregisterInternetConnectivityReceivers")
        connectivityProvider.removeAvailabilityListener(this)
        connectivityProvider.removeConnectionTypeListener(this)
        connectivityProvider.unregisterReceivers(applicationContext)
    }

    override fun onInteractionHold() {
        onScreenChanged(ScreenType.HOLD)
    }

    /**
     * The state argument is ignored; the layout decision uses presentationController.isActive.
     */
    override fun onPresentationStateChanged(presentationState: ServicesState) {
        hideSoftKeyboard()
        switchLayoutAction.call(presentationController.isActive)
    }

    override fun onPresentationChatStateChanged(state: ServicesState) {
        hideSoftKeyboard()
        presentationChatSwitchLayoutAction.call(presentationChatController.isActive)
    }

    override fun updateInteractionType(
        interactionType: InteractionType,
        previousInteractionType: InteractionType?
    ) {
        showUpgradeSystemMessage(interactionType)
    }

    override fun onAskBraviNoStartPermission() {
    }

    override fun onAskBraviNoStopPermission() {
    }

    override fun onBraviNoError() {
    }

    override fun shotScreenSharing() {
    }

    override fun stopScreenSharing(stopSourceEnum: ScreenSharingStopSourceEnum) {
    }

    override fun brakeScreenSharing(exception: Exception) {
    }

    override val visibleScreenType: ScreenType
        get() = currentScreen ?: throw IllegalStateException("Accessing current screen with no screen initialized")

    /**
     * Priority differs from onStart: an active presentation wins over hold here. Example: on hold
     * with an active presentation gives PRESENTATION here but HOLD in onStart. Types not matched
     * fall back to CHAT.
     */
    override val mainInteractionScreenType: ScreenType
        get() = when {
            presentationController.isActive -> ScreenType.PRESENTATION
            presentationChatController.isActive -> ScreenType.PRESENTATION_CHAT
            holdController.isOnHold -> ScreenType.HOLD
            upgradeController.hasPendingInteractionChange() -> ScreenType.UPGRADE
            interactionObject.interactionType == InteractionType.Audio -> ScreenType.AUDIO
            interactionObject.interactionType == InteractionType.Video -> ScreenType.VIDEO
            interactionObject.interactionType == InteractionType.Chat -> ScreenType.CHAT
            else -> ScreenType.CHAT
        }

    override fun goToScreen(screen: ScreenType) {
        onScreenChanged(screen)
    }

    /**
     * Requests the camera, passing true as the component's second argument.
     */
    override fun askForVideoPermission(): Single<PermissionsComponent.PermissionResult2> {
        return permissionsComponent.askForPermission(Manifest.permission.CAMERA, true)
    }

    override fun askForAudioPermission(): Single<PermissionsComponent.PermissionResult2> {
        return permissionsComponent.askForPermission(Manifest.permission.RECORD_AUDIO, true)
    }

    override fun startOlpProcess() {
    }

    override fun closeOlpProcess() {
        showInteractionScreen()
    }

    override fun showOlpStartError() {
        popupRenderingComponent.showSingleButtonPopup(this, null)
    }

    override fun showKycView() {
    }

    override fun hideKycView() {
        showInteractionScreen()
    }

    /**
     * A reconnecting system message is always shown, and the reconnect dialog too, except in the
     * chat-with-contact-center session mode.
     */
    override fun handleReconnectingEvent() {
        super.handleReconnectingEvent()
        showReconnectTextInfo(ReconnectStep.Reconnecting)
        if (sessionProvider.getSessionMode() !is SessionFlowController.SessionMode.CcSessionMode.ChatWithCc) {
            showReconnectDialog()
        }
    }

    /**
     * Shows the success message and closes any reconnect dialog; a failed reconnect only closes
     * the dialog and adds no message.
     */
    override fun handleReconnectFinishedEvent() {
        super.handleReconnectFinishedEvent()
        showReconnectTextInfo(ReconnectStep.ReconnectFinished)
        hideReconnectDialog()
    }

    override fun handleReconnectFailedEvent() {
        super.handleReconnectFailedEvent()
        hideReconnectDialog()
    }

    /**
     * The reconnect dialog hooks do nothing here, so subclasses choose whether a dialog appears.
     */
    protected open fun showReconnectDialog() {
    }

    protected open fun hideReconnectDialog() {
    }

    /**
     * Both messages use the same Reconnecting source; any other step shows nothing.
     */
    protected open fun showReconnectTextInfo(reconnecting: ReconnectStep) {
        when (reconnecting) {
            ReconnectStep.Reconnecting -> {
                chatComponent.showSystemMessage(
                    ChatMessageSource.Reconnecting,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.ChannelsReconnectingWarning)
                )
            }

            ReconnectStep.ReconnectFinished -> {
                chatComponent.showSystemMessage(
                    ChatMessageSource.Reconnecting,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.ChannelsReconnectSuccessMessage)
                )
            }

            else -> {}
        }
    }

    /**
     * Leaving CHAT clears new-message badges, and leaving HOLD makes an AUDIO or VIDEO target
     * announce that the interaction has resumed. currentScreen is updated before the screen
     * handler runs. Example: HOLD to VIDEO announces the resumed label, while HOLD to CHAT makes
     * no announcement. Types without a branch, such as UPGRADE, only update currentScreen.
     */
    protected open fun onScreenChanged(switchedTo: ScreenType) {
        var hideChatSystemMessage = false
        Timber.d("onScreenChanged, event: %s", switchedTo)
        if (currentScreen === ScreenType.CHAT) {
            clearAllNewChatMessageNotifications()
        }
        if (currentScreen === ScreenType.HOLD) {
            hideChatSystemMessage = true
        }
        currentScreen = switchedTo

        when (switchedTo) {
            ScreenType.CHAT -> {
                onScreenChangedToChat()
            }

            ScreenType.AUDIO -> {
                if (hideChatSystemMessage) {
                    binding.activityInteractionMainLayout.announceForAccessibility(
                        textResourcesProvider.getText(
                            ApplicationTextResourcesKey.WcagMobileInteractionResumedDescriptionLabel
                        )
                    )
                }
                onScreenChangedToAudio()
            }

            ScreenType.VIDEO -> {
                if (hideChatSystemMessage) {
                    binding.activityInteractionMainLayout.announceForAccessibility(
                        textResourcesProvider.getText(
                            ApplicationTextResourcesKey.WcagMobileInteractionResumedDescriptionLabel
                        )
                    )
                }
                onScreenChangedToVideo()
            }

            ScreenType.PRESENTATION -> {
                onScreenChangedToPresentation()
            }

            ScreenType.PRESENTATION_CHAT -> {
                onScreenChangedToPresentationChat()
            }

            // Entering HOLD is announced in every case, whatever screen was shown before.
            ScreenType.HOLD -> {
                binding.activityInteractionMainLayout.announceForAccessibility(
                    textResourcesProvider.getText(
                        ApplicationTextResourcesKey.WcagMobileInteractionOnHoldDescriptionLabel
                    )
                )
                onScreenChangedToHold()
            }

            else -> {}
        }
    }

    /**
     * The audio and video screens choose the wake lock again and notify the media state provider
     * before the view is shown.
     */
    protected open fun onScreenChangedToAudio() {
        Timber.d("onScreenChangedToAudio")
        setWakeLock()
        mediaStateProvider.notifyConfigurationChanged()
        showView(audioView)
        hideKeyboard()
    }

    protected open fun onScreenChangedToVideo() {
        Timber.d("onScreenChangedToVideo")
        setWakeLock()
        mediaStateProvider.notifyConfigurationChanged()
        showView(videoView)
        hideKeyboard()
    }

    /**
     * When no chat view is supplied, the badges are cleared and the lock released, but the visible
     * view is left as it is.
     */
    protected open fun onScreenChangedToChat() {
        Timber.d("onScreenChangedToChat")
        clearAllNewChatMessageNotifications()
        proximityWakelockHelper.releaseWakeLock()
        val chatView = chatView
        if (chatView != null) {
            showView(chatView)
        }
    }

    protected open fun onScreenChangedToHold() {
        Timber.d("onScreenChangedToHold")
        proximityWakelockHelper.releaseWakeLock()
        showView(holdView)
        hideKeyboard()
    }

    /**
     * A null presentation view leaves the visible view as it is.
     */
    protected open fun onScreenChangedToPresentation() {
        Timber.d("onScreenChangedToPresentation")
        proximityWakelockHelper.releaseWakeLock()
        val presentationView = presentationView
        if (presentationView != null) {
            showView(presentationView)
        }

        hideKeyboard()
    }

    protected open fun onScreenChangedToPresentationChat() {
        Timber.d("onScreenChangedToPresentationChat")
        proximityWakelockHelper.releaseWakeLock()
        // The chat button on the presentation-chat view is refreshed only for chat interactions.
        if (interactionObject.interactionType == InteractionType.Chat) {
            presentationChatView.updateChatButton()
        }
        showView(presentationChatView)
        hideKeyboard()
    }

    /**
     * show some view and hide all other
     *
     * @param view
     */
    fun showView(view: View) {
        // Null entries and views already in the wanted state are skipped; the matching view
        // becomes VISIBLE and all others GONE. Example: showView(videoView) while audio is visible
        // hides audio and shows video. A view that is not in activityViews is still not shown.
        for (activityView in activityViews) {
            val shouldVisible: Boolean = activityView == view
            if ((activityView != null) && (activityView.visibility == View.VISIBLE) == shouldVisible || activityView == null) {
                continue  // already in proper state
            }
            // Cannot be null here, because null entries were skipped above.
            activityView!!.visibility =
                if (shouldVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides every listed view, so no screen is visible until the next showView.
     */
    private fun hideActivityViews() {
        Timber.d("hideActivityViews")
        for (view in activityViews) {
            if (view != null && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Skipped when this activity was started by a transfer, so the device logger is set up only on
     * a first launch.
     */
    protected fun startDeviceInfoLogger() {
        if (!intent.getBooleanExtra("pelvitor.activity.transferring", false)) {
            DeviceInfoHelper.init()
            DeviceInfoHelper.printCpuAndMemoryAndGcStatusInHandler(
                applicationConfigurationProvider.customerAllowDisplayDebugOptions
            )
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result the summary returns on to this activity's
     * caller.
     */
    internal fun startSummaryActivity() {
        Timber.d("startSummaryActivity")
        val intent = Intent(this, LauncherActivity.AndroidComponentProvider.getSummaryActivityClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
    }

    /**
     * The transfer listener is detached and reattached in onResume, so transfers are handled only
     * while resumed; keyboard events between pause and resume are dropped. The service starts
     * unless the interaction is finishing or on transfer. The live media state is saved into the
     * flags for turnAvDevices, and client video pauses unless screen sharing is running.
     */
    override fun onPause() {
        super.onPause()
        this.screenSharingComponent.restartScreenSharing()

        keyboardHeightProvider?.keyboardHeightObserver = null

        Timber.d("Pausing main activity")

        transferController.detachTransferListener(this)

        if (!interactionObject.isInteractionAboutFinishing && !interactionObject.isOnTransfer) {
            startVccService()
        }

        proximityWakelockHelper.releaseWakeLock()

        // The saved values replace the extras and restore states in the next turnAvDevices.
        enableVideoRecording = videoComponent.isClientVideoRunning
        enableAudioRecording = audioComponent.isRecordingRunning()

        if (interactionObject.isInitialized) {
            videoComponent.setShouldResumeClient(enableVideoRecording)
            if (!screenSharingComponent.isRunning()) {
                videoComponent.pauseClientVideo(false)
            }
        }
    }

    /**
     * Devices are restored first, then listeners reattached, the background service stopped, and
     * the interaction checked; checkInteractionAvailable may end it right after returning to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        turnAvDevices()

        applicationNavigatorSetter.setNavigator(this)

        keyboardHeightProvider?.keyboardHeightObserver = this

        transferController.attachTransferListener(this)

        stopService(
            Intent(
                this,
                LauncherActivity.AndroidComponentProvider.getVccServiceClass("PelviTorMainActivity#onResume")
            )
        )

        checkInteractionAvailable()

        setWakeLock()

        olpComponent.refreshVideoStreaming()

        screenSharingComponent.captureScreen()
    }

    /**
     * The try block exists because any lateinit component that was never injected throws
     * UninitializedPropertyAccessException; that is caught and logged, and the removals after the
     * failing one are skipped. super.onDestroy runs last in every case.
     */
    override fun onDestroy() {
        Timber.d("Destroying main activity")

        if (phoneStateReceiver.isRegistered()) {
            unregisterReceiver(phoneStateReceiver)
        }

        hideActivityViews()
        keyboardHeightProvider?.close()

        unsubscribeTokens()
        proximityWakelockHelper.sensorListener = null

        try {
            upgradeController.removeListener(this)
            holdController.removeHoldListener(this)
            presentationController.detachListener(this)
            presentationChatController.removeListener(this)
            navigatorProvider.removeNavigator(this)

            uploadProvider.uploadFileListener = null

            interactionComponent.removeChatListener(this)
            interactionComponent.removeInitializationUserInteractor(this)
            authorizationManager.removeOnAuthorizationStepListener(this)
            authenticationManager.removeOnAuthenticationStepListener(this)
            userInactivityMonitor.removeUserInactivityListener(this)
            braviNoComponent.detachRecordingListener(this)
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Timber.d("onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The photo taker sees every result first; a non-null photo result resumes client video, goes
     * to the chat component and records whether an upload request was active. After that, only
     * RESULT_OK reaches the customer-file handler or super, so cancelled results are not passed
     * up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d(
            "ActivityResult main activity:%s,%s,%s",
            requestCode,
            resultCode,
            data
        )

        val photoResult = photoTaker.onActivityResult(requestCode, resultCode)
        if (photoResult != null) {
            videoComponent.resumeClientVideo(enableVideoRecording || wasClientVideoEnabledBeforeTakePhoto)
            chatComponent.handleChatEvent(photoResult)
            wasUploadFileRequestActive = filesManager.uploadFileRequest
        }

        if (resultCode == RESULT_OK) {
            // The customer-file result is matched by the same request code used in
            // onPickFileFromStorageClicked, and it needs non-null data.
            if (requestCode == PelvitorCustomerFileManager.limit && data != null) {
                customerfileManager.handleActivityResult(resultCode, data)
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Starts the customer-file picker with PelvitorCustomerFileManager.limit as the request code,
     * which onActivityResult checks against.
     */
    override fun onPickFileFromStorageClicked() {
        startActivityForResult(
            customerfileManager.getResultIntent(),
            PelvitorCustomerFileManager.limit
        )
    }

    /**
     * Only a granted camera permission continues to takePhoto; a denial does nothing.
     */
    override fun onTakePhotoClicked() {
        val rxPermissionsObservable =
            permissionsComponent.askForPermission(Manifest.permission.CAMERA, true)
        rxPermissionsObservable
            .filter { permissionResult -> permissionResult is PermissionsComponent.PermissionResult2.GrantedPermissionResult }
            .subscribeMaybeWithDefaults { _ -> takePhoto() }
    }

    /**
     * The client video state is read before the streams are stopped, so it can be restored when
     * the picture intent returns.
     */
    private fun takePhoto() {
        wasClientVideoEnabledBeforeTakePhoto = videoComponent.isClientVideoRunning
        videoComponent.stopVideoStreams()
        photoTaker.dispatchTakePictureIntent(this)
    }

    override fun openFileFromStoragePicker() {
        onPickFileFromStorageClicked()
    }

    override fun openTakePhotoView() {
        onTakePhotoClicked()
    }

    override fun openChat() {
        onScreenChanged(ScreenType.CHAT)
    }

    /**
     * When FileHelper cannot open the file, the user is asked where to save it under its name plus
     * extension. Example: fileName "report" with extension "pdf" proposes "report.pdf".
     */
    override fun openFile(file: PelviTorFile) {
        if (!FileHelper.openFile(file, pdfHelper, this, textResourcesProvider)) {
            fileToSave = file
            saveFileLauncher.launch(file.fileName + "." + file.extension)
        }
    }

    /**
     * Returns without saving when the picker was cancelled (null URI) or no file is pending; the
     * save runs on the IO dispatcher within the activity's lifecycle scope.
     */
    private fun onSaveFileResult(uri: Uri?) {
        if (uri == null) {
            return
        }

        val file = fileToSave ?: return


        try {
            this@PelviTorMainActivity.lifecycleScope.launch(Dispatchers.IO) {
                this@PelviTorMainActivity.savePelviTorFile(
                    file,
                    uri
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "No viewer available for this file type. Please install viewing software and try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The option argument is not used; it always opens the downloaded-files list through the
     * subclass.
     */
    override fun openExchangedFiles(
        option: ShowExchangedFiles,
        dismissCallback: () -> Unit
    ) {
        onDownloadedFilesButtonClick(dismissCallback)
    }

    /**
     * Clears the file managers' listeners during onDestroy; subclasses that override it should
     * keep these calls.
     */
    protected open fun unsubscribeTokens() {
        customerfileManager.clearListeners()
        fileDownloadManager.clearListeners()
    }

    /**
     * Undoes what onStart set up: the interactor, the audio context and the connectivity
     * listeners.
     */
    override fun onStop() {
        super.onStop()
        Timber.d("Stopping main activity")

        interactionComponent.clearInteractor(this)
        audioComponent.detachContext(applicationContext)
        unregisterInternetConnectivityReceivers()
    }

    /**
     * Always emits DontChange at once, so connection-type changes never change the interaction
     * type from here.
     */
    override fun shouldChangeConnectionType(): Single<ChangeInteractionTypeDecision> {
        return Single.create { emitter: SingleEmitter<ChangeInteractionTypeDecision> ->
            emitter.onSuccess(
                ChangeInteractionTypeDecision.DontChange
            )
        }
    }

    override fun notifyConnectionAvailable() {
        Timber.d("notifyConnectionAvailable")
    }

    override fun notifyConnectionUnavailable() {
        Timber.d("notifyConnectionUnavailable")
    }

    /**
     * NONE is ignored; any real connection type makes the media state provider re-evaluate.
     */
    override fun notifyCurrentConnectionType(connectionType: ConnectivityTypeChangeListener.ConnectionType) {
        Timber.d("notifyCurrentConnectionType, connectionType: %s", connectionType)
        if (connectionType == ConnectivityTypeChangeListener.ConnectionType.NONE) {
            return
        }
        mediaStateProvider.notifyConfigurationChanged()
    }

    /**
     * The answer comes from the mobile data usage disclaimer popup.
     */
    override fun shouldConnectToExistingInteraction(): Single<Boolean> {
        return popupRenderingComponent.showMobileDataUsageDisclaimerAsync(this)
    }

    /**
     * Always continues, whatever the verification results are.
     */
    override fun shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults: TechnicalVerificationResults): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(true) }
    }

    /**
     * Reports a granted result at once, without asking the user; for chat the granted permission
     * name is empty.
     */
    override fun askForPermissionsOnUpgrade(interactionType: InteractionType): Single<out PermissionsComponent.PermissionResult2> {
        return when (interactionType) {
            InteractionType.Chat -> Single.just<PermissionsComponent.PermissionResult2>(
                PermissionsComponent.PermissionResult2.GrantedPermissionResult("")
            )

            InteractionType.Audio -> Single.just<PermissionsComponent.PermissionResult2>(
                PermissionsComponent.PermissionResult2.GrantedPermissionResult(Manifest.permission.RECORD_AUDIO)
            )

            InteractionType.Video -> Single.just<PermissionsComponent.PermissionResult2>(
                PermissionsComponent.PermissionResult2.GrantedPermissionResult(Manifest.permission.CAMERA)
            )
        }
    }

    /**
     * Reports a user interaction before accepting the change; declineUpgradeProcess does the same
     * before declining.
     */
    fun acceptUpgradeProcess() {
        onUserInteraction()
        upgradeController.acceptInteractionChange()
    }

    fun declineUpgradeProcess() {
        onUserInteraction()
        upgradeController.declineInteractionChange()
    }

    open fun closeUpgradeView() {
    }

    protected open fun showUpgradeSystemMessage(interactionType: InteractionType) {
    }

    /**
     * Called when a transfer stays in chat, to add a transfer notice to the conversation.
     */
    private fun onInteractionTransferToChat() {
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.MobileChatTransferSystemMessage)
        )
    }

    override fun clearPopups() {
        clearDialogs()
    }

    /**
     * A height of 0 during video re-shows the video screen and stops further notices; the next
     * setWakeLock with the earpiece allows them again.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if ((height == 0) && interactionObject.interactionType === InteractionType.Video) {
            onScreenChangedToVideo()
            keyboardHeightProvider?.allowNotify = false
        }
    }

    override fun onAuthorizationTermsAecb() {
        Timber.d("onAuthorizationTermsAecb")
    }

    override fun onAuthorizationTermsApplication() {
        Timber.d("onAuthorizationTermsApplication")
    }

    override fun onAuthorizationSuccess() {
        Timber.d("onAuthorizationSuccess")
    }

    override fun onAuthorizationSms() {
        Timber.d("onAuthorizationSms")
    }

    override fun onAuthorizationHoldEvent(holdNow: Boolean) {
        Timber.d("onAuthorizationHoldEvent [holdNow: %s]", holdNow)
    }

    override fun onAuthorizationError(status: IntegrationRequestStatus) {
        Timber.d("onAuthorizationError [IntegrationRequestStatus: %s]", status.toString())
    }

    override fun onAuthenticationLogin() {
        Timber.d("onAuthenticationLogin")
    }

    override fun onAuthenticationSuccess() {
        Timber.d("onAuthenticationSuccess")
    }

    override fun onAuthenticationToken() {
        Timber.d("onAuthenticationToken")
    }

    override fun onAuthenticationSms() {
        Timber.d("onAuthenticationSms")
    }

    override fun onAuthenticationHoldEvent(holdNow: Boolean) {
        Timber.d("onAuthenticationHoldEvent holdNow: %s", holdNow)
    }

    override fun onAuthenticationError(status: IntegrationRequestStatus) {
        Timber.d("onAuthenticationError [status: %s]", status.toString())
    }

    override fun onAuthenticationPassword(isMasked: Boolean, mask: String?) {
        Timber.d("onAuthenticationPassword [isMasked: %s, mask: %s]", isMasked, mask)
    }

    /**
     * Transfers out of chat stay in this activity. All other transfers hand over to
     * PelviTorTransferActivity, and this activity finishes.
     */
    override fun onInteractionTransfer(transferInfo: TransferInfo) {
        // Transfers from chat stay here and switch to the chat layout only when the type changes.
        // Otherwise audio and video go to the new activity only if the transfer asks for them and
        // the permission is granted. The speaker turns on when the type changes from video, turns
        // off when it changes from another type, and keeps its state for a same-type transfer.
        // Example: video to audio turns the speaker on.
        if (transferInfo.oldInteractionType == InteractionType.Chat) {
            if (transferInfo.newInteractionType !== transferInfo.oldInteractionType) {
                switchToChatLayout()
            }
            this.onInteractionTransferToChat()
        } else {
            val enableAudioRecording: Boolean =
                permissionsComponent.isPermissionGranted(Manifest.permission.RECORD_AUDIO)
            val enableVideoRecording: Boolean =
                permissionsComponent.isPermissionGranted(Manifest.permission.CAMERA)
            val enableSpeaker: Boolean =
                if (transferInfo.newInteractionType !== transferInfo.oldInteractionType) transferInfo.oldInteractionType == InteractionType.Video else audioComponent.isSpeakerphoneOn()

            // Clearing the upload request is posted to the main looper, so it runs after this
            // callback returns.
            Handler(
                baseContext.mainLooper
            )
                .post { filesManager.uploadFileRequest = false }

            val transferActivityIntent: Intent = PelviTorTransferActivity.prepareTransferActivityIntent(
                this, transferInfo.withAudio && enableAudioRecording,
                transferInfo.withVideo && enableVideoRecording,
                enableSpeaker
            )
            // Client streams are closed before the transfer activity starts and this one finishes.
            mediaServicesController.closeClientStreams()

            startActivity(transferActivityIntent)
            finish()
        }
    }

    /**
     * After a type change, the layout is switched, and keyboard notices stay off until setWakeLock
     * allows them; the keyboard provider is started after layout, and the audio and wake lock are
     * set for the new type.
     */
    override fun onInteractionChanged() {
        switchLayout(interactionObject.interactionType)
        keyboardHeightProvider?.allowNotify = false

        layout.post {
            keyboardHeightProvider?.start()
        }

        if (interactionObject.isInitialized) {
            enableRecording(interactionObject.interactionType)
        }

        if (interactionObject.interactionType == InteractionType.Video) {
            if (!audioComponent.isAudioReady()) {
                audioComponent.resumeAudio()
            }
        }
        setWakeLock()
    }

    /**
     * For audio or video, recording that is not running is requested through audioChangeState;
     * chat changes nothing.
     */
    private fun enableRecording(newInteractionType: InteractionType) {
        val recordingEnabled = audioComponent.isRecordingRunning()

        if (newInteractionType === InteractionType.Video) {
            if (!recordingEnabled)
                audioChangeState()
        } else if (newInteractionType === InteractionType.Audio) {
            if (!recordingEnabled)
                audioChangeState()
        }
    }

    /**
     * The options menu is rebuilt after every switch, even when no branch matched.
     */
    protected fun switchLayout(interactionType: InteractionType) {
        Timber.d("switchLayout to:%s", interactionType)

        when (interactionType) {
            InteractionType.Chat -> {
                switchToChatLayout()
            }

            InteractionType.Audio -> {
                switchToAudioLayout()
            }

            InteractionType.Video -> {
                switchToVideoLayout()
            }

            else -> {}
        }

        invalidateOptionsMenu()
    }

    protected open fun switchToVideoLayout() {
        onScreenChanged(ScreenType.VIDEO)
    }

    protected open fun switchToAudioLayout() {
        onScreenChanged(ScreenType.AUDIO)
    }

    /**
     * Asks for the microphone without the extra flag; when granted, onMicrophonePermissionGranted
     * starts recording, or pauses it if it is already running.
     */
    open fun audioChangeState() {
        val single = permissionsComponent.askForPermission(Manifest.permission.RECORD_AUDIO)
        (single.filter { permissionResult -> permissionResult is PermissionsComponent.PermissionResult2.GrantedPermissionResult }
            .subscribeMaybeWithDefaults { _ ->
                this@PelviTorMainActivity.onMicrophonePermissionGranted()
            }).collect()
    }

    private fun switchToChatLayout() {
        onScreenChanged(ScreenType.CHAT)
    }

    private fun switchToPresentationLayout() {
        onScreenChanged(ScreenType.PRESENTATION)
    }

    private fun switchToPresentationChatLayout() {
        onScreenChanged(ScreenType.PRESENTATION_CHAT)
    }

    /**
     * Ends the interaction only when it is inactive, not in contact-center audio/video mode, and
     * unable to run chat with the contact center.
     */
    private fun checkInteractionAvailable() {
        Timber.d(
            "Checking interaction available after return to foreground, isInteractionActive:%s",
            interactionObject.isInteractionActive
        )
        if (!interactionObject.isInteractionActive && !sessionProvider.isCcAvMode() && !sessionProvider.canRunChatWithCc()) {
            onInteractionFinished()
        }
    }

    /**
     * The message always goes into the chat; a popup with the same text is added for audio and
     * video interactions.
     */
    private fun displayScreenSharingInformation(text: ApplicationTextResourcesKey) {
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(text)
        )

        if (interactionObject.interactionType != InteractionType.Chat) {
            popupRenderingComponent.showSimpleDialog(
                this,
                textResourcesProvider.getText(text),
                textResourcesProvider.getText(ApplicationTextResourcesKey.HeaderOfScreenSharePopupMobile),
                textResourcesProvider.getText(ApplicationTextResourcesKey.ScreenSharingPopUpInformationConfirmButtonMobile)
            )
        }
    }

    /**
     * Starting screen sharing only minimizes through the exit navigator.
     */
    override fun startScreenSharing() {
        exitActionsNavigator.minimizeScreenSharing()
    }

    override fun revokeStartScreenSharing() {
        Timber.d("revokeStartScreenSharing")
        screenSharingPermissionDialog?.dismiss()
        displayScreenSharingInformation(ApplicationTextResourcesKey.InformationAboutAgentRevokeScreenSharingMobile)
    }

    /**
     * A null event leads to a null error code and result in the error intent; this activity
     * finishes right after.
     */
    private fun startErrorActivity(event: SessionInitializationFailedEvent?) {
        Timber.e("startErrorActivity: $event")
        startErrorActivity(
            null,
            ErrorActivity.prepareErrorActivityIntent(this, event?.errorCode, event?.result)
        )
        finish()
    }

    /**
     * The message may be a text key: when asKey resolves it, the localized text is shown, and
     * otherwise the raw message. runOnUiThread runs at once on the main thread and otherwise posts
     * there; closing the popup finishes the activity.
     */
    override fun onInitializingError(event: PelvitorErrorEvent) {
        Timber.d("onInitializingError: event: $event")
        val key = event.message.asKey()
        val text = if (key != null) textResourcesProvider.getText(key) else event.message

        runOnUiThread {
            popupRenderingComponent.showErrorPopup(
                this,
                text,
                event.buttonText ?: "",
                textResourcesProvider.getText(ApplicationTextResourcesKey.CloseButtonCaption),
                { finish() })
        }
    }

    override fun showInteractionView() {
        runOnUiThread { switchLayout(interactionObject.interactionType) }
    }

    /**
     * Accepting starts sharing; denying releases the sharing resources and tells the user it was
     * declined.
     */
    override fun showScreenSharingPermissionDialog() {
        Timber.d("showScreenSharingPermissionDialog")
        screenSharingPermissionDialog = popupRenderingComponent.showConfirmationPopup(
            this,
            {
                Timber.d("screensharing permission popup accept")
                screenSharingComponent.startScreenSharing()
            }, {
                Timber.d("screensharing permission popup deny")
                screenSharingComponent.releaseResources()
                displayScreenSharingInformation(ApplicationTextResourcesKey.ScreenShareInvitationDeclinedMobile)
            })
    }

    open fun showSessionExpiredPopup(messageCode: String) {
        popupRenderingComponent.showSessionExpiredPopup(
            this,
            messageCode
        )
    }

    open fun showNumberOfRequestsExceededPopup(messageCode: String, seconds: String) {
        popupRenderingComponent.showRequestBlockedPopup(this, messageCode, seconds)
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED, so the summary
     * opens on the next resume if the activity is in the background; finish then ends the loop.
     */
    override fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                startSummaryActivity()
                finish()
            }
        }
    }

    abstract fun onDownloadedFilesButtonClick(dismissCallback: () -> Unit)

    abstract fun onUploadedFilesButtonClick(dismissCallback: () -> Unit)

    /**
     * Delegates to the UserInactivityListener default; the time-elapsed callback below does the
     * same.
     */
    override fun onUserInactivityWarning() {
        super<UserInactivityListener>.onUserInactivityWarning()
    }

    override fun onUserInactivityTimeElapsed() {
        super<UserInactivityListener>.onUserInactivityTimeElapsed()
    }

    /**
     * Each listener added here is removed in onDestroy, except the screen sharing one, which is
     * not removed there.
     */
    private fun attachControllersListeners() {
        upgradeController.addListener(this)
        holdController.addHoldListener(this)
        presentationController.attachListener(this)
        presentationChatController.addListener(this)

        screenSharingComponent.addSharingListener(this)
        braviNoComponent.attachRecordingListener(this)
    }

    /**
     * Upload start clears the upload request flag, and a permission request sets it together with
     * the new-request marker; size, extension and antivirus errors open the matching popups.
     */
    private fun attachCustomerFileListener() {
        customerfileManager.addStepListener(object : SimpleFileDownloadStepListener() {

            override fun onCustomerfileUploadStarting() {
                filesManager.uploadFileRequest = false
            }

            override fun onCustomerfileAskPermission() {
                filesManager.uploadFileRequest = true
                filesManager.newUploadFileRequestReceived = true
            }

            override fun onCustomerfileSizeError(fileBytes: Int) {
                showCustomerFileIncorrectDialog(fileBytes)
            }

            override fun onCustomerfileExtensionError() {
                showCustomerFileExtensionIncorrectDialog()
            }

            override fun onCustomerfileAntivirusCancelUploading() {
                showAntivirusErrorPopup()
            }
        })
    }

    protected open fun showAntivirusErrorPopup() {
        popupRenderingComponent.showAntivirusErrorPopup(this)
    }

    protected open fun showCustomerFileIncorrectDialog(fileBytes: Int) {
        popupRenderingComponent.showFileSizeErrorPopup(this, fileBytes)
    }

    protected open fun showCustomerFileExtensionIncorrectDialog() {
        popupRenderingComponent.showFileTypeErrorPopup(this)
    }

    /**
     * Called once from onCreate after injection; the customer-file listener is dropped by
     * clearListeners in unsubscribeTokens.
     */
    private fun attachListeners() {
        attachCustomerFileListener()
        attachControllersListeners()
        authorizationManager.addOnAuthorizationStepListener(this)
        authenticationManager.addOnAuthenticationStepListener(this)
    }

    /**
     * Clears the new-message badges on the audio and video views and refreshes the
     * presentation-chat button.
     */
    override fun clearAllNewChatMessageNotifications() {
        audioView.clearNewChatMessageNotification()
        videoView.clearNewChatMessageNotification()
        presentationChatView.updateChatButton()
    }

    /**
     * Opens the chat every time the activity reaches RESUMED while this coroutine is alive; the
     * survey id is not used here.
     */
    open fun openChatSurvey(surveyId: String) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                openChat()
            }
        }
    }

    companion object {
        /**
         * Extra key written by prepareMainActivityIntent and read in parseArguments.
         */
        private const val IS_TRANSFERED = "IS_TRANSFERED"

        var isBeforeTransfer: Boolean = true

        /**
         * Combines the interaction config bundle with the transferred flag and targets the main
         * activity class that LauncherActivity's provider supplies.
         */
        fun prepareMainActivityIntent(
            packageContext: Context,
            intentConfig: InteractionIntentConfig,
            isTransfered: Boolean = false
        ): Intent {
            val mainActivityClass = LauncherActivity.AndroidComponentProvider.getMainActivityClass()
            Timber.d("prepareMainActivityIntent %s", intentConfig)
            val bundle = intentConfig.toBundle()
            bundle.putBoolean(IS_TRANSFERED, isTransfered)
            return Intent(packageContext, mainActivityClass).putExtras(bundle)
        }
    }
}
