package com.zennotor.vcc.android.logging

import com.zennotor.vcc.android.logging.BasePelviTorTree as PelviTorTree
import android.content.Context
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Provides output of logs into file inside application internal files directory ([context]).
 * Filenames will follow format defined by [dateFormat], while containing timestamp of file creation.
 * It is also possible to anonymize logs produced by this logger. [init] method has to provide proper configuration for this tree.
 */
class FileTree(
    private val context: Context,
    dateFormat: DateFormat = SimpleDateFormat(FILENAME_DATETIME_FORMAT, Locale.getDefault())
) : PelviTorTree() {

    override var treeName: String = "FileTree"
    private var anonymizeLogs: Boolean = false
    /**
     * The name is fixed at construction, so every log from this instance goes into one file.
     */
    private val fileName: String = "${dateFormat.format(Date())}.log"
    private val logSubject: PublishSubject<TimberLog> = PublishSubject.create()

    init {
        // Each save is subscribed on the io scheduler through flatMap, so saves may run
        // concurrently.
        logDisposable = logSubject.flatMapCompletable {
            saveLog(it).subscribeOn(Schedulers.io())
        }.subscribe()
    }

    private fun anonymize(log: TimberLog) {
        // Group 1 keeps the key, the ':' or '=' and the first three value characters. Group 2, the
        // rest of the value, is masked: password=secret123 becomes password=sec******.
        val regex = Regex("([a-zA-Z0-9_\"]+[:=]+ *[\"{\\[]*[a-zA-Z0-9_]{3})([a-zA-Z0-9_ +/:-]*)")
        log.message?.let { message ->
            log.message = message.replace(regex) {
                val prefix = it.groups[ANONYMIZATION_PREFIX_INDEX]?.value ?: ""
                val suffix = it.groups[ANONYMIZATION_SUFFIX_INDEX]?.value ?: ""

                "$prefix${ANONYMIZATION_PLACEHOLDER.repeat(suffix.length)}"
            }
        }
    }

    private fun saveLog(log: TimberLog): Completable =
        Completable.fromCallable {
            try {
                val file = File(context.filesDir, fileName)
                // createNewFile does nothing when the file already exists, and the stream below
                // opens in append mode.
                file.createNewFile()
                if (file.exists()) {
                    val fos = FileOutputStream(file, true)
                    if (anonymizeLogs)
                        // This runs on the io thread, so it uses whatever anonymizeLogs holds when
                        // the save executes.
                        anonymize(log)
                    fos.write(log.message?.toByteArray(Charsets.UTF_8))
                    fos.close()
                }
            } catch (e: Exception) {
                // The exception is only printed; the Completable still completes, so one failed
                // write does not end the stream.
                e.printStackTrace()
            }
        }

    /**
     * Initializes tree with [anonymizeLogs] information. [anonymizeLogs] will tell if logger has to anonymize provided logs or not.
     * If it is important to anonymize all logs (for example they have to be anonymized while saving to file) [init] has to be called before any log will appear.
     */
    fun init(anonymizeLogs: Boolean, level: Int, maxLogCount: Int = Int.MAX_VALUE) {
        // anonymizeLogs is set even when the base init returns early because the tree is not
        // planted.
        init(level, maxLogCount)
        this.anonymizeLogs = anonymizeLogs
    }

    /**
     * Redirects log into [logSubject], from which it is saved to file (anonymized with [anonymize] if required).
     */
    override fun proceed(log: TimberLog) {
        super.proceed(log)

        // Writing is asynchronous, so proceed returns before the log reaches disk.
        logSubject.onNext(log)
    }
}
