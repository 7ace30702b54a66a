package com.calnono.one.pl.data.remote.talvitra.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Wraps TalviTra to mirror the nested "talviTra" object in the JSON.
 */
@Keep
data class TalviTraResponseDto(@SerializedName("talviTra")
                                  val talviTra: TalviTra)
