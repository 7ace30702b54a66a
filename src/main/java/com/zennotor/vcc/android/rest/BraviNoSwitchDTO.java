/*
 * Wraps a single BraviNoStatus in a mutable holder; it stays null until setStatus is called.
 */
package com.zennotor.vcc.android.rest;

public class BraviNoSwitchDTO {
    private BraviNoStatus Status;
    public BraviNoStatus getStatus() { return Status; }
    public void setStatus(BraviNoStatus value) { this.Status = value; }
    @Override
    public String toString() { return "BraviNoSwitchDTO: [Status: "+this.Status+"]"; }
}
