/*
 * Checked base exception for the EMV tag code; it holds only a message.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

public class EmvException extends Exception {
	
	public EmvException(String message) {
		super(message);
	}

}
