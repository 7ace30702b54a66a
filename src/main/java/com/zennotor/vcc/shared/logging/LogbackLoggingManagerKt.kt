/*
 * Converts the app's LoggerLevel and WebRTC's Logging.Severity into android.util.Log priority
 * constants.
 */
package com.zennotor.vcc.shared.logging

import android.util.Log
import com.zennotor.vcc.android.rest.LoggerLevel
import org.webrtc.Logging

/**
 * Fatal and None both give Log.ASSERT, so the two cannot be told apart after mapping.
 */
fun LoggerLevel.mapToAndroidLogLevel(): Int {
    return when (this) {
        LoggerLevel.Verbose -> Log.VERBOSE
        LoggerLevel.Debug -> Log.DEBUG
        LoggerLevel.Info -> Log.INFO
        LoggerLevel.Warn -> Log.WARN
        LoggerLevel.Error -> Log.ERROR
        LoggerLevel.Fatal -> Log.ASSERT
        LoggerLevel.None -> Log.ASSERT
    }
}

/**
 * Severity has no debug value, so results are only VERBOSE, INFO, WARN, ERROR or ASSERT.
 */
fun Logging.Severity.mapToAndroidLogLevel(): Int {
    return when (this) {
        Logging.Severity.LS_VERBOSE -> Log.VERBOSE
        Logging.Severity.LS_INFO -> Log.INFO
        Logging.Severity.LS_WARNING -> Log.WARN
        Logging.Severity.LS_ERROR -> Log.ERROR
        Logging.Severity.LS_NONE -> Log.ASSERT
    }
}
