/*
 * Holds the metadata of one hyperlink: its address, name, description, extension and preview image
 * bytes. Each field is set and read through paired accessors with no checks, so any of them may be
 * null.
 */
package com.zennotor.vcc.android.rest;

public class GetHyperLinkMetadataResponse
{

    private String Description;
    private String Extension;
    private String HyperLink;
    /**
     * The array is stored and returned as the same reference, so a caller that changes the array
     * from the getter changes this object too, and toString prints only that reference, not the
     * bytes.
     */
    private byte[] ImageBytes;
    private String Name;

    public String getDescription()
    {
        return Description;
    }

    public String getExtension()
    {
        return Extension;
    }

    public String getHyperLink()
    {
        return HyperLink;
    }

    public byte[] getImageBytes()
    {
        return ImageBytes;
    }

    public String getName()
    {
        return Name;
    }

    public void setDescription(String paramString)
    {
        Description = paramString;
    }

    public void setExtension(String paramString)
    {
        Extension = paramString;
    }

    public void setHyperLink(String paramString)
    {
        HyperLink = paramString;
    }

    public void setImageBytes(byte[] paramArrayOfByte)
    {
        ImageBytes = paramArrayOfByte;
    }

    public void setName(String paramString)
    {
        Name = paramString;
    }

    public String toString()
    {
        return "GetHyperLinkMetadataResponse: [ImageBytes: " + this.ImageBytes + ", Name: " + this.Name + ", Extension: " + this.Extension + ", HyperLink: " + this.HyperLink + ", Description: " + this.Description + "]";
    }
}
