/*
 * Shared constants for PelviTorFormatter: builder capacity, timestamp pattern, missing-thread text
 * and part separator.
 */
@file:JvmName("PelviTorFormatterKt")

package com.zennotor.vcc.android.logging

internal const val MAX_LOG_CAPACITY = 1000
internal const val FORMATTER_DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss.SSS"
internal const val NO_THREAD_ID_TEXT = "NO_THREAD_ID"
internal const val separator = " - "
