package api.request

import h5.c_2

/**
 * Keys and values are strings only, so nested data cannot be carried.
 */
data class FeedbackAdditionalRequest(
    @c_2("additionalData")
    val additionalData: Map<String, String>
)
