/*
 * Holds a video id; the JSON key youtubeVideoId maps to videoId.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class YoutubeVideoIdDTO(
    @SerializedName("youtubeVideoId")
    val videoId: String
)
