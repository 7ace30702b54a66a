/*
 * Holds one sample row of frame rates and bandwidths at position x, serialized by Gson under short
 * keys. The values can be set only through the constructor and are read only through toString.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

public class Histogram {
    @SerializedName("x")
    private long x;

    @SerializedName("fpsReceived")
    private double fpsReceived;

    @SerializedName("fpsDrawn")
    private double fpsDrawn;

    @SerializedName("currentBwKbps")
    private double currentBwKbps;

    @SerializedName("bwKbps")
    private double bwKbps;

    @SerializedName("fpsGui")
    private double fpsGui;

    /**
     * Takes every rate and bandwidth as a long and widens it into a double field, so fractional
     * values cannot be passed in here.
     */
    public Histogram(long x, long fpsReceived, long fpsDrawn, long currentBwKbps, long bwKbps, long fpsGui) {
        this.x = x;
        this.fpsReceived = fpsReceived;
        this.fpsDrawn = fpsDrawn;
        this.currentBwKbps = currentBwKbps;
        this.bwKbps = bwKbps;
        this.fpsGui = fpsGui;
    }

    @Override
    public String toString() {
        // Uses the label AdaptationStatisticsEntry and joins fields with empty strings, so the
        // output runs together, as in "x=5fpsReceived=30.0fpsDrawn=...".
        return "AdaptationStatisticsEntry{\n" +
                "x=" + x + "" +
                "fpsReceived=" + fpsReceived+ "" +
                "fpsDrawn=" + fpsDrawn+ "" +
                "currentBwKbps=" + currentBwKbps+ "" +
                "bwKbps=" + bwKbps+ "" +
                "fpsGui=" + fpsGui + "" +
                "}\n";
    }
}
