package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) result of the repackaging check:
 * the signing certificate matches the configured one, does not, or there is no configured one to compare.
 */
enum class RepackagingResult {
    ORIGINAL_APP,
    REPACKAGED_APP,
    INVALID_CONFIG
}
