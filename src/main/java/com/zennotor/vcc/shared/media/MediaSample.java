/*
 * Pairs a media payload reader with a tick timestamp and a transmission content type. The fields
 * are set once in the constructor and have no setters. The payload is handed out through getData
 * instead of by exposing the stored reader directly.
 */
package com.zennotor.vcc.shared.media;

import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

import serialization2.SerializationReader;

public class MediaSample {
    private long ticksSinceZeroHour;
    private SerializationReader dataBuffer;
    private TransmissionContentTypes transmissionContentTypes;

    public MediaSample(long ticksSinceZeroHour, SerializationReader dataBuffer, TransmissionContentTypes transmissionContentTypes){
        this.ticksSinceZeroHour = ticksSinceZeroHour;
        this.dataBuffer = dataBuffer;
        this.transmissionContentTypes = transmissionContentTypes;
    }

    /**
     * Returns dataBuffer.remainingView() instead of the stored reader, so each call starts from
     * the reader's current unread position.
     */
    public SerializationReader getData() {
        return dataBuffer.remainingView();
    }

    public long getTicksSinceZeroHour() {
        return ticksSinceZeroHour;
    }

    public TransmissionContentTypes getTransmissionContentTypes() {
        return transmissionContentTypes;
    }

    /**
     * Prints only the tick count; payload and content type are left out.
     */
    @Override
    public String toString() {
        return "MediaSample{" +
                "TicksSinceZeroHour=" + ticksSinceZeroHour +
                '}';
    }
}
