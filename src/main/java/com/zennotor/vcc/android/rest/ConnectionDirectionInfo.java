package com.zennotor.vcc.android.rest;

/**
 * A pair of strings, either of which may be null. Nothing here checks that Source and Destination
 * differ.
 */
public class ConnectionDirectionInfo {
    private String Destination;
    private String Source;

    /**
     * returns Destination
     */

    public String getDestination() {
        return this.Destination;
    }

    /**
     * returns Source
     */

    public String getSource() {
        return this.Source;
    }

    /**
     * set the Destination to the given value
     */

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    /**
     * set the Source to the given value
     */

    public void setSource(String Source) {
        this.Source = Source;
    }

    /**
     * Prints Source before Destination.
     */
    @Override
    public String toString() {
        return "ConnectionDirectionInfo: [Source: " + Source + ", Destination: " + Destination + "]";
    }
}
