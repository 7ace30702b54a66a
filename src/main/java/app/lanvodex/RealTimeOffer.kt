/*
 * Holds one offer's id, render type, location and mutable extra string data.
 */
package app.lanvodex

import com.calnono.one.common.GPLocation

data class RealTimeOffer(
    val id: String,
    val renderType: Render,
    val location: GPLocation,
    val additionalData: MutableMap<String, String>
)
