/*
 * Sets up Timber logging through three trees, logcat, file and remote, which are created at
 * construction and kept in nullable fields. init() plants them, connects the remote tree's error
 * callback to sendRemoteErrorBroadcast, and then applies levels through configureTrees, either at
 * once or later when remote settings arrive. configureTrees merges the customer configuration with
 * the application override flags. It stores the local level in the shared loggerLevel and pushes
 * the mapped Android levels into each tree. clearAll only drops the field references, so a later
 * init() uproots the old trees but plants nothing.
 */
package com.zennotor.vcc.shared.logging

import injection.config.AppScope
import android.content.Context
import android.os.Handler
import app.config4.InteractionConfig
import com.zennotor.util.Action2
import app.connectivity.ConnectivityMonitor
import com.zennotor.util.di.AndroidWorkerHandler
import com.zennotor.vcc.android.logging.BasePelviTorTree
import com.zennotor.vcc.android.logging.FileTree
import com.zennotor.vcc.android.logging.LogcatTree
import com.zennotor.vcc.android.logging.RemoteTree
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.LoggerLevel
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ILogService
import com.zennotor.vcc.shared.events.InteractionEventAggregator
import events2.RemoteLoggerErrorActivityEvent
import java.util.UUID
import timber.log.Timber

/**
 * This class takes care of log configuration and initialization.
 * It has trees configuration methods - for more details, check [Timber] documentation
 */
@AppScope
class LogbackLoggingManager(
    private val context: Context,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    logService: ILogService,
    connectivityProvider: ConnectivityMonitor,
    private val interactionConfig: InteractionConfig,
    private val interactionEventAggregator: InteractionEventAggregator,
    @AndroidWorkerHandler androidHandler: Handler,
) : ILoggingManager {
    /**
     * Nullable so clearAll can drop them; plantTrees plants only when all three are non-null, and
     * configureTrees skips any that is null.
     */
    private var logcatTree: LogcatTree? = null
    private var remoteTree: RemoteTree? = null
    private var fileTree: FileTree? = null

    /**
     * Trees are built eagerly but stay unplanted and unconfigured until init() runs.
     */
    init {
        logcatTree = LogcatTree()
        remoteTree = RemoteTree(logService, connectivityProvider)
        fileTree = FileTree(context)
    }

    /**
     * Reads each customer setting, replaces several with permissive values when the override flag
     * is set, then initializes every tree; configurationByServer only appears in the debug log
     * line.
     */
    private fun configureTrees(configurationByServer: Boolean = false) {
        var customerAllowDisplayDebugOptionsByConf =
            clientApplicationConfigurationProvider.getCustomerAllowDisplayDebugOptions()

        var customerAllowDisplayLogsByConf = clientApplicationConfigurationProvider.getCustomerAllowDisplayLogs()
        var customerLocalLoggerLevelByConf = clientApplicationConfigurationProvider.getCustomerLoggerLevel()
        var customerRemoteLoggerLevelByConf = clientApplicationConfigurationProvider.getRemoteLoggerLevel()
        var customerMaxRemoteLogCountByConf =
            clientApplicationConfigurationProvider.getCustomerMaxRemoteErrorLogCount()
        var customerAllowDisplayErrorMessagesByConf = clientApplicationConfigurationProvider.getCustomerAllowDisplayErrorMessages()
        val applicationOverrideServerLogFlag = interactionConfig.isOverrideServerLogFlag
        val applicationLogTraceEnabledFlag = interactionConfig.isLogTraceEnabled

        // If any of tracing features are enabled - print warning, those options shouldn't be used on production!
        Timber.d("configureTrees, customerAllowDisplayDebugOptionsByConf: $customerAllowDisplayDebugOptionsByConf, " +
            "customerAllowDisplayLogsByConf: $customerAllowDisplayLogsByConf, " +
            "customerLocalLoggerLevelByConf: $customerLocalLoggerLevelByConf, " +
            "customerRemoteLoggerLevelByConf: $customerRemoteLoggerLevelByConf, " +
            "customerMaxRemoteErrorLogCountByConf: $customerMaxRemoteLogCountByConf, " +
            "customerAllowDisplayErrorMessagesByConf: $customerAllowDisplayErrorMessagesByConf, " +
            "applicationOverrideServerLogFlag: $applicationOverrideServerLogFlag, " +
            "applicationLogTraceEnabledFlag: $applicationLogTraceEnabledFlag, configurationByServer:$configurationByServer"
        )
        if(applicationOverrideServerLogFlag)
            Timber.wtf("configureTrees, applicationOverrideServerLogFlag is $applicationOverrideServerLogFlag, this shouldn't be used in a production code!")
        if(applicationLogTraceEnabledFlag)
            Timber.wtf("configureTrees, applicationLogTraceEnabledFlag is $applicationLogTraceEnabledFlag, this shouldn't be used in a production code!")

        // These settings could be overridden by application
        customerAllowDisplayDebugOptionsByConf = if(applicationOverrideServerLogFlag) true else customerAllowDisplayDebugOptionsByConf

        // Example: with the override flag set, a customer config of Info locally, Warn remotely
        // and a cap of 10 becomes Verbose locally, Error remotely and a cap of Int.MAX_VALUE, and
        // the three display flags become true. Without the flag every value passes through
        // unchanged.
        customerAllowDisplayLogsByConf = if(applicationOverrideServerLogFlag) true else customerAllowDisplayLogsByConf

        customerLocalLoggerLevelByConf = if(applicationOverrideServerLogFlag) LoggerLevel.Verbose else customerLocalLoggerLevelByConf

        customerRemoteLoggerLevelByConf = if(applicationOverrideServerLogFlag) LoggerLevel.Error else customerRemoteLoggerLevelByConf

        customerAllowDisplayErrorMessagesByConf = if(applicationOverrideServerLogFlag) true else customerAllowDisplayErrorMessagesByConf

        customerMaxRemoteLogCountByConf = if(applicationOverrideServerLogFlag) Int.MAX_VALUE else customerMaxRemoteLogCountByConf


        Timber.d("configureTrees, customerAllowDisplayDebugOptions:$customerAllowDisplayDebugOptionsByConf, customerAllowDisplayLogs:$customerAllowDisplayLogsByConf, customerLocalLoggerLevel:$customerLocalLoggerLevelByConf, customerRemoteLoggerLevel:$customerRemoteLoggerLevelByConf, customerAllowDisplayErrorMessages:$customerAllowDisplayErrorMessagesByConf, customerMaxRemoteLogCount:$customerMaxRemoteLogCountByConf")

        // Written before the trees are initialized; this is the static copy of the local level
        // that any code can read through the companion object.
        loggerLevel = customerLocalLoggerLevelByConf

        // Logcat and file trees share the local level, for example Debug maps to Log.DEBUG; the
        // file tree also receives whether log sending is enabled.
        logcatTree?.init(customerLocalLoggerLevelByConf.mapToAndroidLogLevel())
        fileTree?.init(
            clientApplicationConfigurationProvider.isSendingLogsEnabled(),
            customerLocalLoggerLevelByConf.mapToAndroidLogLevel()
        )
        // Uses the separate remote level and the remote error count; under the override that is
        // Error, mapped to Log.ERROR, with Int.MAX_VALUE as the count.
        remoteTree?.init(customerRemoteLoggerLevelByConf.mapToAndroidLogLevel(), customerMaxRemoteLogCountByConf)
    }

    /**
     * The order is: uproot the old trees, plant the new ones, then call onPlant to activate them.
     * Only BasePelviTorTree instances are uprooted or activated, so other trees in the forest are
     * left alone. Each count() is the terminal call that makes the lazy sequence run. Without it,
     * onEach never executes.
     */
    private fun plantTrees() {
        Timber.d("plantTrees")

        // always uproot previously planted instances.
        Timber.forest()
            .asSequence().filterIsInstance<BasePelviTorTree>()
            .onEach { it.onUproot() }
            .onEach { Timber.uproot(it) }
            .count()

        // After clearAll the fields are null, so this step plants nothing even though the uproot
        // above has already removed the previous trees.
        if (logcatTree != null && fileTree != null && remoteTree != null) {
            Timber.plant(logcatTree!!, fileTree!!, remoteTree!!)
        }

        // changing planted trees state to active - accepting logs.
        Timber.forest()
            .asSequence()
            .filterIsInstance<BasePelviTorTree>()
            .onEach { it.onPlant() }
            .count()
    }

    /**
     * Called by the remote tree through exceptionCaller. A failed publish is only logged, so the
     * uuid warning and the stack dump still happen; Thread.dumpStack writes the current stack to
     * standard error.
     */
    private fun sendRemoteErrorBroadcast(uuid:UUID,message:String) {
        try {
            Timber.d("Publishing RemoteLoggerErrorActivity event")
            interactionEventAggregator.publish(RemoteLoggerErrorActivityEvent(uuid.toString(),message))
        }
        catch (e:Exception){
            Timber.w("Error publishing RemoteLoggerErrorActivity event: %s", e)
        }
        Timber.w("LogData:%s",uuid.toString())
        try{
            Thread.dumpStack()
        }catch (e:Exception){
            Timber.w("Error on Thread.dumpStack()")
        }
    }

    /**
     * Reset logger trees.
     */
    override fun clearAll() {
        // Only drops references; trees already planted stay in Timber's forest until the next
        // plantTrees uproots them.
        Timber.d("clearAll")
        logcatTree = null
        remoteTree = null
        fileTree = null
    }

    /**
     * Initialize a Timber Tree
     */
    override fun init() {
        // Trees are planted and activated before configureTrees runs, so they accept logs with
        // whatever levels they hold until then.
        plantTrees()
        // Set after planting; if clearAll had nulled remoteTree, no callback is installed.
        remoteTree?.exceptionCaller = Action2 { uuid, message ->
            sendRemoteErrorBroadcast(uuid, message)
        }

        TraceLog.init(interactionConfig.isLogTraceEnabled)

        // With neither flag set, levels wait for remote settings and configureTrees(true) runs
        // from the callback. With either flag set it runs now, but only the override flag changes
        // values, so trace alone applies the customer settings as they currently stand.
        if (!interactionConfig.isLogTraceEnabled
            && !interactionConfig.isOverrideServerLogFlag) {
            clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable {
                configureTrees(true)
            }
        } else {
            configureTrees()
        }
    }

    /**
     * loggerLevel holds None until configureTrees first runs and is rewritten on each later run.
     */
    companion object{
        /**
         * Local logger tree level.
         */
        var loggerLevel: LoggerLevel = LoggerLevel.None
    }
}
