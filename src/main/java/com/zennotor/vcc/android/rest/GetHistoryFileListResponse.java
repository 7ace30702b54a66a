/*
 * Wraps the FileHistoryItemDto array returned for a history query; toString prints each item's own
 * full toString, so a long list gives a long line.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetHistoryFileListResponse {

    private FileHistoryItemDto[] HistoryFiles;

    public FileHistoryItemDto[] getHistoryFiles() {
        return HistoryFiles;
    }

    public void setHistoryFiles(FileHistoryItemDto[] historyFiles) {
        this.HistoryFiles = historyFiles;
    }

    @Override
    public String toString() {
        return "GetHistoryFileListResponse: [HistoryFiles: " + Arrays.toString(HistoryFiles) + "]";
    }
}
