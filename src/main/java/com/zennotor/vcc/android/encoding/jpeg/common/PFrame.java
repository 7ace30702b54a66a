/*
 * Reads a predicted frame's payload: the id of the referenced IFrame, a count and list of changed
 * block numbers, then a length-prefixed block of encoded diff data. Frame.readFrame calls
 * readPayload after consuming the shared header, and every piece is read in stream order through
 * readBytes.
 */
package com.zennotor.vcc.android.encoding.jpeg.common;

import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.transmission.LittleEndianBitConverter;
import com.zennotor.vcc.shared.transmission.TypeSize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PFrame extends Frame {
    public short iFrameReferenceId;
    public int encodedDiffDataLength;
    public byte[] encodedDiffData;
    public short[] changedBlockNumbers;

    public PFrame(FrameKinds kind) {
        super(kind);
    }

    /**
     * Returns exactly amount bytes, reading chunks of at most 8192 and looping over short reads;
     * end of stream first throws IOException. An amount of 0 returns an empty array, and a
     * negative amount throws IllegalArgumentException.
     */
    private byte[] readBytes(InputStream inputStream, int amount) throws IOException {
        if (amount < 0) {
            throw new IllegalArgumentException("Invalid data length: " + amount);
        }
        final ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(amount, 8192));
        final byte[] chunk = new byte[Math.min(Math.max(amount, 1), 8192)];
        int remaining = amount;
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

    protected void readPayload(InputStream inputStream) {
        int headersSize = TypeSize.SHORT.size + TypeSize.SHORT.size;
        try {
            byte[] accumulatedBytes = readBytes(inputStream, headersSize);
            iFrameReferenceId = LittleEndianBitConverter.toInt16(accumulatedBytes, 0);

            // The count is a signed SHORT; a negative count makes diffCount negative, so readBytes
            // throws IllegalArgumentException, which escapes unwrapped by the catch below.
            short changedBlocksCount = LittleEndianBitConverter.toInt16(accumulatedBytes, TypeSize.SHORT.size);
            int diffCount = changedBlocksCount * TypeSize.SHORT.size;
            // One SHORT per changed block: a count of 3 reads 3 × TypeSize.SHORT.size bytes and
            // fills changedBlockNumbers[0] to [2].
            byte[] changedBlocks = readBytes(inputStream, diffCount);
            changedBlockNumbers = new short[changedBlocksCount];
            int offset = 0;
            for (int i = 0; i < changedBlocksCount; i++, offset += TypeSize.SHORT.size) {
                changedBlockNumbers[i] = LittleEndianBitConverter.toInt16(changedBlocks, offset);
            }

            byte[] encodedDiffImageDataLengthBytes = readBytes(inputStream, TypeSize.INT.size);
            encodedDiffDataLength = LittleEndianBitConverter.toInt32(encodedDiffImageDataLengthBytes, 0);
            TraceLog.trace("PFrame: EncodedDiffImageDataLength: {}", encodedDiffDataLength);

            // A length of 0 or less reads nothing and leaves encodedDiffData null.
            if (encodedDiffDataLength > 0) {
                encodedDiffData = readBytes(inputStream, encodedDiffDataLength);
            }
        } catch (IOException e) {
            throw new RuntimeException("Unable to read data from stream", e);
        }
    }

    @Override
    public String toString() {
        // The arrays are concatenated directly, so they print as array references rather than
        // their contents.
        return "PFrame{" +
                "IFrameReferenceId=" + iFrameReferenceId +
                ", EncodedDiffImageDataLength=" + encodedDiffDataLength +
                ", EncodedDiffImageBuffer=" + encodedDiffData +
                ", ChangedBlocksSequentialNumbers=" + changedBlockNumbers +
                "} " + super.toString();
    }

}
