/*
 * Holds a key frame's payload: an id, a declared length and exactly that many encoded bytes.
 * readPayload is called by Frame.readFrame after the shared header has been consumed, and fills
 * the three fields in stream order.
 */
package com.zennotor.vcc.android.encoding.jpeg.common;

import com.zennotor.vcc.shared.transmission.LittleEndianBitConverter;
import com.zennotor.vcc.shared.transmission.TypeSize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IFrame extends Frame {
    public short iFrameId;
    public int encodedDataLength;
    public byte[] encodedData;

    /**
     * Initializes a new instance of the {@link IFrame} class.
     *
     * @param kind Frame kinds enumeration constant.
     */
    public IFrame(FrameKinds kind) {
        super(kind);
    }


    protected void readPayload(InputStream inputStream) {
        // Payload header: one SHORT id followed by one INT data length.
        byte[] bytes = new byte[TypeSize.SHORT.size + TypeSize.INT.size];

        try {
            inputStream.read(bytes);
            iFrameId = LittleEndianBitConverter.toInt16(bytes, 0);
            encodedDataLength = LittleEndianBitConverter.toInt32(bytes, TypeSize.SHORT.size);

            int offset = TypeSize.INT.size;
            // A negative length is rejected with IllegalArgumentException, which is not wrapped in
            // a RuntimeException the way stream errors are.
            if (encodedDataLength < 0) {
                throw new IllegalArgumentException("Invalid encoded data length: " + encodedDataLength);
            }
            encodedData = readExactly(inputStream, encodedDataLength);
        } catch (IOException e) {
            throw new RuntimeException("Unable to read data from stream", e);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked; reads at most 8192 bytes at a time
     * until length bytes are collected, and throws IOException if the stream ends first. A length
     * of 0 returns an empty array without reading.
     */
    private static byte[] readExactly(InputStream inputStream, int length) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[Math.min(Math.max(length, 1), 8192)];
        int remaining = length;
        while (remaining > 0) {
            int read = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (read < 0) {
                throw new IOException("Unexpected end of stream");
            }
            output.write(chunk, 0, read);
            remaining -= read;
        }
        return output.toByteArray();
    }

    @Override
    public String toString() {
        // Reports the data length but not the encoded bytes themselves.
        return "IFrame{" +
                "IFrameId=" + iFrameId +
                ", EncodedImageDataLength=" + encodedDataLength +
                "} " + super.toString();
    }
}
