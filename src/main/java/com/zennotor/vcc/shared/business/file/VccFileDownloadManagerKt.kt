/*
 * Holds a private compile-time flag, set to false, visible only within this file.
 */
@file:JvmName("VccFileDownloadManagerKt")

package com.zennotor.vcc.shared.business.file

private const val ENABLE_AUTO_DOWNLOAD_FILES = false
