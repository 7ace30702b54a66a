/*
 * Checked EmvException subtype that only passes its message to the base class.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

public class EmvDataException extends EmvException {
    public EmvDataException(String message) {
        super(message);
    }
}
