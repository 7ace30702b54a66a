/*
 * Two-valued recording state, plus a mapping from a configured recording interaction mode.
 */
package com.zennotor.vcc.android.feature.bravino

import com.zennotor.vcc.android.rest.RecordAudioVideoInteraction

enum class BraviNoState {
    ON, OFF;

    companion object {
        /**
         * This when has no else branch, so a new mode constant breaks compilation until it is
         * mapped here.
         */
        fun fromInteraction(record: RecordAudioVideoInteraction) =
            when (record) {
                RecordAudioVideoInteraction.RecordAll -> ON
                RecordAudioVideoInteraction.RecordFromStartEngaged -> ON
                RecordAudioVideoInteraction.RecordFromStartDisengaged -> OFF
                RecordAudioVideoInteraction.Unknown -> OFF
            }
    }
}
