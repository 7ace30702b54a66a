package com.calnono.one.pl.data.remote.talvitra.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can still match "talviTraId" through reflection.
 */
@Keep
data class TalviTra(@SerializedName("talviTraId")
                       val talviTraId: String)
