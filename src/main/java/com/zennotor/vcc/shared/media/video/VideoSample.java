/*
 * Holds one video sample: start time, a ticks-since-zero-hour timestamp, duration, key-frame flag
 * and the payload as a SerializationStream. Every field is final and set in the constructor.
 * Unlike VideoFrame it stores a duration directly instead of an end time.
 */
package com.zennotor.vcc.shared.media.video;

import serialization2.SerializationStream;

public class VideoSample {
    private final SerializationStream data;
    private final long duration;
    private final boolean isKeyFrame;
    private final long startTime;
    private final long ticksSinceZeroHour;

    public VideoSample(long startTime, long ticksSinceZeroHour, long duration, SerializationStream data, boolean isKeyFrame) {
        this.startTime = startTime;
        this.ticksSinceZeroHour = ticksSinceZeroHour;
        this.duration = duration;
        this.data = data;
        this.isKeyFrame = isKeyFrame;
    }

    public SerializationStream getData() {
        return this.data;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getTicksSinceZeroHour() {
        return this.ticksSinceZeroHour;
    }

    public boolean isKeyFrame() {
        return this.isKeyFrame;
    }
}
