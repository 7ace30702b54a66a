/*
 * Media service kinds that can be parsed from their lowercase names.
 */
package com.zennotor.vcc.android.business

import com.zennotor.vcc.android.VccSystemException

enum class ServicesType {
    AUDIO, VIDEO, SCREEN;

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other string, such as "Audio", throws
         * VccSystemException.
         */
        fun fromName(input: String) =
            when (input) {
                "screen" -> SCREEN
                "audio" -> AUDIO
                "video" -> VIDEO
                else -> throw VccSystemException("Invalid ServicesType parameter")
            }
    }
}
