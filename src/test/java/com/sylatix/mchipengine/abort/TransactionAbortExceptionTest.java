/*
 * Checks how error codes decide the abort reason of ErrorAbortException, how they map to two-byte
 * status words through ErrorStatusMapper, and how an invalid profile abort is reported.
 */
package com.sylatix.mchipengine.abort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.apduprocessing.ErrorStatusMapper;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import org.junit.Test;

public class TransactionAbortExceptionTest {

    @Test
    public void abortReasonFollowsTheErrorCodeGroup() {
        // Stopped by wallet gives a wallet cancel, file not found gives a terminal error, and both
        // a missing PAN and an unexpected error give a card error.
        assertEquals(AbortReason.WALLET_CANCEL_REQUEST,
                new ErrorAbortException(ErrorCode2.TRANSACTION_STOPPED_BY_WALLET).getAbortReason());
        assertEquals(AbortReason.TERMINAL_ERROR, new ErrorAbortException(ErrorCode2.FILE_NOT_FOUND).getAbortReason());
        assertEquals(AbortReason.CARD_ERROR, new ErrorAbortException(ErrorCode2.ERROR_MISSING_PAN).getAbortReason());
        assertEquals(AbortReason.CARD_ERROR, new ErrorAbortException(ErrorCode2.UNEXPECTED_ERROR).getAbortReason());
    }

    @Test
    public void errorCodesMapToStatusWords() {
        // Record not found maps to 6A83, an unsupported instruction to 6D00 and a missing AIP to
        // 6F00.
        assertArrayEquals(new byte[] {0x6A, (byte) 0x83}, ErrorStatusMapper.toStatusWord(ErrorCode2.RECORD_NOT_FOUND).getBytes());
        assertArrayEquals(new byte[] {0x6D, 0x00},
                ErrorStatusMapper.toStatusWord(ErrorCode2.INSTRUCTION_CODE_NOT_SUPPORTED).getBytes());
        assertArrayEquals(new byte[] {0x6F, 0x00}, ErrorStatusMapper.toStatusWord(ErrorCode2.ERROR_MISSING_AIP).getBytes());
    }

    @Test(expected = InvalidProfileException.class)
    public void invalidProfileAbortReportsAnInvalidProfile() throws InvalidProfileException {
        // validateProfile throws the checked InvalidProfileException, which the expected attribute
        // requires for the test to pass.
        new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_AID_IN_PROFILE).validateProfile();
    }
}
