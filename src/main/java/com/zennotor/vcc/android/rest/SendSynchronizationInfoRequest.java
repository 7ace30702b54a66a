/*
 * Holds one boxed Long tick offset that stays null until set; toString prints the number or null.
 */
package com.zennotor.vcc.android.rest;

public class SendSynchronizationInfoRequest {
    private Long TicksOffset;
    public Long getTicksOffset() { return TicksOffset; }
    public void setTicksOffset(Long value) { this.TicksOffset = value; }
    @Override
    public String toString() { return "SendSynchronizationInfoRequest: [TicksOffset: "+this.TicksOffset+"]"; }
}
