package com.zennotor.vcc.android.logging

/**
 * Class generating logcat logging prints in given formats.
 * The byproduct of formatting is [String] with whole log and it's information.
 */
class LogcatFormatter : PelviTorFormatter() {
    /**
     * Returns empty print, because logcat provides enough information about tag.
     */
    override fun logPartTag(tag: String?): Any {
        // Returning an empty string also drops the separator, so the line starts with the thread
        // part.
        return ""
    }

    /**
     * Returns empty string as information about level is unnecessary for logcat printer.
     */
    override fun logPartLevel(level: String?): String {
        return ""
    }
}
