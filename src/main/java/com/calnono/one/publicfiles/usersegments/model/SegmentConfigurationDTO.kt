/*
 * Gson model splitting segment lists into those under the JSON key "spb" and those under
 * "generic".
 */
package com.calnono.one.publicfiles.usersegments.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SegmentConfigurationDTO(
    @SerializedName(value = "spb")
    val spbSegmentsDTO: List<SegmentDTO>,
    @SerializedName(value = "generic")
    val genericSegmentsDTO: List<SegmentDTO>
)
