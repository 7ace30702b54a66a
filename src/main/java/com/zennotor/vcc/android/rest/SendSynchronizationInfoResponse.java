/*
 * Holds one boxed Long, PartyZeroHourTicks, which is null until set and needs a null check before
 * unboxing to long.
 */
package com.zennotor.vcc.android.rest;

public class SendSynchronizationInfoResponse {
    private Long PartyZeroHourTicks;
    public Long getPartyZeroHourTicks() { return PartyZeroHourTicks; }
    public void setPartyZeroHourTicks(Long value) { this.PartyZeroHourTicks = value; }
    @Override
    public String toString() { return "SendSynchronizationInfoResponse: [PartyZeroHourTicks: "+this.PartyZeroHourTicks+"]"; }
}
