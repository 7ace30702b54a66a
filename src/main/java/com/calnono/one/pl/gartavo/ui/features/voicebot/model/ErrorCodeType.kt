package com.calnono.one.pl.gartavo.ui.features.voicebot.model

/**
 * Error codes handled by the voicebot feature.
 */
enum class ErrorCodeType(val error: String) {
    /**
     * Codes are stored as strings, so any lookup compares text rather than numbers.
     */
    CANNOT_ADD_RECORD("409"),
    BAD_IVR_INPUT("422"),
    IVR_SYS_INTERNAL_ERROR("424"),
    INTERNAL_SERVER_ERROR("500"),
    GENERIC_BUSINESS_ERROR("510"),
    FORBIDDEN_CODE("403")
}
