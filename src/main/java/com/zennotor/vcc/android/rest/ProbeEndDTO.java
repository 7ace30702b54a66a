package com.zennotor.vcc.android.rest;

/**
 * Represents DTO of the ProbeEnd control frame.
 */
public class ProbeEndDTO extends BaseDTOControlFrame {
    /**
     * Gets the last probe packet identifier.
     *
     * @return LastPid property.
     */
    public Integer getLastPid() {
        return LastPid;
    }

    /**
     * Sets the last probe packet identifier.
     *
     * @param value Value to set.
     */
    public void setLastPid(Integer value) {
        LastPid = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // The parent's text sits in its own nested brackets, e.g. "ProbeEndDTO: [LastPid: 7,
        // [...]]" with the parent's output in place of the dots.
        return "ProbeEndDTO: " +
                "[LastPid: " + LastPid + ", " +
                "[" + super.toString() + "]]";
    }

    /**
     * Last probe packet identifier.
     */
    private Integer LastPid;
}
