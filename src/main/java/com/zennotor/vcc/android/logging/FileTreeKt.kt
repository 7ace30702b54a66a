/*
 * Constants for FileTree: the timestamp pattern for log file names, and anonymization regex
 * settings.
 */
@file:JvmName("FileTreeKt")

package com.zennotor.vcc.android.logging

const val FILENAME_DATETIME_FORMAT = "ddMMyyyy'T'HHmmss'Z'"
const val ANONYMIZATION_PLACEHOLDER = "*"
const val ANONYMIZATION_PREFIX_INDEX = 1
const val ANONYMIZATION_SUFFIX_INDEX = 2
