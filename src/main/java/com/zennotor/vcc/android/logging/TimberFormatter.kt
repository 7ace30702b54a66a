package com.zennotor.vcc.android.logging

import java.util.logging.LogRecord

/**
 * This is kept separate from java.util.logging.Formatter so trees can pass the priority text, tag
 * and throwable alongside the record.
 */
interface TimberFormatter {

    /**
     * Returns formatted log message with time, message and other parameters.
     */
    fun format(level: String?, tag: String?, record: LogRecord?, throwable: Throwable?): String
}
