/*
 * Pairs a DocuSign file id with a status string. toString prints both.
 */
package com.zennotor.vcc.android.rest;

public class DocuSignFileStatusDto 
{
         private String FileId;    
         /**
          * Status is free text; no set of allowed values is checked here.
          */
         private String Status;      
        public String getFileId() 
        {
                return FileId;
        }
        public String getStatus() 
        {
                return Status;
        }
        public void setFileId(String value) 
        {
                this.FileId = value;
        }
        public void setStatus(String value) 
        {
                this.Status = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DocuSignFileStatusDto: ["
                    + "FileId: " + FileId
                    + ", Status: " + Status
            + "]";
    }	
 }
