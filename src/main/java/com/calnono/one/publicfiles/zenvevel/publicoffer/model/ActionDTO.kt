/*
 * Action value with a type string, a YouTube video id and an absolute URL, all declared non-null.
 */
package com.calnono.one.publicfiles.zenvevel.publicoffer.model

import androidx.annotation.Keep

@Keep
data class ActionDTO(
    val type: String,
    val youtubeVideoId: String,
    val absoluteUrl: String,
)
