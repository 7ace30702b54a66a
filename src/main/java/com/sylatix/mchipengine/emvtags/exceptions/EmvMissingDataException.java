/*
 * EmvException subtype with only a no-argument constructor, which passes an empty message.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

public final class EmvMissingDataException extends EmvException {

	public EmvMissingDataException() {
		super("");
	}
}
