/*
 * Describes a probe request as a timestamp, a requested bit rate and a probe length, each boxed
 * and null until set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class VideoChannelProbeRequestDto {
    /**
     * java.util.Date holds a millisecond instant with no zone.
     */
    private Date RequestTimeStamp;
    private Integer RequestedBitRateKbps;
    private Integer ProbeLengthMilliseconds;

    public Integer getProbeLengthMilliseconds() {
        return ProbeLengthMilliseconds;
    }

    public Date getRequestTimeStamp() {
        return RequestTimeStamp;
    }

    public Integer getRequestedBitRateKbps() {
        return RequestedBitRateKbps;
    }

    public void setProbeLengthMilliseconds( Integer value ) {
        this.ProbeLengthMilliseconds = value;
    }

    public void setRequestTimeStamp( Date value ) {
        this.RequestTimeStamp = value;
    }

    public void setRequestedBitRateKbps( Integer value ) {
        this.RequestedBitRateKbps = value;
    }

    @Override
    public String toString() {
        // Null fields print as null, and the timestamp uses Date.toString in the default time
        // zone.
        return "VideoChannelProbeRequestDto: [RequestTimeStamp: " + RequestTimeStamp + ", RequestedBitRateKbps: " + RequestedBitRateKbps + ", ProbeLengthMilliseconds: " + ProbeLengthMilliseconds + "]";
    }
}
