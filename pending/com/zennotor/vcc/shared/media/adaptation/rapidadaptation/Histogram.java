package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import h5.c_2;

public class Histogram {
    @c_2("x")
    private long x;

    @c_2("fpsReceived")
    private double fpsReceived;

    @c_2("fpsDrawn")
    private double fpsDrawn;

    @c_2("currentBwKbps")
    private double currentBwKbps;

    @c_2("bwKbps")
    private double bwKbps;

    @c_2("fpsGui")
    private double fpsGui;

    /**
     * Takes long arguments but stores them as double. Values above 2^53 lose precision.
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
        // Fields are concatenated with no separator between them.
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
