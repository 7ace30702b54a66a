/*
 * Holds fixed screen-path strings, with one nested enum per login or TMA screen. Each of those
 * enums has a single SetUp entry whose screenName is the path; LoginType instead maps sign-in
 * methods to short labels. For example, LoginPinAnalytics.SetUp.screenName gives
 * "/login/known_user/pin".
 */
package com.calnono.one.pl.domain.tracker

/**
 * It has no state or members of its own and only namespaces the enums, so callers must qualify
 * them through it.
 */
class TrackerTagPoland {

    enum class LoginBiometricAnalytics(val screenName: String) {
        SetUp("/login/known_user/biometric")
    }

    enum class LoginMagicMaskedAnalytics(val screenName: String) {
        SetUp("/login/enrol/masked")
    }

    enum class LoginMagicStandardAnalytics(val screenName: String) {
        SetUp("/login/enrol/unmasked")
    }

    enum class LoginOnBoardingAnalytics(val screenName: String) {
        SetUp("/login/unknown_user")
    }

    enum class LoginOtpHardwareTokenAnalytics(val screenName: String) {
        SetUp("/login/sca/hw_token")
    }

    enum class LoginOtpSmsAnalytics(val screenName: String) {
        SetUp("/login/sca/otp")
    }

    enum class LoginPinAnalytics(val screenName: String) {
        SetUp("/login/known_user/pin")
    }

    enum class LoginTermsAndConditionsAnalytics(val screenName: String) {
        SetUp("/login/term_and_condition")
    }

    /**
     * These type strings are labels, not paths, and their casing differs per entry, so compare
     * them exactly.
     */
    enum class LoginType(val type: String) {
        MASKED_PASSWORD("maskedPassword"),
        UNMASKED_PASSWORD("unmaskedPassword"),
        PIN("PIN"),
        OTP("OTP"),
        HARDWARE_TOKEN("hwToken"),
        TOUCH_ID("touchID"),
        FACE_ID("faceID")
    }

    enum class LoginUnregisteredAnalytics(val screenName: String) {
        SetUp("/login/enrol")
    }

    /**
     * TMA paths nest by step: /tma/pin, then /tma/pin/ivr, then hw_token or otp beneath it.
     */
    enum class TmaHardwareTokenAnalytics(val screenName: String) {
        SetUp("/tma/pin/ivr/hw_token")
    }

    enum class TmaHomeAnalytics(val screenName: String) {
        SetUp("/tma/home")
    }

    enum class TmaIvrAnalytics(val screenName: String) {
        SetUp("/tma/pin/ivr")
    }

    enum class TmaPinAnalytics(val screenName: String) {
        SetUp("/tma/pin")
    }

    enum class TmaSmsAnalytics(val screenName: String) {
        SetUp("/tma/pin/ivr/otp")
    }

    enum class TmaThankYouAnalytics(val screenName: String) {
        SetUp("/tma/thankyou")
    }
}
