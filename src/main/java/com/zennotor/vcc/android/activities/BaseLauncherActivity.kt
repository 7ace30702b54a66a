/*
 * Reads the launch intent's extras into fields, builds a PelvitorConfiguration from them, injects
 * dependencies, and then routes the launch according to AppLaunchFlow. onCreate needs a strict
 * order: processPelvitorInitialParameters fills the fields, processPelvitorConfigurationData turns
 * them into the configuration, and only then can InjectionHolder be initialized and the activity
 * injected. The initialization route installs crash and Rx error handling. It then returns a
 * result to the caller, handles a test-only launch, or loads native libraries and starts
 * VccInitializingActivity. The other routes wait until the activity is resumed, start the matching
 * screen and finish.
 */
package com.zennotor.vcc.android.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.init.InjectionHolder
import app.pelvitor.PelvitorConfiguration
import app.pelvitor.NotificationConfiguration
import com.zennotor.util.StringHolder
import com.zennotor.util.extensions.bundleToString
import com.zennotor.util.extensions.getStringOrDefault
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.VccLibVersion
import com.zennotor.vcc.android.activities.initializing.VccInitializingActivity
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.DeviceTokenHelper
import com.zennotor.vcc.android.helpers.PelvitorNotificationConfiguration
import com.zennotor.vcc.android.helpers.NativeLibsLoader
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import com.zennotor.vcc.shared.logging.ILoggingManager
import crash.AppCrashHandler
import dagger.Lazy as Supplier
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subclasses can change behaviour through the open members: the medium fallback, the
 * invitation-token flag, aliveSessionServiceActive, launchPelvitor, the two flag handlers and
 * processPelvitorInitialParameters.
 */
abstract class BaseLauncherActivity : AppCompatActivity() {

    /**
     * Holds the setup subscription started in initLoggingAndExceptionHandling. onDestroy clears
     * it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Returned by mapToInteractionType when mediumType is not one of A, C or V in either case,
     * including when it is empty.
     */
    protected open val mediumTypeFallbackValue: InteractionType = InteractionType.Video

    protected open val invitationTokenEnabled: Boolean = false

    /**
     * Both values are set only by processPelvitorInitialParameters, and onCreate dereferences them
     * with !! right after that call. An override that skips the base implementation leaves them
     * null.
     */
    private var initParamsString: String? = null
    private var initParamsMap: Map<String, String>? = null

    /**
     * Supplier is dagger.Lazy. get() resolves the instance on first use, which here happens on a
     * computation thread.
     */
    @Inject
    lateinit var uncaughtExceptionHandler: Supplier<AppCrashHandler>

    @Inject
    lateinit var clientSystemInfoProvider: Supplier<IClientSystemInfoProvider>

    /**
     * Injected in onCreate, before getInitializingFlow is read to pick the launch route.
     */
    @Inject
    lateinit var appLaunchFlow: AppLaunchFlow

    @Inject
    lateinit var loggingManager: Supplier<ILoggingManager>

    private var overrideServerLogFlag = false
    /**
     * This stays null until the extras are processed; preLaunchPelviTor treats null as false.
     */
    private var entryTypeCheckOnlyFlag: Boolean? = null
    private var pelvitorConfigurationData: PelvitorConfiguration? = null
    private var libVersion = VccLibVersion.getVersion()

    private var isBackButtonVisibleFlag = false
    private var overrideToolbarTextValue: String? = null
    private var logTraceEnabledFlag = false
    private var overridePdfSigningEnabled = false

    /**
     * These come from extras with the same names, except brokenWss and brokenHttp. Any of the
     * three WebRTC flags also sets webRtcDisabledManually in the configuration.
     */
    private var brokenWebrtcUdp: Boolean = false
    private var brokenWebrtcTls: Boolean = false
    private var brokenWebrtcTcp: Boolean = false
    private var brokenWss: Boolean = false
    private var brokenHttp: Boolean = false

    private var enableNoWaitingChat: Boolean = false
    private var enableContinuousChat: Boolean = false
    private var askMicrophonePermissionDuringVerification: Boolean = false
    private var askCameraPermissionDuringVerification: Boolean = false
    private var onlyTests: Boolean = false
    private var notificationConfiguration: NotificationConfiguration? = null
    private var disableFlavorVerification: Boolean = false

    private var protectedBroadcasts: Boolean = false

    /**
     * The Boolean from CompositeDisposable.add is returned, but the only caller ignores it.
     */
    private fun collect(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)
    }

    /**
     * Some arguments are unnamed, so each must stay at its exact parameter position, and adding or
     * reordering constructor parameters shifts what they bind to. Every value read here comes from
     * fields that processPelvitorInitialParameters must fill first.
     */
    private fun createPelvitorConfiguration(initParamsMap: Map<String, String>, initParamsString: String): PelvitorConfiguration {
        // Example: if servicesWssBaseAddress is empty, servicesBaseAddress is used for both the
        // HTTP and the WebSocket address. tryTcp is true only when its text is "true" in any
        // letter case. brokenTcp is always false here, whatever the extras say.
        val configuration = PelvitorConfiguration(
                libVersion = libVersion,
                serverAddress = initParamsMap.getStringOrDefault("servicesBaseAddress"),
                serverWebSocketAddress = initParamsMap.getStringOrDefault("servicesWssBaseAddress").takeIf { it.isNotEmpty() } ?: initParamsMap.getStringOrDefault("servicesBaseAddress"),
                interactionType = mapToInteractionType(initParamsMap.getStringOrDefault("mediumType")),
                enableNoWaitingChat = enableNoWaitingChat,
                enableContinuousChat = enableContinuousChat,
                entryType = initParamsMap.getStringOrDefault("entryType"),
                subjectId = initParamsMap.getStringOrDefault("subjectId"),
                initParams = initParamsString,
                onlyTests = onlyTests,
                tryTcp = initParamsMap.getStringOrDefault("tryTcp").toBoolean(),
                cvcSessionKey = initParamsMap.getStringOrDefault("cvcSessionKey"),
                brokenTcp = false,
                brokenWebSocket = brokenWss,
                brokenHttpPolling = brokenHttp,
                brokenWebrtcUdp = brokenWebrtcUdp,
                brokenWebrtcTls = brokenWebrtcTls,
                brokenWebrtcTcp = brokenWebrtcTcp,
                null,
                null,
                null,
                externalInteractionToken = initParamsMap.getStringOrDefault("interactionToken"),
                notificationConfiguration = notificationConfiguration,
                webId = initParamsMap.getStringOrDefault("webId"),
                isAllowTrustAllCerts = DeviceInfoHelper.isModuleAllowTrustAllCerts(this),
                isForceTls12 = DeviceInfoHelper.isModuleForceTls12(this),
                isSslPinningEnabled = DeviceInfoHelper.isSslPinningEnabled(this),
                0L,
                false,
                webRtcDisabledManually = brokenWebrtcUdp || brokenWebrtcTls || brokenWebrtcTcp,
                false,
                aliveSessionServiceActive = aliveSessionServiceActive(),
                protectedBroadcasts = protectedBroadcasts,
                overrideServerLogFlag = overrideServerLogFlag,
                logTraceEnabledFlag = logTraceEnabledFlag,
                isBackButtonVisible = isBackButtonVisibleFlag,
                overrideToolbarTextValue = overrideToolbarTextValue,
                overridePdfSigningEnabled = overridePdfSigningEnabled,
                askMicrophonePermissionDuringVerification = askMicrophonePermissionDuringVerification,
                askCameraPermissionDuringVerification = askCameraPermissionDuringVerification,
                disableFlavorVerification = disableFlavorVerification,
                invitationTokenEnabled = invitationTokenEnabled)

        Timber.i("createPelvitorConfiguration, initParamsMap: $initParamsMap, pelvitorConfigurationData: $configuration")
        return configuration
    }

    /**
     * InjectionHolder is initialized again with the current configuration. The handlers are
     * installed inside a Completable on a computation thread, so this method returns before they
     * are in place, and preLaunchPelviTor runs without waiting for them.
     */
    private fun initLoggingAndExceptionHandling() {
        InjectionHolder.initialize(this, pelvitorConfigurationData)

        collect(Completable.fromCallable {
            Thread.setDefaultUncaughtExceptionHandler(this.uncaughtExceptionHandler.get())
            initRxErrorHandler()
            this.clientSystemInfoProvider.get().logSystemInfo()
        }
                .subscribeOn(Schedulers.computation())
                .subscribe())
    }

    /**
     * Only the wrapped cause is examined, not the undeliverable exception itself. A
     * NullPointerException, IllegalArgumentException or IllegalStateException cause is passed to
     * the current thread's uncaught-exception handler. Every other cause, including a null one, is
     * logged and dropped.
     */
    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            Timber.e(e, "Undeliverable exception")
            when (val cause = e.cause) {
                is IOException, is SocketException -> return@setErrorHandler

                is InterruptedException -> return@setErrorHandler

                is NullPointerException, is IllegalArgumentException -> {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), cause)
                    return@setErrorHandler
                }

                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), cause)
                    return@setErrorHandler
                }

                else -> return@setErrorHandler
            }
        }
    }

    private fun logConfigParameters(pelvitorConfigurationData: PelvitorConfiguration) {
        Timber.d("configuration after create serverAddress|${pelvitorConfigurationData.serverAddress}|")
        Timber.d("configuration after create interactionType|${pelvitorConfigurationData.interactionType}}|")
        Timber.d("configuration after create entryType|${pelvitorConfigurationData.entryType}|")
        Timber.d("configuration after create subjectId|${pelvitorConfigurationData.subjectId}|")
        Timber.d("configuration after create initParams|${pelvitorConfigurationData.initParams}|")
        Timber.d("Attaching default uncaught exception handler")
    }

    /**
     * Only single-letter codes match. For example, "v" or "V" gives Video, while "video", "" or
     * null all give mediumTypeFallbackValue.
     */
    private fun mapToInteractionType(string: String?): InteractionType {
        val result = when (string) {
            "A", "a" -> InteractionType.Audio
            "C", "c" -> InteractionType.Chat
            "V", "v" -> InteractionType.Video
            else -> mediumTypeFallbackValue
        }
        Timber.d("BaseLauncherActivity.mapToInteractionType, string: $string, val: $result")
        return result
    }

    /**
     * Pieces are split on commas, trailing empty pieces are dropped, and each piece is split on
     * "=". The first part is the key and the second part is the value, or "" if there is none.
     * Example: "a=1,b=,c" gives a="1", b="" and c="". "k=x=y" gives k="x", because text after the
     * second "=" is lost. A repeated key keeps its last value. An empty string gives an empty map.
     * Pieces between commas must be non-empty, because an empty piece splits to an empty array and
     * indexing it throws.
     */
    private fun parseInitParamsToMap(initParams: String): Map<String, String> {
        Timber.d("BaseLauncherActivity.parseInitParamsToMap, initParams: $initParams")

        val result: MutableMap<String, String> = HashMap()
        initParams.split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
            val keyAndValue = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            result[keyAndValue[0]] = if (keyAndValue.size > 1) keyAndValue[1] else ""
        }
        Timber.d("BaseLauncherActivity.parseInitParamsToMap, result: $result")

        return result
    }

    /**
     * The launcher finishes right after dispatching, whichever branch launchPelvitor takes. On the
     * interaction branch, the next activity is started later from the native-library completion
     * callback.
     */
    private fun preLaunchPelviTor() {
        val entryCheckFlag = this.entryTypeCheckOnlyFlag ?: false
        launchPelvitor(entryCheckFlag)
        finish()
    }

    /**
     * All three channel flags are always set to true; nothing in the configuration is consulted.
     */
    private fun prepareResultIntent(): Intent {
        return Intent().putExtras(Bundle().apply {
            putBoolean("CHAT_ENABLED", true)
            putBoolean("AUDIO_ENABLED", true)
            putBoolean("VIDEO_ENABLED", true)
        })
    }

    /**
     * A device token is added to the raw init-params string only if the string lacks one. The map
     * is passed on unchanged, so fields read from the map never see the added token, while
     * initParams does.
     */
    private fun processPelvitorConfigurationData(initParamsMap: Map<String, String>, initParamsString: String) {
        val tokenHelper = DeviceTokenHelper(this)
        val initParamsStringTemp = if (tokenHelper.containsDeviceToken(initParamsString)) {
            initParamsString
        } else {
            tokenHelper.putPelvitorDeviceToken(initParamsString)
        }
        Timber.d("BaseLauncherActivity.processPelvitorConfigurationData, initParams: $initParamsMap, initParamsString: $initParamsStringTemp")

        val pelvitorConfigurationData = createPelvitorConfiguration(initParamsMap, initParamsStringTemp)

        // DeviceInfoHelper receives the configuration before the field is assigned below. Both
        // therefore refer to the same object once this method returns.
        DeviceInfoHelper.setConfiguration(pelvitorConfigurationData)

        logConfigParameters(pelvitorConfigurationData)

        this.pelvitorConfigurationData = pelvitorConfigurationData
    }

    /**
     * Runs only when NOTIFICATION_INIT_PARAMS is present; otherwise notificationConfiguration
     * stays null. Each of the three icon and colour values goes through String.toInt, which throws
     * NumberFormatException for text that is not a decimal int. A colour therefore has to be given
     * as its signed decimal value, not as hex.
     */
    private fun setNotifications(initParamsBundle: Bundle) {
        initParamsBundle.getString("NOTIFICATION_INIT_PARAMS")?.let { notifyInitParams ->
            val notificationsMap = parseInitParamsToMap(notifyInitParams)
            notificationConfiguration = PelvitorNotificationConfiguration(
                    notificationIconLowerLollipop = notificationsMap.getStringOrDefault("notificationIconLowerLollipop").toInt(),
                    notificationIconHigherLollipop = notificationsMap.getStringOrDefault("notificationIconHigherLollipop").toInt(),
                    notificationBackgroundColor = notificationsMap.getStringOrDefault("notificationBackgroundColor").toInt(),
                    notificationIdentifier = notificationsMap.getStringOrDefault("notificationIdentifier"),
                    notificationTitle = notificationsMap.getStringOrDefault("notificationTitle"),
                    notificationMessage = notificationsMap.getStringOrDefault("notificationMessage"),
                    notificationPackageName = notificationsMap.getStringOrDefault("notificationPackageName")
            )
        }
    }

    /**
     * onActivityPrepared runs only after the native libraries finish loading, and only from the
     * completion callback. pelvitorConfigurationData must already be set, or the !! throws.
     */
    private fun startActivityPreparing(onActivityPrepared: Function0<Unit>) {
        Timber.d("BaseLauncherActivity.startActivityPreparing: ")
        if (isInteractionTypeSupported(pelvitorConfigurationData!!.interactionType)) {
            NativeLibsLoader.loadLibs().subscribeWithDefaults(onComplete = {
                Timber.d("Starting vcc. Application version: ${VccLibVersion.getVersion()}")
                onActivityPrepared()
            })
        } else {
            throw RuntimeException("Interaction type ${pelvitorConfigurationData!!.interactionType.name} not supported")
        }
    }

    /**
     * The default of true is copied into the configuration's aliveSessionServiceActive when it is
     * built.
     */
    protected open fun aliveSessionServiceActive(): Boolean {
        return true
    }

    /**
     * The callback passed here starts VccInitializingActivity and then logs CPU, memory and GC
     * status. It runs only after the native libraries load.
     */
    private fun startInteractionActivity() {
        startActivityPreparing {
            Timber.d("Starting initializing activity")
            val intent = VccInitializingActivity.prepareInitializingActivityIntent(this)
            startActivity(intent)
            DeviceInfoHelper.printCpuAndMemoryAndGcStatus(true)
        }
    }

    /**
     * Returns true for every interaction type and cannot be overridden, so startActivityPreparing
     * always loads the libraries.
     */
    protected fun isInteractionTypeSupported(interactionType: InteractionType): Boolean {
        return true
    }

    /**
     * The entry-type check takes precedence over onlyTests. For example, if both are true, only
     * the result is returned. pelvitorConfigurationData must be set before this runs, because the
     * onlyTests read uses !!.
     */
    protected open fun launchPelvitor(entryTypeCheckOnlyFlag: Boolean) {
        Timber.d("BaseLauncherActivity.launchPelvitor, config: $pelvitorConfigurationData, entryTypeCheckOnlyFlag: $entryTypeCheckOnlyFlag")
        if (entryTypeCheckOnlyFlag) {
            handleEntryTypeOnlyFlag()
        } else if (pelvitorConfigurationData!!.onlyTests) {
            handleOnlyTestFlag()
        } else {
            startInteractionActivity()
        }
    }

    /**
     * The base version only logs. Nothing is started, and the launcher still finishes through
     * preLaunchPelviTor.
     */
    protected open fun handleOnlyTestFlag() {
        Timber.d("handleOnlyTestFlag, config: $pelvitorConfigurationData")
    }

    /**
     * Returns RESULT_OK with the fixed channel flags to whoever started this activity for a
     * result.
     */
    protected open fun handleEntryTypeOnlyFlag() {
        Timber.d("handleEntryTypeOnlyFlag")
        setResult(Activity.RESULT_OK, prepareResultIntent())
        finish()
    }

    /**
     * Every Boolean extra defaults to false when it is missing. This must run before
     * createPelvitorConfiguration, because the configuration is built entirely from the fields set
     * here.
     */
    protected open fun processPelvitorInitialParameters(initParamsBundle: Bundle) {
        Timber.d("BaseLauncherActivity.processPelvitorInitialParameters, initParamsBundle: ${initParamsBundle.bundleToString()}")

        entryTypeCheckOnlyFlag = initParamsBundle.getBoolean("ENTRY_TYPE_CHECK", false)
        initParamsString = initParamsBundle.getString("INIT_PARAMS", "")
        // initParamsString is non-null here because getString was given "" as its default. A
        // missing INIT_PARAMS therefore yields an empty map rather than a failure.
        initParamsMap = parseInitParamsToMap(initParamsString!!)

        overrideServerLogFlag = initParamsBundle.getBoolean("OVERRIDE_SERVER_LOG_FLAG", false)

        protectedBroadcasts = initParamsBundle.getBoolean("PROTECTED_BROADCASTS", false)

        isBackButtonVisibleFlag = initParamsBundle.getBoolean("OVERRIDE_BACK_BUTTON_VISIBILITY_FLAG", false)
        overridePdfSigningEnabled = initParamsBundle.getBoolean("OVERRIDE_PDF_SIGNING_ENABLED", false)

        // regionID goes into the StringHolder holder instead of into the configuration, with ""
        // when the extra is absent.
        StringHolder.setValue(initParamsBundle.getString("regionID", ""))
        overrideToolbarTextValue = initParamsBundle.getString("OVERRIDE_TOOLBAR_TEXT")
        logTraceEnabledFlag = initParamsBundle.getBoolean("LOG_TRACE_ENABLED_FLAG", false)

        brokenWebrtcUdp = initParamsBundle.getBoolean("brokenWebrtcUdp", false)
        brokenWebrtcTls = initParamsBundle.getBoolean("brokenWebrtcTls", false)
        brokenWebrtcTcp = initParamsBundle.getBoolean("brokenWebrtcTcp", false)
        brokenWss = initParamsBundle.getBoolean("brokenWebsocket", false)
        brokenHttp = initParamsBundle.getBoolean("brokenHttpPolling", false)
        // This overrides the version captured at construction. It is read before the configuration
        // is built, so the override reaches PelvitorConfiguration.
        libVersion = initParamsBundle.getString("libVersion", VccLibVersion.getVersion())
        enableNoWaitingChat = initParamsBundle.getBoolean("enableNoWaitingChat", false)
        enableContinuousChat = initParamsBundle.getBoolean("enableContinuousChat", false)
        askMicrophonePermissionDuringVerification = initParamsBundle.getBoolean("askMicrophoneDuringVerification", false)
        askCameraPermissionDuringVerification = initParamsBundle.getBoolean("askCameraDuringVerification", false)
        onlyTests = initParamsBundle.getBoolean("onlyTests", false)
        disableFlavorVerification = initParamsBundle.getBoolean("DISABLE_FLAVOR_VERIFICATION", false)

        // Parsed here so that notificationConfiguration is ready when createPelvitorConfiguration
        // reads it.
        setNotifications(initParamsBundle)

        Timber.d("processPelvitorInitialParameters, entryTypeCheckOnlyFlag: $entryTypeCheckOnlyFlag, overrideServerLogFlag: $overrideServerLogFlag, " +
                "isBackButtonVisibleFlag: $isBackButtonVisibleFlag, overrideToolbarTextValue: $overrideToolbarTextValue, logTraceEnabledFlag: $logTraceEnabledFlag, " +
                "overridePdfSigningEnabled: $overridePdfSigningEnabled, disableFlavorVerification: $disableFlavorVerification protectedBroadcasts: $protectedBroadcasts")
    }

    /**
     * clear disposes the collected subscriptions but leaves the composite usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Reading the extras, building the configuration and injecting all happen before
     * super.onCreate. appLaunchFlow is read only after injection. A launch without extras uses an
     * empty Bundle, so every flag is false and the init params are empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras: Bundle = intent?.extras ?: Bundle()
        processPelvitorInitialParameters(extras)
        processPelvitorConfigurationData(initParamsMap!!, initParamsString!!)
        // This guards only the first initialization. The RunInitializingFlow route initializes
        // again unconditionally.
        if (!InjectionHolder.isInitialized()) {
            InjectionHolder.initialize(this, pelvitorConfigurationData)
        }
        InjectionHolder.getUiComponent().inject(this)
        DeviceInfoHelper.setApplicationContext(applicationContext)

        super.onCreate(savedInstanceState)

        // A single space keeps the title visibly blank.
        title = " "

        // Any flow value not listed falls back to the full initialization route.
        when (appLaunchFlow.getInitializingFlow()) {
            AppLaunchFlow.InitializingFlow.RunInitializingFlow -> continuePelvitorInitialization()
            AppLaunchFlow.InitializingFlow.GoToMainScreen -> continueToMainActivity()
            AppLaunchFlow.InitializingFlow.GoToSummaryScreen -> continueToSummaryScreen()
            AppLaunchFlow.InitializingFlow.GoToTransferScreen -> continueToTransferScreen()
            else -> {continuePelvitorInitialization()}
        }

        // Marks the window's root view as not important for accessibility.
        window?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Reinitializes InjectionHolder with this launch's configuration and injects again, so the
     * injected fields come from the new component before crash handling is set up and the launch
     * is dispatched.
     */
    private fun continuePelvitorInitialization() {
        Timber.d("onCreate, running initialization")

        InjectionHolder.initialize(this, pelvitorConfigurationData)
        InjectionHolder.getUiComponent().inject(this)
        initLoggingAndExceptionHandling()
        preLaunchPelviTor()
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED. Calling finish
     * inside the first run means the main activity is started only once the launcher is resumed.
     */
    private fun continueToMainActivity() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.d("onCreate, interactionObject is initialized, going to mainActivity")
                startActivity(Intent(this@BaseLauncherActivity, LauncherActivity.AndroidComponentProvider.getMainActivityClass()))
                finish()
            }
        }
    }

    /**
     * Follows the same resume-then-start pattern as continueToMainActivity, but opens the summary
     * screen.
     */
    private fun continueToSummaryScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.d("onCreate, session exists, interaction closed, going to summaryActivity")
                startActivity(Intent(this@BaseLauncherActivity, LauncherActivity.AndroidComponentProvider.getSummaryActivityClass()))
                finish()
            }
        }
    }

    /**
     * Follows the same resume-then-start pattern, but opens the transfer screen and then finishes
     * the launcher.
     */
    private fun continueToTransferScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.d("onCreate, interactionObject is initialized, going to transferActivity")
                startActivity(Intent(this@BaseLauncherActivity, LauncherActivity.AndroidComponentProvider.getTransferActivityClass()))
                finish()
            }
        }
    }
}
