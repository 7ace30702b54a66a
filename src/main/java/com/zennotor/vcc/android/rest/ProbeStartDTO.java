package com.zennotor.vcc.android.rest;

/**
 * Represents DTO of the ProbeStart control frame.
 */
public class ProbeStartDTO extends BaseDTOControlFrame {
    /**
     * Gets probing bandwidth in kbps.
     *
     * @return ProbingBandwidthKbps property.
     */
    public Integer getProbingBandwidthKbps() {
        // Boxed Integer, so it is null until set; unboxing a null into an int throws
        // NullPointerException.
        return ProbingBandwidthKbps;
    }

    /**
     * Gets the length of the probe period in milliseconds.
     *
     * @return ProbingPeriodLengthMilliseconds property.
     */
    public Integer getProbingPeriodLengthMilliseconds() {
        return ProbingPeriodLengthMilliseconds;
    }

    /**
     * Sets probing bandwidth in kbps.
     *
     * @param value Value to set.
     */
    public void setProbingBandwidthKbps(Integer value) {
        ProbingBandwidthKbps = value;
    }

    /**
     * Sets the length of the probe period in milliseconds.
     *
     * @param value Value to set.
     */
    public void setProbingPeriodLengthMilliseconds(Integer value) {
        ProbingPeriodLengthMilliseconds = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints bandwidth, then period, then the parent's text in nested brackets; a new field
        // needs adding here by hand or it will not show.
        return "ProbeStartDTO: " +
                "[ProbingBandwidthKbps: " + ProbingBandwidthKbps + ", " +
                "ProbingPeriodLengthMilliseconds: " + ProbingPeriodLengthMilliseconds + ", " +
                "[" + super.toString() + "]]";
    }

    /**
     * Probing bandwidth in kbps.
     */
    private Integer ProbingBandwidthKbps;

    /**
     * Length of the probe period in milliseconds.
     */
    private Integer ProbingPeriodLengthMilliseconds;
}
