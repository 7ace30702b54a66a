/*
 * Pairs a screen share status with the reason it changed, for JSON transfer.
 */
package com.zennotor.vcc.android.rest;

public class ClientScreenSharingStatusChangedInfo {

    /**
     * Either field can be null if it was never set. toString then prints "null" for it, for
     * example "Status: Stopped, Reason: null".
     */
    private ClientScreenShareStatusChangedReason Reason;
    private ClientScreenShareStatus Status;

    public ClientScreenShareStatusChangedReason getReason() {
        return Reason;
    }

    public ClientScreenShareStatus getStatus() {
        return Status;
    }

    public void setReason(ClientScreenShareStatusChangedReason Reason) {
        this.Reason = Reason;
    }

    public void setStatus(ClientScreenShareStatus Status) {
        this.Status = Status;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientScreenSharingStatusChangedInfo: [");
        sb.append("Status: ").append(this.Status);
        sb.append(", ");
        sb.append("Reason: ").append(this.Reason);
        sb.append("]");
        return sb.toString();
    }
}
