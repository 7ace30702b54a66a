package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Carries the result, message and file ids of an online vallerel process.
 */
public class FinishMivoZaProcessDTO {

    /**
     * The array is stored and returned by reference without copying, and toString prints "null"
     * when it is unset.
     */
    private String[] FileIds;

    private String Message;

    private MivoZaResult Result;

    public String[] getFileIds() {
        return FileIds;
    }

    public String getMessage() {
        return Message;
    }

    public MivoZaResult getResult() {
        return Result;
    }

    public void setFileIds(String[] fileIds) {
        this.FileIds = fileIds;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setResult(MivoZaResult result) {
        this.Result = result;
    }

    @Override
    public String toString() {
        return "FinishMivoZaProcessDTO: [Result: " + Result + ", FileIds: " + Arrays.toString(FileIds) + ", Message: " + Message + "]";
    }
}
