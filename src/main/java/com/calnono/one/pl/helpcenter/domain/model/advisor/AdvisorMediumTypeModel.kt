/*
 * Enumerates the channels an advisor contact can use: audio, chat or video.
 */
package com.calnono.one.pl.helpcenter.domain.model.advisor

enum class AdvisorMediumTypeModel {
    AUDIO,
    CHAT,
    VIDEO
}
