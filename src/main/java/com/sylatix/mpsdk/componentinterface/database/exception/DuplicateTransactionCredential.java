package com.sylatix.mpsdk.componentinterface.database.exception;

import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * Exception thrown when a transaction credential is already present in the database.
 */
public class DuplicateTransactionCredential extends LdeUncheckedException {
    /**
     * The token reference and ATC are kept only in fields and are not added to the message text.
     */
    private final String mtokenUniqueReference;
    private final int mAtc;

    public DuplicateTransactionCredential(String tokenUniqueReference, int atc,
            String message) {
        super(message, ErrorCode.INVALID_DIGITIZED_CARD_ID);
        this.mtokenUniqueReference = tokenUniqueReference;
        this.mAtc = atc;
    }
}
