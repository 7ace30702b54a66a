package blik

/**
 * The failure value of a phone-transfer registration step that had no account to run with
 * (BlikInitialize/FinalizeRegisterPhoneTransferUseCase); it carries nothing.
 */
data object Done
