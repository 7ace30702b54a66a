/*
 * Holds the displayed number read from the JSON key displayNumber.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexIdentificationDTO (@SerializedName("displayNumber") val number: String)
