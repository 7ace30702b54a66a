/*
 * Holds one document as a base64-encoded string, kept and returned exactly as set.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class DocumentDTO {

    /**
     * In base64
     */
    private String documentBase64;

    public String getDocumentBase64() {
        return documentBase64;
    }

    public void setDocumentBase64(String documentBase64) {
        this.documentBase64 = documentBase64;
    }
}
