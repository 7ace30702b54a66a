/*
 * Carries the details of a DocuSign file that is ready: its id, name, extension, size and send
 * date. Each field is a plain get/set pair, and toString lists them with FileId first.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class DocuSignFileSignedAndReadyDto 
{
         private String Extension;    
         private String FileId;    
         private String Name;    
         /**
          * SendDate is a mutable java.util.Date stored and returned by reference, so changing the
          * object passed to setSendDate or returned by getSendDate also changes this DTO.
          */
         private Date SendDate;    
         private Integer Size;      
        public String getExtension() 
        {
                return Extension;
        }
        public String getFileId() 
        {
                return FileId;
        }
        public String getName() 
        {
                return Name;
        }
        public Date getSendDate() 
        {
                return SendDate;
        }
        public Integer getSize() 
        {
                return Size;
        }
        public void setExtension(String value) 
        {
                this.Extension = value;
        }
        public void setFileId(String value) 
        {
                this.FileId = value;
        }
        public void setName(String value) 
        {
                this.Name = value;
        }
        public void setSendDate(Date value) 
        {
                this.SendDate = value;
        }
        public void setSize(Integer value) 
        {
                this.Size = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // SendDate prints through Date.toString, which uses the JVM's default time zone, so the
        // same instant can print differently on different devices.
        return "DocuSignFileSignedAndReadyDto: ["
                    + "FileId: " + FileId
                    + ", Name: " + Name
                    + ", Extension: " + Extension
                    + ", Size: " + Size
                    + ", SendDate: " + SendDate
            + "]";
    }	
 }
