/*
 * Carries a single requested bit rate as a boxed Integer that is null until set and is printed by
 * toString.
 */
package com.zennotor.vcc.android.rest;

public class VideoChannelRaiseRequestDto {
    private Integer RequestedBitRateKbps;

    public Integer getRequestedBitRateKbps() {
        return RequestedBitRateKbps;
    }

    public void setRequestedBitRateKbps( Integer value ) {
        this.RequestedBitRateKbps = value;
    }

    @Override
    public String toString() {
        return "VideoChannelRaiseRequestDto: [RequestedBitRateKbps: " + RequestedBitRateKbps + "]";
    }
}
