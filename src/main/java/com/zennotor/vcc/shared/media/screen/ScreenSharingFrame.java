/*
 * Holds one received screen-sharing video frame, with the sender's reference size, the frame's
 * offset and its scale to that reference. The frame is read only: the reader constructor parses
 * the fields, and serialize always throws.
 */
package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.video.VideoFrame;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class ScreenSharingFrame implements IScreenSharingContent {

    private int referenceSizeX;
    private int referenceSizeY;
    private int frameOffsetX;
    private int frameOffsetY;
    private float frameToReferenceScaleRatio;

    private VideoFrame videoFrame;

    public ScreenSharingFrame(SerializationReader serializationReader) {

        // The field order must match the sender: four ints (reference X, reference Y, offset X,
        // offset Y), then the float ratio, then the video frame.
        referenceSizeX = serializationReader.getInt();
        referenceSizeY = serializationReader.getInt();
        frameOffsetX = serializationReader.getInt();
        frameOffsetY = serializationReader.getInt();

        frameToReferenceScaleRatio = serializationReader.readFloat();

        // VideoFrame reads from the same reader after all the header fields.
        videoFrame = new VideoFrame(serializationReader);
    }

    public int getFrameOffsetX() {
        return frameOffsetX;
    }

    public int getFrameOffsetY() {
        return frameOffsetY;
    }

    public float getFrameToReferenceScaleRatio() {
        return frameToReferenceScaleRatio;
    }

    public int getReferenceSizeX() {
        return referenceSizeX;
    }

    public int getReferenceSizeY() {
        return referenceSizeY;
    }

    public VideoFrame getVideoFrame() {
        return videoFrame;
    }


    @Override
    public int serialize(SerializationWriter serializationWriter) {
        throw new RuntimeException("Serialization not supported in client version");
    }

    @Override
    public String toString() {
        return "ScreenSharingFrame: [" +

                "referenceSizeX: " + referenceSizeX +
                "referenceSizeY: " + referenceSizeY +
                "frameOffsetX: " + frameOffsetX +
                "frameOffsetY: " + frameOffsetY +
                "frameToReferenceScaleRatio: " + frameToReferenceScaleRatio +
                "videoFrame: " + videoFrame.toString() +
                "]";
    }


}
