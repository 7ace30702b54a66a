package com.zennotor.vcc.android.rest;

/**
 * Represents a probing request.
 */
public class ProbingRequest {
    /**
     * Gets the bandwidth in kbps. Can be null.
     *
     * @return ProbingRequest.BandwidthKbps.
     */
    public Double getBandwidthKbps() {
        // Null is allowed here, so hold the result as a Double; unboxing a null into a double
        // throws NullPointerException.
        return BandwidthKbps;
    }

    /**
     * Gets the time when probing ended.
     *
     * @return ProbingRequest.TimeEnd.
     */
    public Long getTimeEnd() {
        return TimeEnd;
    }

    /**
     * Gets the time when probing started.
     *
     * @return ProbingRequest.TimeStart.
     */
    public Long getTimeStart() {
        return TimeStart;
    }

    /**
     * Sets the bandwidth in kbps. Can be null.
     *
     * @param value bandwidth in kbps.
     */
    public void setBandwidthKbps(Double value) {
        BandwidthKbps = value;
    }

    /**
     * Sets the time when probing ended.
     *
     * @param value time when probing ended.
     */
    public void setTimeEnd(Long value) {
        TimeEnd = value;
    }

    /**
     * Sets the time when probing started.
     *
     * @param value time when probing started.
     */
    public void setTimeStart(Long value) {
        TimeStart = value;
    }

    @Override
    public String toString() {
        return "ProbingRequest: [TimeStart: " + TimeStart + ", TimeEnd: " + TimeEnd + ", BandwidthKbps: " + BandwidthKbps + "]";
    }

    /**
     * Nothing in this class ties TimeStart to TimeEnd, so no check keeps the end at or after the
     * start or requires either to be set.
     */
    private Long TimeStart;
    private Long TimeEnd;
    private Double BandwidthKbps;
}
