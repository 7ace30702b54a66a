/*
 * Reads one frame from a stream: a fixed header holding a kind byte, width and height, followed by
 * a kind-specific payload that the IFrame or PFrame subclass reads from the same stream. readFrame
 * consumes the header first, builds the matching subclass, copies the dimensions into it, then
 * calls readPayload, so the stream must be positioned at the start of a frame. FrameKinds maps the
 * header's kind byte to the enum constant.
 */
package com.zennotor.vcc.android.encoding.jpeg.common;

import com.zennotor.vcc.shared.transmission.LittleEndianBitConverter;
import com.zennotor.vcc.shared.transmission.TypeSize;

import java.io.IOException;
import java.io.InputStream;

public abstract class Frame {
    /**
     * kind is set by the constructor; width and height are assigned by readFrame after
     * construction.
     */
    public FrameKinds kind;
    public short width;
    public short height;

    /**
     * Initializes a new instance of the {@link Frame} class.
     *
     * @param kind Frame kinds enumeration constant.
     */
    public Frame(FrameKinds kind) {
        this.kind = kind;

    }

    /**
     * Read frame from input stream.
     *
     * @param inputStream Input stream
     * @return Frame instance
     */
    public static Frame readFrame(InputStream inputStream) {
        // Header buffer sized for one BYTE (the kind) plus two SHORTs (width, then height).
        byte[] bytes = new byte[TypeSize.BYTE.size + 2 * TypeSize.SHORT.size];

        try {
            inputStream.read(bytes);
        } catch (IOException e) {
            // Stream failures surface as an unchecked RuntimeException wrapping the IOException.
            throw new RuntimeException(e);
        }

        // An unrecognized kind byte makes fromByte throw IllegalArgumentException here, before any
        // payload is read.
        Frame.FrameKinds kind = FrameKinds.fromByte(bytes[0]);
        short width = LittleEndianBitConverter.toInt16(bytes, 1);
        short height = LittleEndianBitConverter.toInt16(bytes, 1 + TypeSize.SHORT.size);
        int offset = TypeSize.SHORT.size;

        if (kind.equals(FrameKinds.IFrame)) {
            IFrame frame = new IFrame(FrameKinds.IFrame);
            frame.width = width;
            frame.height = height;
            frame.readPayload(inputStream);
            return frame;
        } else if (kind.equals(FrameKinds.PFrame)) {
            PFrame frame = new PFrame(FrameKinds.PFrame);
            frame.width = width;
            frame.height = height;
            frame.readPayload(inputStream);
            return frame;
        } else {
            throw new IllegalArgumentException("Unsupported frame kind {0}" + kind);
        }
    }

    @Override
    public String toString() {
        return "Frame{" +
                "FrameKind=" + kind +
                ", Width=" + width +
                ", Height=" + height +
                '}';
    }

    /**
     * Frame kind enumeration.
     */
    public enum FrameKinds {
        /**
         * Intraframe.
         */
        IFrame((byte) 0),

        /**
         * Predicted frame.
         */
        PFrame((byte) 1),;

        private byte value;

        FrameKinds(int i) {
            value = (byte) i;
        }

        /**
         * Byte 0 yields IFrame and byte 1 yields PFrame; any other value throws
         * IllegalArgumentException.
         */
        public static FrameKinds fromByte(byte value) {
            if (value == PFrame.getValue()) return PFrame;
            if (value == IFrame.getValue()) return IFrame;

            throw new IllegalArgumentException("Unknown Frame kind: " + value);
        }

        public byte getValue() {
            return value;
        }
    }
}
