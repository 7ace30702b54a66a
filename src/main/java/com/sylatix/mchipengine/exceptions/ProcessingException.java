package com.sylatix.mchipengine.exceptions;

/**
* The <code>ProcessingException</code> exception identifies processing errors.
*/
public final class ProcessingException extends Exception {

    /**
     * Constructs a <code>ProcessingException</code> with the specified detail message.
     *
     * @param zMessage the detail message
     */
    public ProcessingException(final String zMessage) {
        // The message goes unchanged to Exception, and a null message is accepted.
        super(zMessage);
    }
}
