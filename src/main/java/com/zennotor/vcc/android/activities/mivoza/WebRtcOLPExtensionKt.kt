/*
 * Turns camera facing and flash codes into names for log messages; any unmapped code gives an
 * UNKNOWN name, so 5 gives FLASH_UNKNOWN.
 */
@file:JvmName("WebRtcOLPExtensionKt")

package com.zennotor.vcc.android.activities.mivoza

fun Int.facingToStringName(): String {
    return when(this) {
        0 -> "FACING_BACK"
        1 -> "FACING_FRONT"
        else -> "FACING_UNKNOWN"
    }
}

fun Int.flashToStringName(): String {
    return when(this) {
        3 -> "FLASH_AUTO"
        0 -> "FLASH_OFF"
        1 -> "FLASH_ON"
        4 -> "FLASH_RED_EYE"
        2 -> "FLASH_TORCH"
        else -> "FLASH_UNKNOWN"
    }
}
