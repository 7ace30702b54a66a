/*
 * Extends the shared file fields with an external id and a FileTransmissionFinishedResult, both
 * settable and null until set.
 */
package com.zennotor.vcc.android.rest;

public class SendFileFinishedDTO extends SendFileDTOBase {
    private String ExternalId;
    private FileTransmissionFinishedResult Result;
    public String getExternalId() { return ExternalId; }
    public FileTransmissionFinishedResult getResult() { return Result; }
    public void setExternalId(String value) { this.ExternalId = value; }
    public void setResult(FileTransmissionFinishedResult value) { this.Result = value; }
    /**
     * Lists its own two fields, then nests the base output in brackets, as in SendFileFinishedDTO:
     * [Result: null, ExternalId: null, [SendFileDTOBase: [...]]].
     */
    @Override
    public String toString() { return "SendFileFinishedDTO: [Result: "+this.Result+", ExternalId: "+this.ExternalId+", ["+super.toString()+"]]"; }
}
