package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import serialization.SerializedName

/**
 * A plain class, so instances compare by identity rather than count.
 */
@Keep
class UnreadNotificationCountResponseDto(@SerializedName("count") val count: Int)
