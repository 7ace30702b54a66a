/*
 * Public record of one channel's measurement and its bucket array, which is kept by reference, not
 * copied.
 */
package com.zennotor.vcc.shared.statistics;

public class MediaChannelStat
{
    public String channel;
    public String measurement;
    public int[] buckets;

    public MediaChannelStat(String channel, String measurement, int[] buckets)
    {
        this.channel = channel;
        this.measurement = measurement;
        this.buckets = buckets;
    }
}
