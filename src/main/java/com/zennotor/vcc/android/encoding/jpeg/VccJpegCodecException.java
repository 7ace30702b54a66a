package com.zennotor.vcc.android.encoding.jpeg;

import com.zennotor.vcc.android.exceptions.VccApplicationException;

/**
 * Thrown by ImageDecoder2.decode; this constructor sets no message or cause.
 */
public class VccJpegCodecException extends VccApplicationException {

    /**
     * Initializes a new instance of the {@link VccJpegCodecException} class.
     */
    public VccJpegCodecException() {
        super();
    }
}
