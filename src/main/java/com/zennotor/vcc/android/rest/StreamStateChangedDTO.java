/*
 * Adds a StreamState to the inherited BaseDTOControlFrame fields; toString nests the superclass
 * output after the state.
 */
package com.zennotor.vcc.android.rest;

public class StreamStateChangedDTO extends BaseDTOControlFrame {
    private StreamState State;
    public StreamState getState() { return State; }
    public void setState(StreamState value) { this.State = value; }
    @Override
    public String toString() { return "StreamStateChangedDTO: [State: "+this.State+", ["+super.toString()+"]]"; }
}
