package com.zennotor.vcc.android.rest;

/** 
 Data Transfer Object with the file name before signing.
*/
public class DocumentSigningDto 
{
         /**
          * FileName is stored as given; no path or extension check happens here.
          */
         private String FileName;      
        /** 
         Gets file name.
        */
        public String getFileName() 
        {
                return FileName;
        }
        /** 
         Sets file name.
        */
        public void setFileName(String value) 
        {
                this.FileName = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DocumentSigningDto: ["
                    + "FileName: " + FileName
            + "]";
    }	
 }
