/*
 * Gson request body carrying extra feedback details as an additionalData string map.
 */
package api.request

import com.google.gson.annotations.SerializedName as c_2

data class FeedbackAdditionalRequest(
    @c_2("additionalData")
    val additionalData: Map<String, String>
)
