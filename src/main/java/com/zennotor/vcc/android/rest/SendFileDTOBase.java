/*
 * Holds six string fields describing a file, shared by the started and finished file DTOs, which
 * add their own fields and embed this class's toString output in theirs.
 */
package com.zennotor.vcc.android.rest;

/**
 * Not abstract, so it can also be created and filled on its own.
 */
public class SendFileDTOBase {
    private String Description;
    private String Extension;
    private String FileId;
    private String FullName;
    private String Name;
    private String WcagDescription;
    public String getDescription() { return Description; }
    public String getExtension() { return Extension; }
    public String getFileId() { return FileId; }
    public String getFullName() { return FullName; }
    public String getName() { return Name; }
    public String getWcagDescription() { return WcagDescription; }
    public void setDescription(String value) { this.Description = value; }
    public void setExtension(String value) { this.Extension = value; }
    public void setFileId(String value) { this.FileId = value; }
    public void setFullName(String value) { this.FullName = value; }
    public void setName(String value) { this.Name = value; }
    public void setWcagDescription(String value) { this.WcagDescription = value; }
    /**
     * Subclasses call this through super.toString(), so changing its format changes their output
     * too; each unset field prints as null.
     */
    @Override
    public String toString() { return "SendFileDTOBase: [FileId: "+this.FileId+", Name: "+this.Name+", Extension: "+this.Extension+", Description: "+this.Description+", WcagDescription: "+this.WcagDescription+", FullName: "+this.FullName+"]"; }
}
