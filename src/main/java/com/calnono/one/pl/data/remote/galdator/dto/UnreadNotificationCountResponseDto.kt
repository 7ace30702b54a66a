package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A plain class, so instances compare by identity rather than count.
 */
@Keep
class UnreadNotificationCountResponseDto(@SerializedName("count") val count: Int)
