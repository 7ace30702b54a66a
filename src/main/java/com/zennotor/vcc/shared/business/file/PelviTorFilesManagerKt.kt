/*
 * Holds the log tag shared by the files manager's debug logging.
 */
@file:JvmName("PelviTorFilesManagerKt")

package com.zennotor.vcc.shared.business.file

internal const val LOG_TAG = "FilesManager"
