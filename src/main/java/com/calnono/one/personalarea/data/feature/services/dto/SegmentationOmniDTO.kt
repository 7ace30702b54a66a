/*
 * Holds the two segmentation descriptions that Gson reads into a person's segmentation object.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SegmentationOmniDTO(
    @c_2("segmentationDescription") val segmentationDescription: String,
    @c_2("segmentDescription") val segmentDescription: String
)
