/*
 * Wraps one UploadFileChunkResult; toString prints the constant's name, or "null" when no result
 * was set.
 */
package com.zennotor.vcc.android.rest;

public class UploadFileChunkResponse {
    private UploadFileChunkResult Result;

    public UploadFileChunkResult getResult() {
        return Result;
    }

    public void setResult(UploadFileChunkResult value) {
        Result=value;
    }

    @Override
    public String toString() {
        return "UploadFileChunkResponse: [Result: " + Result
                + "]";
    }
}
