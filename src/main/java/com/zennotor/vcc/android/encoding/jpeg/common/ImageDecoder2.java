/*
 * Contract for decoding an Image from a stream; failures raise VccJpegCodecException.
 */
package com.zennotor.vcc.android.encoding.jpeg.common;

import com.zennotor.vcc.android.encoding.jpeg.VccJpegCodecException;

import java.io.InputStream;

public interface ImageDecoder2 {

    Image decode(InputStream inputStream) throws VccJpegCodecException;
}
