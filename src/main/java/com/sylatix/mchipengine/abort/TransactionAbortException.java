package com.sylatix.mchipengine.abort;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;

/**
 * Checked exception carrying an {@link ErrorCode2}, which is mapped to an {@link AbortReason}.
 * Subclasses may report an invalid profile through {@link #validateProfile()} by throwing {@link InvalidProfileException}.
 */
public class TransactionAbortException extends Exception {
    /**
     * Set by both constructors; getAbortReason switches on it, so it must be non-null by then.
     */
    private ErrorCode2 errorCode;

    private AbortReason abortReason;

    /**
     * Constructs the exception with a specified error code and generates error message string automatically basing on error code.
     *
     * @param errorCode An instance of {@link ErrorCode2} which describes an error condition
     */
    public TransactionAbortException(ErrorCode2 errorCode) {
        // The code's toString() becomes the message, so a null code throws NullPointerException
        // here.
        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    /**
     * Constructs the exception with a specified error code and message string.
     *
     * @param errorCode An instance of {@link ErrorCode2} which describes an error condition
     * @param message the error message
     */
    public TransactionAbortException(ErrorCode2 errorCode, String message) {
        // This form takes the message as given and does not touch errorCode, so a null code gets
        // through here and fails later in getAbortReason.
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Retrieves the error code for the current TransactionAbortException instance.
     *
     * @return An instance of type {@link ErrorCode2}
     */
    public final ErrorCode2 getErrorCode() {
        return errorCode;
    }

    /**
     * Validates profile.
     *
     * <p>For the base exception it is a no-op.
     *
     * @throws InvalidProfileException - shall be thrown in case of invalid profile.
     */
    public void validateProfile() throws InvalidProfileException {
        // no-op in the base exception
    }

    /**
     * Final, so every subclass shares this mapping and differs only in validateProfile. Codes
     * split into wallet cancel, terminal error and card error. Any code not listed falls to
     * CARD_ERROR.
     */
    public final AbortReason getAbortReason() {
        // return the stored abort reason when present
        if (abortReason != null) {
            return abortReason;
        }

        // map error code to the abort reason
        switch (errorCode) {
            case TRANSACTION_MANAGER_IS_BUSY:
            case ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS:
            case ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT:

            case ERROR_MISSING_CDOL1_DATA:
            case ERROR_MISSING_UDOL_DATA:
            case ERROR_PROFILE_HAS_INVALID_FCI_DATA:

            case ERROR_MISSING_DRSP_PROFILE_DATA:
            case ERROR_MISSING_CURRENCY_CODE_IN_PROFILE:
            case ERROR_MISSING_CONTACTLESS_PROFILE_DATA:
            case ERROR_MISSING_PRIMARY_AID_DATA_IN_PROFILE:
            case ERROR_MISSING_AID_IN_PROFILE:
            case ERROR_MISSING_PAYMENT_FCI_IN_PROFILE:
            case ERROR_MISSING_CVR_MASK_IN_PROFILE:
            case ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS:
            case ERROR_MISSING_ICC_PRIVATE_KEY:
            case ERROR_BADLY_FORMED_TRACK_CONSTRUCTION_DATA:
            case ERROR_MISSING_TRACK_CONSTRUCTION_DATA:
            case ERROR_MISSING_ISSUER_APPLICATION_DATA:
            case ERROR_MISSING_PIN_IV_CVC3_TRACK2:
            case ERROR_MISSING_ALTERNATE_AID_DATA_IN_PROFILE:
            case ERROR_MISSING_GPO_RESPONSE_IN_PROFILE:
            case ERROR_MISSING_PPSE_FCI:
            case ERROR_NULL_DATA_SUPPLIED:
            case ERROR_EMPTY_CARD_PROFILE_PROVIDED:

            case ERROR_MISSING_PAN:
            case ERROR_NULL_COMMON_DATA_SUPPLIED:
            case ERROR_MISSING_RECORD_DATA:
            case ERROR_MISSING_CDOL1_RELATED_LENGTH:
            case ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE:
            case ERROR_MISSING_DECLINE_CONDITIONS:
            case ERROR_MISSING_PAN_SEQUENCE_NUMBER:
            case ERROR_MISSING_CARD_COUNTRY_CODE:
            case ERROR_MISSING_AIP:
            case ERROR_MISSING_TRACK2_EQUIVALENT_DATA:
            case ERROR_MISSING_EXPIRATION_DATE:

            case ERROR_NULL_ALTERNATE_AID_SUPPLIED:
            case ERROR_MISSING_CARD_COUNTRY_CODE_PAN:
            case ERROR_PROFILE_HAS_INVALID_GPO_DATA:
            case ERROR_MISSING_PROFILE_CAPABILITIES:
            case NO_VALID_CREDENTIALS:
                // These give the same result as default. Dropping one from this group changes
                // nothing; moving it to another group changes its reason.
                return AbortReason.CARD_ERROR;

            case TRANSACTION_STOPPED_BY_WALLET:
                return AbortReason.WALLET_CANCEL_REQUEST;

            case WRONG_COMMAND_LENGTH:
            case MISSING_TRANSACTION_DATA_MANAGER:
            case MISSING_TRANSACTION_OUTPUT_DATA:
            case MISSING_TERMINAL_DATA_ELEMENT:
            case WRONG_P1P2_PARAMETERS:
            case INVALID_LC_BYTE:
            case INVALID_LE_BYTE:
            case INVALID_APDU_CASE:
            case FILE_NOT_FOUND:
            case RECORD_NOT_FOUND:
            case INVALID_RECORD_NO:
            case ERROR_INPUT_TAG_IS_WRONG_LENGTH:
            case ERROR_OUTPUT_DATA_IS_WRONG_LENGTH:
            case COMMAND_INCOMPATIBLE:
            case ERROR_INVALID_APDU_CASE:
            case TERMINAL_INACTIVITY_TIMEOUT:
            case INSTRUCTION_CODE_NOT_SUPPORTED:
            case CLASS_NOT_SUPPORTED:
            case CONDITIONS_OF_USE_NOT_SATISFIED:
            case TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL:
            case TRANSIT_IS_NOT_SUPPORTED:
            case ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR:
            case ERROR_NULL_PROFILE_SUPPLIED:
            case TERMINAL_REQUESTED_DECLINE:
                // ERROR_NULL_PROFILE_SUPPLIED is a terminal error here, while
                // ERROR_EMPTY_CARD_PROFILE_PROVIDED and the other profile codes are card errors.
                return AbortReason.TERMINAL_ERROR;

            default:
                return AbortReason.CARD_ERROR;
        }
    }
}
