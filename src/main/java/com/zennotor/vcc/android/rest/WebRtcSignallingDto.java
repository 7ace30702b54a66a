/*
 * Carries one signalling message as four strings: a direction identifier, a type, a data payload
 * and a peer connection identifier. Getters and setters pass each value through unchanged.
 */
package com.zennotor.vcc.android.rest;

public class WebRtcSignallingDto {
    private String ConnectionDirectionId;
    private String Type;
    private String Data;
    private String RtcPeerConnectionId;

    public String getConnectionDirectionId() {
        return ConnectionDirectionId;
    }

    public String getData() {
        return Data;
    }

    public String getRtcPeerConnectionId() {
        return RtcPeerConnectionId;
    }

    public String getType() {
        return Type;
    }

    public void setConnectionDirectionId( String value ) {
        this.ConnectionDirectionId = value;
    }

    public void setData( String value ) {
        this.Data = value;
    }

    public void setRtcPeerConnectionId( String value ) {
        this.RtcPeerConnectionId = value;
    }

    public void setType( String value ) {
        this.Type = value;
    }

    @Override
    public String toString() {
        // The whole Data payload is concatenated, so the output grows with the message length;
        // null fields print as null.
        return "WebRtcSignallingDto: [ConnectionDirectionId: " + ConnectionDirectionId + ", Type: " + Type + ", Data: " + Data + ", RtcPeerConnectionId: " + RtcPeerConnectionId + "]";
    }
}
