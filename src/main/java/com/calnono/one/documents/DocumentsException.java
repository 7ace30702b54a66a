/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package com.calnono.one.documents;

public class DocumentsException extends Exception {
    public DocumentsException(String message) {
        super(message);
    }
}
