/*
 * Holds an array of SecureFileDto entries together with a SecureFilesListReadyState outcome as one
 * mutable data object.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class SecureFilesListReadyDto {
    private SecureFileDto[] Files;
    private SecureFilesListReadyState Status;
    public SecureFileDto[] getFiles() { return Files; }
    public SecureFilesListReadyState getStatus() { return Status; }
    public void setFiles(SecureFileDto[] value) { this.Files = value; }
    public void setStatus(SecureFilesListReadyState value) { this.Status = value; }
    /**
     * Arrays.toString renders each element, or the word null when no array is set.
     */
    @Override
    public String toString() { return "SecureFilesListReadyDto: [Files: "+Arrays.toString(this.Files)+", Status: "+this.Status+"]"; }
}
