/*
 * Names the error codes that the exceptions carry. LdeUncheckedException falls back to
 * INTERNAL_ERROR when it is given no code or a null one, and InvalidInput always holds
 * INVALID_INPUT. The constants hold no data or methods, and the comments only group them by area.
 */
package com.sylatix.mpsdk.componentinterface.database.exception.returncodes;

/**
 * Collection of error codes.
 */
public enum ErrorCode {
    //General
    INVALID_INPUT,

        // Digitized Card
    INVALID_DIGITIZED_CARD_ID, INVALID_DIGITIZED_CARD_PROFILE,
    INVALID_DIGITIZED_CARD_SINGLE_USE_KEY,
    DIGITIZED_CARD_ID_NOT_FOUND,

        // Lde
    LDE_NOT_INITIALIZED,
    LDE_ALREADY_INITIALIZED,

        // Transaction Log
    INVALID_LOG_RECORD_FORMAT,

        // Lukc
    NO_SESSION_KEYS_AVAILABLE,

        // User
    NO_USER_INFORMATION_FOUND,

        // state
    WRONG_STATE,

        // compatibilities
    INCOMPATIBLE_PROFILE,

    /**
     * These credential codes fall under the compatibilities heading, since no separate group
     * comment comes before them.
     */
    INVALID_REMOTE_PAYMENT_CREDENTIALS,
    INVALID_CONTACTLESS_CREDENTIALS,

        // not initiated
    NOT_INITIALIZED,

        // data
    INTERNAL_ERROR,

        // other
    REMOTE_MANAGEMENT_ERROR, UNEXPECTED_DATA, UNEXPECTED_PROTOCOL_MESSAGE,
    LOGGING_ERROR, CH_VALIDATION_ERROR, INVALID_PROTOCOL_MESSAGE, CRYPTO_ERROR, LDE_ERROR,
    PROVISIONING_SUK_FAILED_ERROR, TRANSACTION_STORAGE_LIMIT_REACH, GCM_REGISTRATION_FAILED,
    NETWORK_ERROR, ANOTHER_REQUEST_IS_ALREADY_IN_PROCESS, FAILED_TO_FETCH_SESSION,
    FAILED_DUE_TO_UNKNOWN_REASON, ROLLOVER_IN_PROGRESS
}
