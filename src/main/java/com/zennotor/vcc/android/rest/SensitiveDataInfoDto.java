/*
 * Wraps one SensitiveDataStatus value in a mutable holder that stays null until setStatus is
 * called.
 */
package com.zennotor.vcc.android.rest;

public class SensitiveDataInfoDto {
    private SensitiveDataStatus Status;
    public SensitiveDataStatus getStatus() { return Status; }
    public void setStatus(SensitiveDataStatus value) { this.Status = value; }
    @Override
    public String toString() { return "SensitiveDataInfoDto: [Status: "+this.Status+"]"; }
}
