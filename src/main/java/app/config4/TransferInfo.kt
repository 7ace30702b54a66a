/*
 * Carries an interaction's type change for a subject, with flags for audio and video.
 */
package app.config4

import com.zennotor.vcc.android.rest.InteractionType

data class TransferInfo(
    val oldInteractionType: InteractionType,
    val newInteractionType: InteractionType,
    val subjectId: String,
    val withAudio: Boolean,
    val withVideo: Boolean
)
