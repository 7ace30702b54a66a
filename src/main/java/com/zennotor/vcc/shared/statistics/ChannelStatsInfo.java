/*
 * Pairs a channel name with a measurement name; both are set only by the constructor and read
 * through getters, with no setters.
 */
package com.zennotor.vcc.shared.statistics;

public class ChannelStatsInfo {
    private String channel;
    private String measurement;

    public ChannelStatsInfo(String channel, String measurement) {
        this.channel = channel;
        this.measurement = measurement;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getMeasurement() {
        return this.measurement;
    }
}
