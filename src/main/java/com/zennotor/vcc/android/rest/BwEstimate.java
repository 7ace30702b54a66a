/*
 * Holds one bandwidth estimate, a kbps figure with a slope and a Long timestamp, all boxed so any
 * of them may be null when unset.
 */
package com.zennotor.vcc.android.rest;

public class BwEstimate {
    private Double BandwidthKbps;
    private Double Slope;
    private Long TimeStamp;

    public Double getBandwidthKbps() {
        return this.BandwidthKbps;
    }

    public Double getSlope() {
        return this.Slope;
    }

    public Long getTimeStamp() {
        return this.TimeStamp;
    }

    public void setBandwidthKbps(Double value) {
        this.BandwidthKbps = value;
    }

    public void setSlope(Double value) {
        this.Slope = value;
    }

    public void setTimeStamp(Long value) {
        this.TimeStamp = value;
    }

    /**
     * String concatenation prints null fields as "null", so a missing timestamp shows as
     * "TimeStamp: null" rather than failing.
     */
    public String toString() {
        return "BwEstimate: [TimeStamp: " + this.TimeStamp + ", BandwidthKbps: " + this.BandwidthKbps + ", Slope: " + this.Slope + "]";
    }
}
