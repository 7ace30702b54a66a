/*
 * Groups three boxed Integer audio settings, bits per sample, channel count and samples per
 * second, as a mutable data object.
 */
package com.zennotor.vcc.android.rest;

public class SpeexEncodingParams {
    private Integer BitsPerSample;
    private Integer Channels;
    private Integer SamplesPerSecond;
    public Integer getBitsPerSample() { return BitsPerSample; }
    public Integer getChannels() { return Channels; }
    public Integer getSamplesPerSecond() { return SamplesPerSecond; }
    public void setBitsPerSample(Integer value) { this.BitsPerSample = value; }
    public void setChannels(Integer value) { this.Channels = value; }
    public void setSamplesPerSecond(Integer value) { this.SamplesPerSecond = value; }
    /**
     * Prints the fields in reverse declaration order; each unset field appears as null.
     */
    @Override
    public String toString() { return "SpeexEncodingParams: [SamplesPerSecond: "+this.SamplesPerSecond+", Channels: "+this.Channels+", BitsPerSample: "+this.BitsPerSample+"]"; }
}
