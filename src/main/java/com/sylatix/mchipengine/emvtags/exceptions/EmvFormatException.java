/*
 * EmvException subtype; the no-argument constructor uses an empty message.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

public final class EmvFormatException extends EmvException {
	public EmvFormatException(String message) {
		super(message);
	}

	public EmvFormatException() {
		super("");
	}
}
