/*
 * Keeps the latest media metrics reported during a call and, on request, uploads them as one JSON
 * report, zipped together with the newest log file, through the log service. The push methods only
 * store a snapshot or add a histogram entry, and only while sending logs is enabled.
 * sendStatistics turns all seven fields into one JSON string. prepareLogInfo writes that string
 * and the merged log into a working directory, zips both files, loads the zip bytes into an
 * InteractionLogDto and deletes the directory. Nothing in this class clears the stored metrics
 * after a send, so each report carries the last pushed values.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import injection.config.AppScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennotor.vcc.android.rest.InteractionLogDto
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ILogService
import dagger.Lazy as Supplier
import io.reactivex.Single
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.min

@AppScope
internal class RapidAdaptationStatisticsProvider (
    private val filesDir: Supplier<File>,
    private val logService: ILogService,
    private val gson: Supplier<Gson>,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider): IRapidAdaptationStatistics {

    /**
     * Every field starts as an empty instance, so sendStatistics can serialize all seven sections
     * even if nothing was ever pushed.
     */
    private var videoQualityMetrics = VideoQualityMetrics()
    private var audioQualityMetrics = AudioQualityMetrics()
    private var transportQualityMetrics = TransportQualityMetrics()
    private var performanceMetrics = PerformanceMetrics()
    /**
     * This field is never replaced: pushHistogram adds to it, so its entries build up for the life
     * of this app-scoped instance.
     */
    private var adaptationStatistics = AdaptationStatistics()
    private var webRtcReceiverMetrics = PelvitorWebRtcReceiverMetrics()
    private var webRtcSenderMetrics = PelvitorWebRtcSenderMetrics()
    /**
     * The path is resolved once, on first use, as <filesDir>/rapidAdaptStats, so the
     * files-directory supplier is only queried when a report is actually built.
     */
    private val rapidAdaptationStatisticsDirectoryPath: String by lazy {
        "${filesDir.get().absolutePath}${File.separator}$RAPID_ADAPTATION_STATISTICS_DIRECTORY"
    }



    /**
     * Returns null instead of throwing, so a failure in one section is logged and the other
     * sections are still serialized.
     */
    private fun getJson(src: Any) : JsonElement? {
        return try {
            gson.get().toJsonTree(src)
        } catch (e: Exception) {
            Timber.e("Adaptation statistics json parsing problem:$e")
            null
        }
    }

    private fun isSendingLogsEnabled() = clientApplicationConfigurationProvider.isSendingLogsEnabled()

    /**
     * Keeps files whose text after the first dot is exactly "log": "app.log" qualifies,
     * "app.log.1" yields "log.1" and is excluded, and ".log" has its dot at index 0 and is
     * excluded. Sorting on the negated lastModified puts the newest file first. A null listFiles
     * result is treated as an empty directory.
     */
    private fun lastTimberLogs(): Array<File> {
        val supportedFilesFormats = listOf(SUPPORTED_FILE_TYPES_LOG)
        val logFiles = (filesDir.get().listFiles() ?: emptyArray())
            .filter {
                val dotIndex = it.name.indexOf('.')
                supportedFilesFormats.contains(if (dotIndex > 0) it.name.substring(dotIndex + 1) else "")
            }
            // newest first
            .sortedBy {
                -it.lastModified()
            }
        // min covers directories with fewer matches than the limit; with zero matches the result
        // is an empty array.
        return logFiles.subList(0, min(logFiles.size, MAX_TIMBER_LOG_FILES)).toTypedArray()
    }

    @Throws(IOException::class)
    private fun mergeTimberLogs(files: Array<File>): File {
        val directory = File(rapidAdaptationStatisticsDirectoryPath)
        directory.mkdirs()
        val resultFile = File(directory, TIMBER_LOGS_REPORT_NAME)

        val output = resultFile.outputStream()
        var bytes = ByteArray(2048)
        files.forEach {
            val input = it.inputStream()
            var n = 0
            // read returns -1 at end of stream, and the loop also stops on any count that is not
            // positive.
            while (input.read(bytes).also { l -> n = l } > 0) {
                output.write(bytes, 0, n)
            }
            output.write("\n\n<FILE END>\n\n".encodeToByteArray())
            input.close()
        }
        output.close()
        return resultFile
    }

    /**
     * The work runs only when the Single is subscribed. The order matters: first the report is
     * written, then the logs are merged, both are zipped, the zip is read into memory and the
     * directory is deleted.
     */
    private fun prepareLogInfo( gsonString: String)
            :Single<InteractionLogDto> =
            Single.fromCallable {
                val directory = File(rapidAdaptationStatisticsDirectoryPath)
                // bytes stays null if any step throws. In that case the DTO is returned without
                // logData, and the Single still succeeds because the error is only logged.
                var bytes: ByteArray? = null
                try {
                    directory.mkdirs()
                    val resultFile = File(rapidAdaptationStatisticsDirectoryPath, ZIP_FILE_NAME)
                    lateinit var origin: InputStream
                    val out = ZipOutputStream(BufferedOutputStream(resultFile.outputStream()))
                    val data = ByteArray(ZIP_BUFFER)

                    val adaptationReport = File(directory, FILE_QUALITY_REPORT_NAME)
                    // The writer opens in append mode. The directory is deleted only after a
                    // successful run, so a qualityReport.json left by a failed run gets the new
                    // JSON added after its old content.
                    val writeReport = FileWriter(adaptationReport, true)
                    writeReport.append(gsonString)
                    writeReport.flush()
                    writeReport.close()

                    val logsFiles = mergeTimberLogs(lastTimberLogs())

                    val files = mutableListOf(adaptationReport)
                    files.add(logsFiles)
                    Timber.d("Files to send: ${files.joinToString { "${it.name} ${it.length()}" }}")

                    files.forEach() {
                        origin = it.inputStream()
                        origin = BufferedInputStream(origin, ZIP_BUFFER)
                        out.putNextEntry(ZipEntry(it.name))
                        var count: Int
                        // Copies the file in chunks of ZIP_BUFFER bytes until read returns -1.
                        while (-1 != origin.read(data, 0, ZIP_BUFFER).also { count = it }) {
                            out.write(data, 0, count)
                        }
                        origin.close()
                    }

                    // Closing the stream writes the zip's trailing directory, so it must come
                    // before readBytes or the archive would be incomplete.
                    out.close()

                    bytes = resultFile.readBytes()
                    // Deletes the report, logs.txt and the zip together, so the next run starts
                    // from an empty directory.
                    directory.deleteRecursively()
                } catch (e: Exception) {
                    Timber.e("Error zipping adaptation media stats log")
                }
                InteractionLogDto().apply { if (bytes != null) logData = bytes }
            }


    /**
     * Emits true as soon as logInteraction has been called. Whether the upload succeeded shows
     * only in the two callbacks' log lines.
     */
    private fun sendMediaStatsInfo(gsonString: String): Single<Boolean> {
        val logFileDtoSingle = prepareLogInfo(gsonString)
        return logFileDtoSingle.flatMap { logFileDto ->
            logService.logInteraction(logFileDto,
                {
                    Timber.d("Successfully sent media stats info to server")
                },
                {
                    Timber.e(it, "Couldn't send media stats info to server")
                })
            Single.just(true)
        }
    }

    /**
     * Each push method silently drops its input while sending logs is disabled. Otherwise it
     * replaces the stored snapshot, or for histograms adds an entry.
     */
    override fun pushAudioQualityMetrics(audioQualityMetrics: AudioQualityMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.audioQualityMetrics = audioQualityMetrics
    }

    override fun pushHistogram(entry: Histogram) {
        if (!isSendingLogsEnabled()) {return}
        adaptationStatistics.pushHistogram(entry)
    }

    override fun pushPerformanceMetrics(performanceMetrics: PerformanceMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.performanceMetrics = performanceMetrics
    }

    override fun pushTransportQualityMetrics(transportQualityMetrics: TransportQualityMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.transportQualityMetrics = transportQualityMetrics
    }

    override fun pushVideoQualityMetrics(videoQualityMetrics: VideoQualityMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.videoQualityMetrics = videoQualityMetrics
    }

    /**
     * The cast throws for any WebRtcReceiverMetrics that is not PelvitorWebRtcReceiverMetrics. It
     * is checked only after the enabled flag.
     */
    override fun pushWebrtcReceiverMetrics(webRtcReceiverMetrics: WebRtcReceiverMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.webRtcReceiverMetrics = webRtcReceiverMetrics as PelvitorWebRtcReceiverMetrics
    }

    /**
     * The cast throws for any WebRtcSenderMetrics that is not PelvitorWebRtcSenderMetrics.
     */
    override fun pushWebrtcSenderMetrics(webRtcSenderMetrics: WebRtcSenderMetrics) {
        if (!isSendingLogsEnabled()) {return}
        this.webRtcSenderMetrics = webRtcSenderMetrics as PelvitorWebRtcSenderMetrics
    }

    /**
     * When sending is disabled this returns true right away, without serializing or uploading
     * anything.
     */
    override fun sendStatistics(): Single<Boolean> {
        if(!isSendingLogsEnabled()){
            Timber.d("Sending logs disabled.")
            return Single.just(true)
        }
        Timber.d("Sending connection statistics")
        // If serialization throws, this initial value is sent as the report content instead.
        var gsonStringForLog = ""
        try {
            val mediaStatistics = JsonObject()
            val videoQualityMetricsJson = getJson(videoQualityMetrics)
            val audioQualityMetricsJson = getJson(audioQualityMetrics)
            val transportQualityMetricsJson = getJson(transportQualityMetrics)
            val performanceMetricsJson = getJson(performanceMetrics)
            val adaptationStatisticsJson = getJson(adaptationStatistics)
            val webRtcReceiverMetricsJson = getJson(webRtcReceiverMetrics)
            val webRtcSenderMetricsJson = getJson(webRtcSenderMetrics)

            mediaStatistics.add("VideoQualityMetrics", videoQualityMetricsJson)
            mediaStatistics.add("AudioQualityMetrics", audioQualityMetricsJson)
            mediaStatistics.add("TransportQualityMetrics", transportQualityMetricsJson)
            mediaStatistics.add("PerformanceMetrics", performanceMetricsJson)
            mediaStatistics.add("AdaptationStatistics", adaptationStatisticsJson)
            mediaStatistics.add("WebRtcReceiverMetrics", webRtcReceiverMetricsJson)
            mediaStatistics.add("WebRtcSenderMetrics", webRtcSenderMetricsJson)
            // Sections whose getJson call returned null are added to the object as JSON null.
            gsonStringForLog = gson.get().toJson(mediaStatistics)
        } catch (e: Exception) {
            Timber.e(e,"Adaptation statistics json parsing problem")
        }
        return sendMediaStatsInfo(gsonString = gsonStringForLog)
    }

}

private const val RAPID_ADAPTATION_STATISTICS_DIRECTORY = "rapidAdaptStats"
/**
 * ZIP_BUFFER is the chunk size, in bytes, for copying files into the zip. MAX_TIMBER_LOG_FILES
 * caps how many of the newest .log files are merged.
 */
private const val ZIP_BUFFER = 1024
private const val MAX_TIMBER_LOG_FILES = 1
private const val TIMBER_LOGS_REPORT_NAME = "logs.txt"
private const val FILE_QUALITY_REPORT_NAME = "qualityReport.json"
private const val ZIP_FILE_NAME = "zipFile.zip"
private const val SUPPORTED_FILE_TYPES_LOG = "log"
