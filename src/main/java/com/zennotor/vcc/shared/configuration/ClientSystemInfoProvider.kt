/*
 * Collects device, display, memory, processor, network and camera details. A small subset is
 * returned as a DTO, and fuller summaries are written to the log through Timber. Metrics for
 * display 0 are read once at construction and reused by the DTO, the screen resolution and the
 * system summary, so those values describe the display at that moment. Every other figure is read
 * fresh on each call through the injected reporter, the permissions component, platform services
 * and helper objects.
 */
package com.zennotor.vcc.shared.configuration

import injection.config.AppScope
import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Debug
import android.util.DisplayMetrics
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.helpers.CameraHelper
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.MemoryInfoHelper
import com.zennotor.vcc.android.rest.ClientPlatform
import com.zennotor.vcc.android.rest.ClientSystemInfoDTO
import com.zennotor.vcc.shared.media.video.VideoResolution
import network.diagnostics.NetworkInfoReporter
import timber.log.Timber

@AppScope
internal class ClientSystemInfoProvider(
        private val context: Context,
        private val connectionInfo: NetworkInfoReporter,
        private val permissionsComponent: PermissionsComponent
): IClientSystemInfoProvider {

    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    /**
     * Display id 0 is the platform's default display.
     */
    private val display = displayManager.getDisplay(0)
    private val displayMetrics = DisplayMetrics()

    /**
     * Fills displayMetrics once; nothing refreshes it afterwards.
     */
    init {
        display.getMetrics(displayMetrics)
    }

    override fun getClientSystemInfo(): ClientSystemInfoDTO {
        val systemInfoDTO = ClientSystemInfoDTO()
        systemInfoDTO.platform = ClientPlatform.MobileAndroid
        // Joins the os.version system property and the API level string with ", API: " between
        // them.
        systemInfoDTO.osVersion = System.getProperty("os.version") + ", API: " + Build.VERSION.SDK
        systemInfoDTO.screenWidth = displayMetrics.widthPixels
        systemInfoDTO.screenHeight = displayMetrics.heightPixels

        return systemInfoDTO
    }

    override fun getNetworkType(): Int {
        return DeviceInfoHelper.getNetworkType(context)
    }

    /**
     * Built from the same cached width and height as the DTO, so the two always agree.
     */
    override fun getScreenResolution(): VideoResolution {
        return VideoResolution(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun logGcStats() {
        StringBuilder().also { logMessage -> Timber.i(logMessage.toString()) }
    }

    override fun logMemoryUsage() {
        MemoryInfoHelper.readMemoryUsage()
        val memoryStatisticsInfo = MemoryInfoHelper.getActualMemoryInfoWithStatistics()
        StringBuilder().apply {
            // Tab separators instead of newlines keep the whole summary on one log line.
            append("\t------- Memory usage info summary -------\t")
            append(memoryStatisticsInfo)
            append("\t------------------------------------------\t")
        }.also { logMessage -> Timber.i(logMessage.toString()) }
    }

    override fun logProcessorUsage() {
        val logBuilder = StringBuilder()
        val cpusUsage = DeviceInfoHelper.readCpuUsage()
        val cpusByProcess = DeviceInfoHelper.readCpuUsageByProcess(context)

        logBuilder.append("\t------- Processor usage info summary -------\t")
        // The last entry of cpusUsage is logged as the all-cores total. An empty list logs only
        // the header and footer.
        if (cpusUsage.size > 0) {
            logBuilder.append(String.format("\tCPU all cores: %s", cpusUsage[cpusUsage.size - 1]))
        }

        // Covers every entry but the last, labelled from core_0. With five entries, index 4 is the
        // total and cores 0 to 3 are listed. With zero or one entry, the range 0..-2 or 0..-1 is
        // empty.
        for (cpuNumber in 0..cpusUsage.size - 2) {
            logBuilder.append(String.format("\tCPU core_%s: %s ", cpuNumber, cpusUsage[cpuNumber]))
        }

        // Each line of the per-process reading is appended with its own prefix; an empty list adds
        // nothing.
        for (cpusLineIdx in 0 until cpusByProcess.size) {
            logBuilder.append(String.format("\tCPU by process: %s", cpusByProcess[cpusLineIdx]))
        }
        logBuilder.append("\t------------------------------------------\t")
        Timber.i(logBuilder.toString())
    }

    override fun logSystemInfo() {
        // The ActivityManager call fills memoryInfo before the summary reads availMem, lowMemory
        // and threshold from it.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        val runtime = Runtime.getRuntime()

        // Logged at debug level, unlike the info level used by the memory and processor summaries.
        StringBuilder().apply {
            // System and device information:
            append("------- Client system info summary -------")
            append("\nAndroid OS and device info:")
            append("\nOS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")")
            append("\nOS API Level: " + Build.VERSION.SDK)
            append("\n Device: " + Build.DEVICE)
            append("\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")")
            append("\n CPU: " + DeviceInfoHelper.getSystemArchitecture())
            append("\n CPU instruction set: " + DeviceInfoHelper.getSupportedInstructionSet())

            //Screen parameters:
            append("\nDefault display info:")
            // Reports the metrics cached at construction, not the current ones.
            append("\n" + String.format("Display metrics - {density:%f, densityDpi:%d, wPixels:%d, hPixels:%d, scaledDensity:%f, xdpi:%f, ydpi:%f}",
                    displayMetrics.density, displayMetrics.densityDpi, displayMetrics.widthPixels, displayMetrics.heightPixels,
                    displayMetrics.scaledDensity, displayMetrics.xdpi, displayMetrics.ydpi))
            append("\nDisplay size: " + DeviceInfoHelper.getDisplayMetrics(context))
            append("\nRefresh rate: " + display?.refreshRate)
            append("\nRotation: " + display?.rotation)

            //Memory parameters:
            append("\nSystem memory info:")
            append("\nMemory class: " + am.memoryClass)
            // Shifting right by 20 divides bytes by 1,048,576, so 3,221,225,472 bytes shows as
            // 3072MB. The native heap and runtime figures below stay in bytes.
            append("\nAvailable memory on the system: ${memoryInfo.availMem.shr(20)}MB")
            append("\nIs the system in low-memory situation: ${memoryInfo.lowMemory}")
            append("\nLow memory threshold: ${memoryInfo.threshold.shr(20)}MB")
            append("\nNative heap size: " + Debug.getNativeHeapSize())
            append("\nNative heap allocated size: " + Debug.getNativeHeapAllocatedSize())
            append("\nNative heap free size: ${Debug.getNativeHeapFreeSize()}")

            //Java VM memory parameters:
            append("\nRuntime info:")
            append("\nAvailable processors: ${runtime.availableProcessors()}")
            append("\nTotal memory: ${runtime.totalMemory()}")
            append("\nFree memory: ${runtime.freeMemory()}")

            //Audio information.
            append("\nAudio info:")
            append("\nEcho canceler available: ${DeviceInfoHelper.isEchoCancelerAvailable()}")

            //Connection information
            append("\nConnection status info ${connectionInfo.getConnectionInfoDescription()}")
            append("\nWIFI network status info ${connectionInfo.getWifiNetworkStatusInfo()}")

            //Cameras information
            append("\nAll cameras info:\n${CameraHelper.getAllCameraInfo(permissionsComponent)}")
            append("\n")

            append("------------------------------------------\n")
        }.also { logMessage -> Timber.d(logMessage.toString()) }
    }
}
