/*
 * EmvException subtype that passes its given message to the base class.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

public final class EmvParseException extends EmvException {

    public EmvParseException(String message) {
        super(message);
    }
}
