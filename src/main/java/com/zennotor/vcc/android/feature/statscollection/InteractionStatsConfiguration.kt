/*
 * Holds histogram-logging settings for interaction statistics: sampling and upload frequencies in
 * seconds, a logging switch, and, for each metric, a string that selects the interaction type it
 * is active for. Each is-active check compares the first letter of that metric's string: C for
 * Chat, A for Audio and V for Video. A metric string can therefore enable at most one interaction
 * type.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.zennotor.vcc.android.rest.InteractionType

data class InteractionStatsConfiguration(
    val histSentBandwidthFrequencyInSecond: Int,
    val histReceivedBandwidthFrequencyInSecond: Int,
    val histSentFpsFrequencyInSecond: Int,
    val histReceivedFpsFrequencyInSecond: Int,
    val sentToServerFrequencyInSecond: Int,
    val histLoggingIsEnabled: Boolean,
    private val histSentBandwidthActiveFor: String,
    private val histSentFpsActiveFor: String,
    private val histReceivedFpsActiveFor: String,
    private val histReceivedBandwidthActiveFor: String,
    private val histChannelReconnectActiveFor: String
) {

    /**
     * The match is case-sensitive. For example, "Video" is active only for Video, while "video" or
     * an empty string matches no type. The when is exhaustive over InteractionType, so adding a
     * value there forces a branch here.
     */
    private fun matchesInteractionType(stat: String, interactionType: InteractionType): Boolean = when (interactionType) {
        InteractionType.Chat -> stat.startsWith(CHAT_FIRST_LETTER)
        InteractionType.Audio -> stat.startsWith(AUDIO_FIRST_LETTER)
        InteractionType.Video -> stat.startsWith(VIDEO_FIRST_LETTER)
    }

    fun isSentBandwidthActive(interactionType: InteractionType): Boolean {
        return matchesInteractionType(histSentBandwidthActiveFor, interactionType)
    }

    fun isSentFpsActive(interactionType: InteractionType): Boolean {
        return matchesInteractionType(histSentFpsActiveFor, interactionType)
    }

    fun isReceivedFpsActive(interactionType: InteractionType): Boolean {
        return matchesInteractionType(histReceivedFpsActiveFor, interactionType)
    }

    fun isReceivedBandwidthActive(interactionType: InteractionType): Boolean {
        return matchesInteractionType(histReceivedBandwidthActiveFor, interactionType)
    }

    fun isChannelReconnectActive(interactionType: InteractionType): Boolean {
        return matchesInteractionType(histChannelReconnectActiveFor, interactionType)
    }

    companion object {
        private const val CHAT_FIRST_LETTER = "C"
        private const val AUDIO_FIRST_LETTER = "A"
        private const val VIDEO_FIRST_LETTER = "V"
    }
}
