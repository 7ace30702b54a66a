/*
 * Turns each ErrorCode2 raised during command handling into the status word of an R-APDU, with one
 * switch case per code. Errors thrown by CommandRegistry and the command classes, such as
 * INSTRUCTION_CODE_NOT_SUPPORTED or FILE_NOT_FOUND, become response bytes here. The mapping is
 * many-to-one: 0x6F00 is the default and is returned for 50 of the 68 listed codes, so only the
 * other 18 yield a distinct status. It keeps no state, and each call builds a new ResponseApdu.
 */
package com.sylatix.mchipengine.apduprocessing;

import apdu.ResponseApdu;

import com.sylatix.mchipengine.abort.ErrorCode2;

/**
 * Translates error codes to the SW1SW2 status bytes of the R-APDU response.
 */
public enum ErrorStatusMapper {
	/**
	 * Declares no constants, so the enum has no instances and only holds the static method.
	 */
	;

	/**
	 * Map the specified error code to a SW1SW2 value.
	 *
	 * @param zErrorCode to be mapped to a corresponding status word
	 * @return the SW1SW2 bytes
	 */
	public static ResponseApdu toStatusWord(final ErrorCode2 zErrorCode) {
		// A null code makes the switch itself throw NullPointerException before any case is
		// reached.
		switch (zErrorCode) {
			case ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS:
				// The char cast keeps the value as an unsigned 16-bit word: 0x6F00 gives SW1 0x6F
				// and SW2 0x00.
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_DRSP_PROFILE_DATA:
				return new ResponseApdu((char) 0x6F00);
			case TRANSACTION_STOPPED_BY_WALLET:
				return new ResponseApdu((char) 0x6F00);
			case TRANSACTION_MANAGER_IS_BUSY:
				// Shares 0x6985 with CONDITIONS_OF_USE_NOT_SATISFIED and
				// TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL, so the status alone cannot tell
				// these three apart.
				return new ResponseApdu((char) 0x6985);
			case ERROR_NULL_DATA_SUPPLIED:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CDOL1_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_UDOL_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_PROFILE_HAS_INVALID_FCI_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_EMPTY_CARD_PROFILE_PROVIDED:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PROFILE_CAPABILITIES:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS:
				// One of three codes mapped to 0x6500, along with PROCESSING_ERROR and
				// NO_VALID_CREDENTIALS.
				return new ResponseApdu((char) 0x6500);
			case ERROR_MISSING_CONTACTLESS_PROFILE_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PRIMARY_AID_DATA_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_ALTERNATE_AID_DATA_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_AID_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CVR_MASK_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_GPO_RESPONSE_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PAYMENT_FCI_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CURRENCY_CODE_IN_PROFILE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_TRACK_CONSTRUCTION_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_BADLY_FORMED_TRACK_CONSTRUCTION_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_ICC_PRIVATE_KEY:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_ISSUER_APPLICATION_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PPSE_FCI:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PIN_IV_CVC3_TRACK2:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PAN:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CARD_COUNTRY_CODE_PAN:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_EXPIRATION_DATE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_TRACK2_EQUIVALENT_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_AIP:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PAN_SEQUENCE_NUMBER:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_DECLINE_CONDITIONS:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CARD_COUNTRY_CODE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_PROFILE_HAS_INVALID_GPO_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_RECORD_DATA:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_NULL_COMMON_DATA_SUPPLIED:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_NULL_ALTERNATE_AID_SUPPLIED:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_MISSING_CDOL1_RELATED_LENGTH:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT:
				return new ResponseApdu((char) 0x6F00);
			case PROCESSING_ERROR:
				return new ResponseApdu((char) 0x6500);
			case TERMINAL_INACTIVITY_TIMEOUT:
				return new ResponseApdu((char) 0x6F00);
			case WRONG_COMMAND_LENGTH:
				// 0x6700 is shared by four codes: this one, INVALID_LC_BYTE, INVALID_LE_BYTE and
				// MISSING_TERMINAL_DATA_ELEMENT.
				return new ResponseApdu((char) 0x6700);
			case ERROR_INVALID_APDU_CASE:
				return new ResponseApdu((char) 0x6F00);
			case INSTRUCTION_CODE_NOT_SUPPORTED:
				// CommandRegistry.createCommand raises this code when no class is registered for
				// the INS byte, or when the C-APDU is too short to hold one.
				return new ResponseApdu((char) 0x6D00);
			case CLASS_NOT_SUPPORTED:
				return new ResponseApdu((char) 0x6E00);
			case WRONG_P1P2_PARAMETERS:
				return new ResponseApdu((char) 0x6A86);
			case INVALID_LC_BYTE:
				// createCommand raises this code when a handler's initialize reads past the end of
				// the C-APDU bytes.
				return new ResponseApdu((char) 0x6700);
			case INVALID_LE_BYTE:
				return new ResponseApdu((char) 0x6700);
			case INVALID_APDU_CASE:
				return new ResponseApdu((char) 0x6F00);
			case FILE_NOT_FOUND:
				// SelectCommand throws this code when the AID matches neither the PPSE nor a
				// supported profile AID.
				return new ResponseApdu((char) 0x6A82);
			case CONDITIONS_OF_USE_NOT_SATISFIED:
				return new ResponseApdu((char) 0x6985);
			case ERROR_INPUT_TAG_IS_WRONG_LENGTH:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_OUTPUT_DATA_IS_WRONG_LENGTH:
				return new ResponseApdu((char) 0x6F00);
			case MISSING_TERMINAL_DATA_ELEMENT:
				return new ResponseApdu((char) 0x6700);
			case TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL:
				return new ResponseApdu((char) 0x6985);
			case MISSING_TRANSACTION_OUTPUT_DATA:
				return new ResponseApdu((char) 0x6F00);
			case MISSING_TRANSACTION_DATA_MANAGER:
				return new ResponseApdu((char) 0x6F00);
			case INVALID_RECORD_NO:
				// INVALID_RECORD_NO and RECORD_NOT_FOUND both give 0x6A83, so the status word
				// cannot tell them apart.
				return new ResponseApdu((char) 0x6A83);
			case RECORD_NOT_FOUND:
				return new ResponseApdu((char) 0x6A83);
			case TRANSIT_IS_NOT_SUPPORTED:
				return new ResponseApdu((char) 0x6F00);
			case TERMINAL_REQUESTED_DECLINE:
				return new ResponseApdu((char) 0x6F00);
			case ERROR_NULL_PROFILE_SUPPLIED:
				return new ResponseApdu((char) 0x6F00);
			case ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR:
				return new ResponseApdu((char) 0x6F00);
			case PERSISTENT_TRANSACTION_CONTEXT_NOT_SUPPORTED:
				// This is the only code mapped to 0x6982.
				return new ResponseApdu((char) 0x6982);

			case UNEXPECTED_ERROR:
				// createCommand also raises this code when it fails to instantiate a registered
				// class.
				return new ResponseApdu((char) 0x6F00);
			case COMMAND_INCOMPATIBLE:
				// This is the only code mapped to 0x6981.
				return new ResponseApdu((char) 0x6981);
			case NO_VALID_CREDENTIALS:
				return new ResponseApdu((char) 0x6500);
			default:
				// Catches any ErrorCode2 constant without its own case, so a code added without a
				// case yields 0x6F00 rather than an exception.
				return new ResponseApdu((char) 0x6F00);
		}
	}

}
