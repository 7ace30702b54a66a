package com.calnono.one.pl.config.feature.segment

import com.calnono.one.domain.type.segment.UserSegmentType

enum class PolandSegmentType : UserSegmentType {
    MASS,
    SELECT,
    PB;

    companion object {
        // Maps a segment code to its type; unknown or missing codes fall back to MASS.
        fun fromCode(name: String?): PolandSegmentType {
            // Codes match as exact strings: "053" or " 53" gives MASS, and "53" is PB though
            // SELECT codes surround it.
            return when (name) {
                "50", "51", "52", "54", "55", "56", "57", "58", "59", "95" -> {
                    SELECT
                }
                "53", "60", "61", "62", "63", "64", "65", "66", "67", "68", "69", "96" -> {
                    PB
                }
                else -> MASS
            }
        }
    }
}
