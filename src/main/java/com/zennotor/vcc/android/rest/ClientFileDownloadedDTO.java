/*
 * Holds a list of downloaded file names for JSON transfer, with a toString for logging.
 */
package com.zennotor.vcc.android.rest;

public class ClientFileDownloadedDTO {

    private java.lang.String[] FileNames;

    public java.lang.String[] getFileNames() {
        return FileNames;
    }

    public void setFileNames(java.lang.String[] FileNames) {
        this.FileNames = FileNames;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientFileDownloadedDTO: [");
        // Arrays.toString prints the names, for example "[a.pdf, b.png]", or the text "null" when
        // no array was set.
        sb.append("FileNames: ").append(java.util.Arrays.toString(this.FileNames));
        sb.append("]");
        return sb.toString();
    }
}
