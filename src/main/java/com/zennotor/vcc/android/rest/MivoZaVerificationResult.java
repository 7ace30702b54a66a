/*
 * Describes one named check as a Name, a VerificationResultEnum Status and a StatusText. The three
 * are set separately and nothing ties StatusText to Status, so the text may not match the enum
 * value. Each field stays null until its setter runs.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaVerificationResult {
    private String Name;
    private VerificationResultEnum Status;
    private String StatusText;

    public String getName() {
        return Name;
    }

    public VerificationResultEnum getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setStatus(VerificationResultEnum Status) {
        this.Status = Status;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    @Override
    public String toString() {
        return "MivoZaVerificationResult: [" +
                "Name: " + this.Name + ", " +
                "Status: " + this.Status + ", " +
                "StatusText: " + this.StatusText + "]";
    }
}
