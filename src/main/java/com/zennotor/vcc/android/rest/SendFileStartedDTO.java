/*
 * Adds an external id, a send date and two size values to the shared file fields; the setters keep
 * Size and SizeInKb independent, so setting one leaves the other unchanged.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class SendFileStartedDTO extends SendFileDTOBase {
    private String ExternalId;
    private Date SendDate;
    /**
     * Boxed Integer, so it can be null; unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer Size;
    private Integer SizeInKb;
    public String getExternalId() { return ExternalId; }
    public Date getSendDate() { return SendDate; }
    public Integer getSize() { return Size; }
    public Integer getSizeInKb() { return SizeInKb; }
    public void setExternalId(String value) { this.ExternalId = value; }
    public void setSendDate(Date value) { this.SendDate = value; }
    public void setSize(Integer value) { this.Size = value; }
    public void setSizeInKb(Integer value) { this.SizeInKb = value; }
    /**
     * SendDate prints through Date's own toString, and the base fields follow nested in brackets.
     */
    @Override
    public String toString() { return "SendFileStartedDTO: [Size: "+this.Size+", SizeInKb: "+this.SizeInKb+", SendDate: "+this.SendDate+", ExternalId: "+this.ExternalId+", ["+super.toString()+"]]"; }
}
