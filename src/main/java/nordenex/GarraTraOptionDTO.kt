/*
 * Holds one option read by Gson, each property bound to the JSON key of the same name. id is the
 * only property declared non-null without a default.
 */
package nordenex

import com.google.gson.annotations.SerializedName as c_2

data class GarraTraOptionDTO(
    @c_2("id")
    val id: String,
    @c_2("url")
    val url: String?,
    @c_2("isAvailable")
    val isAvailable: Boolean = false,
    @c_2("method")
    val method: String?,
    @c_2("isFullScreen")
    val isFullScreen: Boolean = true,
    @c_2("nativeLoaderEnabled")
    val nativeLoaderEnabled: Boolean = false,
)
