/*
 * Groups a byte array with its Resolution and a start time; fields are set once in the constructor
 * and read through getters.
 */
package com.zennotor.vcc.shared.media.video;

class DecodedFrame {
    byte[] data;
    Resolution resolution;
    long startTime;

    public DecodedFrame(byte[] data, Resolution resolution, long startTime) {
        this.data=data;
        this.resolution=resolution;
        this.startTime=startTime;
    }
    public byte[] getData() {
        return data;
    }

    public Resolution getResolution(){
        return resolution;
    }
    public long getStartTime() {
        return startTime;
    }
}
