/*
 * Wraps the rows returned for a blocked-sensitive-messages report in one array, stored and
 * returned as the same reference.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class BlockSensitiveMessagesReportWebResponse {
    private BlockSensitiveMessagesReportSlimDTO[] BlockSensitiveMessagesReportWebArray;

    public BlockSensitiveMessagesReportSlimDTO[] getBlockSensitiveMessagesReportWebArray() {
        return this.BlockSensitiveMessagesReportWebArray;
    }

    public void setBlockSensitiveMessagesReportWebArray(BlockSensitiveMessagesReportSlimDTO[] value) {
        this.BlockSensitiveMessagesReportWebArray = value;
    }

    /**
     * Arrays.toString shows each row through its own toString and gives "null" when the array is
     * unset; no base class text is appended.
     */
    public String toString() {
        return "BlockSensitiveMessagesReportWebResponse: [BlockSensitiveMessagesReportWebArray: " + Arrays.toString(this.BlockSensitiveMessagesReportWebArray) + "]";
    }
}
