package com.zennotor.vcc.android.rest;

/** 
 Request for avatar downloading.
*/
public class DownloadAvatarRequest 
{
         /**
          * Both fields are plain strings that are not checked here, and either may be null.
          */
         private String DirectoryName;    
         /**
          * Identifier is stored as given and is printed after DirectoryName in toString.
          */
         private String Identifier;      
        /** 
         Gets directory name that contains the avatar image.
        */
        public String getDirectoryName() 
        {
                return DirectoryName;
        }
        public String getIdentifier() 
        {
                return Identifier;
        }
        /** 
         Sets directory name that contains the avatar image.
        */
        public void setDirectoryName(String value) 
        {
                this.DirectoryName = value;
        }
        public void setIdentifier(String value) 
        {
                this.Identifier = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DownloadAvatarRequest: ["
                    + "DirectoryName: " + DirectoryName
                    + ", Identifier: " + Identifier
            + "]";
    }	
 }
