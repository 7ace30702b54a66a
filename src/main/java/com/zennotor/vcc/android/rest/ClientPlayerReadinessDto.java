/*
 * Reports whether the player for a given media stream type is ready, as a JSON payload with a
 * log-friendly toString.
 */
package com.zennotor.vcc.android.rest;

public class ClientPlayerReadinessDto {

    /**
     * A boxed Boolean, so it is null when the JSON had no value. Unboxing getIsReady() into a
     * boolean would then throw a NullPointerException.
     */
    private java.lang.Boolean IsReady;
    private MediaType StreamType;

    public java.lang.Boolean getIsReady() {
        return IsReady;
    }

    public MediaType getStreamType() {
        return StreamType;
    }

    public void setIsReady(java.lang.Boolean IsReady) {
        this.IsReady = IsReady;
    }

    public void setStreamType(MediaType StreamType) {
        this.StreamType = StreamType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientPlayerReadinessDto: [");
        // StreamType is printed before IsReady, which is the reverse of the field order.
        sb.append("StreamType: ").append(this.StreamType);
        sb.append(", ");
        sb.append("IsReady: ").append(this.IsReady);
        sb.append("]");
        return sb.toString();
    }
}
