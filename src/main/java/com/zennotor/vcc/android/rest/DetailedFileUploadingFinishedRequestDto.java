/*
 * Adds descriptive file data to FileUploadingFinishedRequest: name, extension, full name, size in
 * two units, an external id and a WCAG description. Each field is a plain get/set pair, and
 * toString prints these fields before the parent's text in brackets.
 */
package com.zennotor.vcc.android.rest;

/** 
 Dts containing file data (extension, size, name, externalid).
*/
public class DetailedFileUploadingFinishedRequestDto extends FileUploadingFinishedRequest 
{
         private String Extension;    
         private String ExternalId;    
         /**
          * FullName, Name and Extension are separate fields; nothing here builds one from the
          * others.
          */
         private String FullName;    
         private String Name;    
         /**
          * Size and SizeInKb are set independently and never derived from each other here, so a
          * caller that changes one must update the other itself to keep them consistent.
          */
         private Integer Size;    
         private Integer SizeInKb;    
         private String WcagDescription;      
        public String getExtension() 
        {
                return Extension;
        }
        public String getExternalId() 
        {
                return ExternalId;
        }
        public String getFullName() 
        {
                return FullName;
        }
        public String getName() 
        {
                return Name;
        }
        public Integer getSize() 
        {
                return Size;
        }
        public Integer getSizeInKb() 
        {
                return SizeInKb;
        }
        public String getWcagDescription() 
        {
                return WcagDescription;
        }
        public void setExtension(String value) 
        {
                this.Extension = value;
        }
        public void setExternalId(String value) 
        {
                this.ExternalId = value;
        }
        public void setFullName(String value) 
        {
                this.FullName = value;
        }
        public void setName(String value) 
        {
                this.Name = value;
        }
        public void setSize(Integer value) 
        {
                this.Size = value;
        }
        public void setSizeInKb(Integer value) 
        {
                this.SizeInKb = value;
        }
        public void setWcagDescription(String value) 
        {
                this.WcagDescription = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Prints Name first, not Extension, and appends the parent's toString inside its own
        // brackets; unset fields print as "null".
        return "DetailedFileUploadingFinishedRequestDto: ["
                    + "Name: " + Name
                    + ", Extension: " + Extension
                    + ", FullName: " + FullName
                    + ", Size: " + Size
                    + ", SizeInKb: " + SizeInKb
                    + ", ExternalId: " + ExternalId
                    + ", WcagDescription: " + WcagDescription
                    + ", [" + super.toString() + "]"
            + "]";
    }	
 }
