/*
 * Builds one text entry per log, joining level, thread id, timestamp, tag, message and throwable
 * in that order and ending with a blank line. Each part comes from an open logPart method, so
 * subclasses such as LogcatFormatter can blank out single parts. As a java.util.logging Formatter
 * it delegates to the TimberFormatter overload.
 */
package com.zennotor.vcc.android.logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

/**
 * Class is used to generate logging print in given formats.
 * The byproduct of formatting is [String] with whole log and it's information.
 */
open class PelviTorFormatter : Formatter(), TimberFormatter {

    private val dateFormat = SimpleDateFormat(FORMATTER_DATETIME_FORMAT, Locale.getDefault())

    override fun format(level: String?, tag: String?, record: LogRecord?, throwable: Throwable?): String {
        return StringBuilder(MAX_LOG_CAPACITY)
            .append(logPartLevel(level))
            .append(logPartThread(record))
            .append(logPartDate(record))
            .append(logPartTag(tag))
            .append(logPartMessage(record))
            .append(logPartThrowable(throwable))
            .append("\n\n")
            .toString()
    }

    /**
     * Level, tag and throwable are passed as null, so the level and tag parts show the text null.
     */
    override fun format(record: LogRecord): String {
        return format(null, null, record, null)
    }

    open fun logPartDate(record: LogRecord?): String {
        return "[${dateFormat.format(record?.let { Date(it.millis) })}]$separator"
    }

    open fun logPartLevel(level: String?): String {
        return "$[$level]$separator"
    }

    open fun logPartMessage(record: LogRecord?): String {
        // Formatter.formatMessage returns the record's message, with any record parameters
        // applied.
        return formatMessage(record)
    }

    open fun logPartTag(tag: String?): Any {
        return "[$tag]$separator"
    }

    open fun logPartThread(record: LogRecord?): String {
        return "[tid:${record?.threadID ?: NO_THREAD_ID_TEXT}]$separator"
    }

    open fun logPartThrowable(throwable: Throwable?): String {
        // A trailing space is always added, even when there is no throwable.
        return (if (throwable == null) "" else "[t:$throwable]") + " "
    }
}
